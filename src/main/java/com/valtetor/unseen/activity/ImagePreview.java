/*
 * Full-screen preview of one image file whose path arrives in the intent, with actions to delete,
 * download, share or set it as a status. initView reads the extras, hides the set-as-status option
 * or the delete block as the flags require, shows the file's modification time in the header and
 * loads the image with Picasso. Delete opens a confirmation screen with request code 600, and
 * onActivityResult then removes the file and its MediaStore entry and finishes with RESULT_OK. The
 * other actions hand the path to other screens or to a system share chooser.
 */
package com.valtetor.unseen.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.fragment.MediaFragment;
import com.valtetor.unseen.updated_ui_prompt.AttachmentDownload;
import com.valtetor.unseen.updated_ui_prompt.ChatMessageDeleteActivity;
import com.valtetor.unseen.updated_ui_prompt.PostWA_Status;
import com.valtetor.unseen.whatsappstatus.helper.Utility;
import com.squareup.picasso.Picasso;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.openads.AppOpenAdsHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ImagePreview extends BaseActivity {

    @BindView(R.id.image)
    XuanImageView image;
    @BindView(R.id.text_header)
    TextView textViewHeader;
    @BindView(R.id.del_option)
    ConstraintLayout del_option;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    private String filePath;

    private Unbinder unbinder;



    /**
     * Launches with toolbarSharestaus false, so the set-as-status option stays visible.
     * boolean_videogallery is not set, so the delete block shows.
     */
    public static void start(Activity activity, String fileUri) {
        Intent intent = new Intent(activity, ImagePreview.class);
        intent.putExtra("fileuri", fileUri);
        intent.putExtra("toolbarSharestaus", false);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_preview;
    }

    @BindView(R.id.set_as_status)
    TextView imageViewSetAsStatus;
    @BindView(R.id.share)
    TextView imageViewShare;
    private boolean toolbarShareStatus;
    public boolean isVideoGallery = false;

    @Override
    public void initView() {
        // Binding to the decor view keeps an Unbinder, which onDestroy releases.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        image.setDoubleTapScaleRunnableDelay(60000);
        Intent intent = getIntent();
        if (intent != null) {
            filePath = intent.getStringExtra("fileuri");
            toolbarShareStatus = intent.getBooleanExtra("toolbarSharestaus", false);
            // getExtras() is non-null when the screen is launched through start, which adds
            // extras. A missing boolean_videogallery reads as false.
            isVideoGallery = intent.getExtras().getBoolean("boolean_videogallery");
        }

        if (toolbarShareStatus) {
            imageViewSetAsStatus.setVisibility(View.GONE);
        }

        if (isVideoGallery) {
            del_option.setVisibility(View.GONE);
        } else
            del_option.setVisibility(View.VISIBLE);
        if (filePath != null) {
            File file = new File(filePath);
            // File.lastModified returns 0 for a missing file, so a bad path shows the epoch time
            // in the header instead of failing.
            textViewHeader.setText(new SimpleDateFormat("MMM dd, yyyy  hh:mm a", Locale.getDefault()).format(file.lastModified()));
        }
        if (filePath != null) {
            Picasso.get().load(new File(filePath)).into(image);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 600 is the request code onDelete uses. Only RESULT_OK acts; any other result leaves the
        // preview open.
        switch (requestCode) {
            case 600:
                if (resultCode == Activity.RESULT_OK) {
                    File file = new File(filePath);
                    // The MediaStore entry is removed before the file itself. If the file still
                    // exists afterwards, the screen stays open with an error toast and no result
                    // is set.
                    Utility.deleteFileFromMediaStore(getContentResolver(), new File(filePath));
                    file.delete();
                    if (file.exists()) {
                        Toast.makeText(ImagePreview.this, "Could not delete the image", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    setResult(Activity.RESULT_OK);
                    MediaFragment.shouldReload = true;
                    finish();
                    Toast.makeText(ImagePreview.this, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    @OnClick(R.id.pri_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // adsbanner is set only by ButterKnife.bind in initView, so this call needs the views to
        // have been bound during super.onCreate.
        addBannerAd(adsbanner, "ImagePreview");

    }

    @OnClick(R.id.delete)
    public void onDelete(View view) {
        AppAnalyticsKt.logFirebaseEvent(ImagePreview.this, "StatusDeleteImage");
        String filePath = this.filePath;
        // Static flag shared through AppOpenAdsHandler; nothing in this class turns it back on.
        AppOpenAdsHandler.showAppOpenAd = false;
        Intent i = new Intent(this, ChatMessageDeleteActivity.class);
        i.putExtra("file_type", "preview");
        i.putExtra("username", filePath);
        // Request code 600 routes the confirmation back to onActivityResult.
        startActivityForResult(i, 600);


    }

    @Override
    public void onDestroy() {
        // unbinder is null if initView never ran, and the guard covers that case. The views are
        // unbound before the superclass tears down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();

    }


    @OnClick(R.id.download)
    public void onDownload(View view) {
        AppAnalyticsKt.logFirebaseEvent(ImagePreview.this, "StatusDownloadImage");
        Intent i = new Intent(ImagePreview.this, AttachmentDownload.class);
        i.putExtra("className", "ImagePreview");
        i.putExtra("fileUriImage", filePath);
        // The download screen receives the single path in fileUriImage, plus a one-entry list that
        // holds the string NA.
        ArrayList<String> arrURLsTmp = new ArrayList<String>();
        arrURLsTmp.add("NA");
        i.putStringArrayListExtra("fileUriImageList", arrURLsTmp);
        startActivity(i);
    }

    @OnClick(R.id.set_as_status)
    public void onSetAsStatus(View view) {
        Intent i = new Intent(ImagePreview.this, PostWA_Status.class);
        i.putExtra("_key_filepath", filePath);
        startActivity(i);

    }

    @OnClick(R.id.share)
    public void onShareClick(View view) {

        AppAnalyticsKt.logFirebaseEvent(ImagePreview.this, "StatusShareImage");
        if (filePath != null) {
            // The authority is this package name plus .provider and must match a FileProvider
            // declared for the app. getUriForFile throws IllegalArgumentException when the path
            // falls outside that provider's configured roots.
            Uri imageUri = FileProvider.getUriForFile(ImagePreview.this, getApplicationContext().getPackageName() + ".provider", new File(filePath));
            String shareBody = null;
            AppOpenAdsHandler.showAppOpenAd = false;
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            // The share text carries a store link built from this package name, and the image
            // itself goes as EXTRA_STREAM.
            shareBody = "Download this cool app from https://play.google.com/store/apps/details?id=" + ImagePreview.this.getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(intent, "Share..."));
        }
    }

}
