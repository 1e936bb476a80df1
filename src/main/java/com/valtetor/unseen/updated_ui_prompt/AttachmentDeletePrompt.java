/*
 * Confirmation screen for deleting media the user picked. onCreate reads the selection count, the
 * caller's class name, the selected names and the item list from the intent. It shows the count
 * and either hides the ad banner for buyers or loads a native ad into it. Confirming runs
 * deleteSelectedItem, which picks one of two deletion paths by the class name, then finishes and
 * shows a toast; cancelling just finishes.
 */
package com.valtetor.unseen.updated_ui_prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.fragment.MediaFragment;
import com.valtetor.unseen.pojo.MediaData;
import com.valtetor.unseen.utils.Constants;

import engine.app.server.v2.Slave;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class AttachmentDeletePrompt extends BaseActivity
{
    @BindView(R.id.tv_attachment_delete)
    TextView attachmentDelete;
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;
    @BindView(R.id.attachment_yes_delete)
    MaterialButton yesDelete;
    @BindView(R.id.attachment_cancel)
    MaterialButton cancel;
    public int selectedCount = 0;
    /**
     * Filled only when classname is not MediaFragment; mediaDataList and selectedMedia serve the
     * MediaFragment path.
     */
    public List savedStatusList;
    public String classname;
    public List mediaDataList;
    public ArrayList selectedMedia;
    public Unbinder unbinder;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_attachment_delete_prompt;
    }

    @Override
    public final void initView() {
        this.unbinder = ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // A missing count reads as 0. The classname extra must be present, because onCreate and
        // deleteSelectedItem both call equalsIgnoreCase on it.
        selectedCount = getIntent().getIntExtra("count", 0);
        classname = getIntent().getStringExtra("classname");
        selectedMedia = getIntent().getStringArrayListExtra("mSelectedMedia");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (classname.equalsIgnoreCase("MediaFragment")) {
                // Both branches read the same "mediaDat_list" key: the media screen puts its
                // items as Parcelables, the saved-status screen its list as a Serializable.
                mediaDataList = bundle.getParcelableArrayList("mediaDat_list");
            } else {
                savedStatusList = (List<com.valtetor.unseen.whatsappstatus.helper.MediaData>) bundle.getSerializable("mediaDat_list");
            }
        }
        // With a count of 3 the label reads the delete message, then 3, then the selected-item
        // text, joined by single spaces.
        attachmentDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + selectedCount + " " +
        getResources().getString(R.string.selected_item));


        if (Slave.hasPurchased(this)) {
            ads_banner.setVisibility(View.GONE);
        } else {
            addNativeAd(ads_banner, "delete_prompt");

        }
        yesDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
               AttachmentDeletePrompt.this.deleteSelectedItem();
               finish();
                Toast.makeText(AttachmentDeletePrompt.this, "Deleted", Toast.LENGTH_SHORT).show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    private void deleteSelectedItem() {
        if (classname.equalsIgnoreCase("MediaFragment")) {
           deleteItemForSDCardImageFolder();
        } else {
           deleteItemForSavedStatus();
        }
    }

    private void deleteItemForSavedStatus() {
        try {
            // Deletes every path in the list with no check against selectedMedia, so the caller's
            // list alone decides what goes. The first exception stops the loop and is only logged.
            for (int i = 0; i < savedStatusList.size(); i++) {
                new File(((com.valtetor.unseen.whatsappstatus.helper.MediaData) savedStatusList.get(i)).getPath()).delete();
            }
            return;
        } catch (Exception e) {
            PrintStream printStream = System.out;
            printStream.println("AttachmentDeletePrompt.deleteItemForSavedStatus Exception : " + e);
        }
    }

    private void deleteItemForSDCardImageFolder() {
        // Iterates over a copy so that items can be removed from mediaDataList inside the loop
        // without a ConcurrentModificationException.
        ArrayList<MediaData> mediaDataArrayList = new ArrayList<MediaData>(mediaDataList);
        for (MediaData mediaData : mediaDataArrayList) {
            // Matches by name: an item is deleted, with its folder contents, only when its name is
            // in selectedMedia.
            if (selectedMedia.contains(mediaData.getName())) {
                Constants.deleteRecursively(new File(mediaData.getPath()));
                mediaDataList.remove(mediaData);
            }
        }
        // Set even when no name matched.
        MediaFragment.shouldReload = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null only if initView never ran.
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
