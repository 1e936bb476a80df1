package com.valtetor.unseen.activity;

import android.content.Intent;
import android.net.Uri;

import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

/**
 * The deleted-media screen: hosts MediaFragment, which its layout names. On Android 11 and up the fragment asks
 * for the messenger's documents folder in the system picker (request 9090, started from this activity): the grant is
 * kept and stored, and the screen is built anew so that the fragment sees it.
 */
public class MediaActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_media;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9090 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri treeUri = data.getData();
            getContentResolver().takePersistableUriPermission(treeUri,
                    data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            new MediaPreferences(this).editor.putString("document_tree_uri", treeUri.toString()).commit();
            recreate();
        }
    }
}
