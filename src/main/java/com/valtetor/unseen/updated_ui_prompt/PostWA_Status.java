package com.valtetor.unseen.updated_ui_prompt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.service.ChatService;

import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks before posting media as a status of the messenger; yes hands the image ("_key_filepath") or the video copies
 * ("_key_filepath_video", else the video itself, "myvideo_uri") to the messenger's share screen, where the user
 * picks the status.
 */
public class PostWA_Status extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_wa_status;
    }

    @Override
    public void initView() {
        LinearLayout adsBanner = findViewById(R.id.ads_banner);
        if (Slave.hasPurchased(this)) {
            adsBanner.setVisibility(View.GONE);
        } else {
            addNativeAd(adsBanner, "post_status");
        }
        findViewById(R.id.post_status_yes).setOnClickListener(view -> {
            postStatus();
            finish();
        });
        findViewById(R.id.post_status_cancel).setOnClickListener(view -> finish());
    }

    private void postStatus() {
        String imagePath = getIntent().getStringExtra("_key_filepath");
        ArrayList<String> paths = getIntent().getStringArrayListExtra("_key_filepath_video");
        if (imagePath != null) {
            paths = new ArrayList<>();
            paths.add(imagePath);
        } else if (paths == null || paths.isEmpty()) {
            paths = new ArrayList<>();
            paths.add(getIntent().getStringExtra("myvideo_uri"));
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setPackage(ChatService.MESSENGER_PACKAGE)
                .setType(imagePath != null ? "image/*" : "video/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        AppOpenAdsHandler.showAppOpenAd = false;
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.no_app_to_open));
        }
    }
}
