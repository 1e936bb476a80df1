/*
 * Shows the screen after a download completes, offering to open the file, go back to the list or
 * remove ads. initView binds the views and reads the "_file_path" extra, which the play handler
 * later passes to ImagePreview; a missing extra leaves filePath null. Purchasers see neither the
 * ad slot nor the remove-ads entry. Play opens the preview, requests a full-screen ad and closes.
 * Back-to-list closes with RESULT_OK (-1).
 */
package com.valtetor.unseen.updated_ui_prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.ImagePreview;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import engine.app.server.v2.Slave;

public class DownloadSuccessfully extends BaseActivity {
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;
    @BindView(R.id.rl_back_to_list)
    RelativeLayout back_to_list;
    @BindView(R.id.tv_download_completed)
    TextView download_completed_prompt;
    public String filePath;
    @BindView(R.id.iv_filetype_img)
    ImageView iv_filetype_img;
    public Unbinder binder;
    @BindView(R.id.rl_play)
    RelativeLayout play;
    @BindView(R.id.rl_download_completed_removeAds)
    RelativeLayout removeAds;
    @BindView(R.id.tv_filetype_text)
    TextView tv_filetype_text;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_download_successfully;
    }

    @Override
    public final void initView() {
        binder = ButterKnife.bind(this, getWindow().getDecorView());
        MediaPreferences prefs = new MediaPreferences(this);
        // Read during initView, so filePath is set before any click handler wired in onCreate can
        // use it.
        filePath = this.getIntent().getStringExtra("_file_path");
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();


        if (Slave.hasPurchased(this)) {
            ads_banner.setVisibility(View.GONE);
            // The remove-ads listener below is still attached, but a view set to GONE receives no
            // clicks.
            removeAds.setVisibility(View.GONE);
        } else {
            addNativeAd(ads_banner, "DOWNLOAD_SUC_");
        }

        removeAds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Uses the same "DOWNLOAD_SUC_" name as the native ad placement above.
                adsHandler.showRemoveAds(DownloadSuccessfully.this, "DOWNLOAD_SUC_");
            }
        });

        play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Order: the preview is started first, then the full-screen ad is requested under
                // the same placement, and then this screen finishes without setting a result, so
                // the caller sees RESULT_CANCELED on this path.
                ImagePreview.start(DownloadSuccessfully.this, filePath);
                adsHandler.showFullAds(DownloadSuccessfully.this, "DOWNLOAD_SUC_", "default", false);
                finish();
            }
        });

        back_to_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // RESULT_OK is set only on this path, so the caller can tell a return to the list
                // apart from the play path.
                setResult(-1);
                finish();
            }
        });

    }
}
