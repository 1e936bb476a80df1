/*
 * Prompt that saves media into shared storage after the user confirms. onCreate reads the source
 * path or list, the target folder and the caller's class name from the intent. It hides the ad
 * banner and remove-ads row for buyers or loads a native ad otherwise, and wires three buttons.
 * The save button picks a copy strategy by class name, then finishes the screen: a single-file
 * copy for ImagePreview, a recursive copy through copyVideoTree and copyVideo for VideoActivity,
 * or a per-file loop for GalleryAdapterWhats. copyVideo records saves in MediaPreferences, which
 * initView must create before any copy.
 */
package com.valtetor.unseen.updated_ui_prompt;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import engine.app.server.v2.Slave;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class AttachmentDownload extends BaseActivity
{
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;
    @BindView(R.id.tv_attachmentdownload_save)
    TextView saveGallery;
    @BindView(R.id.attachment_download_save)
    MaterialButton saveToGallery;
    @BindView(R.id.attachment_download_removeAds)
    RelativeLayout removeAds;
    @BindView(R.id.attachment_download_cancel)
    MaterialButton cancel;
    public Unbinder unbinder;
    public MediaPreferences mediaPreferences;
    public String className;
    public String fileUriImage;
    /**
     * Paths for the GalleryAdapterWhats branch; fileUriImage serves the other two branches and
     * copyPath only the video branch.
     */
    public ArrayList fileUriImageList;
    public String copyPath;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_attachment_download;
    }

    @Override
    public final void initView() {
        this.unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        this.mediaPreferences = new MediaPreferences(this);
    }

    /**
     * Copies one file byte for byte and creates missing parent folders. The saved flags and
     * success toast are set only when the target is new; an existing target gets a notice and is
     * still overwritten.
     */
    public final void copyVideo(File sourceFile, File targetFile) throws IOException {
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        PrintStream printStream = System.out;
        printStream.println("MY LOG CHECK 01");
        if (!targetFile.exists()) {
            targetFile.createNewFile();
            printStream.println("MY LOG CHECK 02 ggfahsdgfahj " + targetFile.getPath());
            mediaPreferences.setVideoSaved(true);
            mediaPreferences.setSavedListUpdated(true);
            Toast.makeText(this, getResources().getString(R.string.saved_video_toast), Toast.LENGTH_LONG).show();
        } else {
            printStream.println("MY LOG CHECK override");
            Toast.makeText(this, "This video is already saved ", Toast.LENGTH_LONG).show();
        }
        // Declared outside the try so finally can close whichever channel opened; if opening the
        // output fails, the input channel is still closed.
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            printStream.println("MY LOG CHECK 03");
            inChannel = new FileInputStream(sourceFile).getChannel();
            outChannel = new FileOutputStream(targetFile).getChannel();
            // Requests the source's full size starting at target position 0; opening the
            // FileOutputStream has already truncated any old content.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null) {
                inChannel.close();
                System.out.println("MY LOG CHECK 04");
            }
            if (outChannel != null) {
                System.out.println("MY LOG CHECK 05");
                outChannel.close();
            }
        }
    }

    // Copies a file, or every file below a folder, into the target folder
    public final void copyVideoTree(String sourcePath, String targetDir) {
        try {
            File file = new File(sourcePath);
            // The target keeps the source's name inside targetDir, so a folder is mirrored. For
            // example, source /a/clips holding x.mp4 with target /t recurses into
            // copyVideoTree(/a/clips/x.mp4, /t/clips), which copies to /t/clips/x.mp4.
            File targetFile = new File(targetDir, file.getName());
            if (file.isDirectory()) {
                // An empty folder creates nothing; list() returning null ends in the catch below
                // as a NullPointerException.
                for (String childName : file.list()) {
                    String path = new File(file, childName).getPath();
                    String targetPath = targetFile.getPath();
                    copyVideoTree(path, targetPath);
                    System.out.println("my video dir if " + path + " " + targetPath);
                }
                return;
            }
            copyVideo(file, targetFile);
            System.out.println("my video dir else " + file.getPath() + " " + targetFile.getPath());
        } catch (Exception e) {
            System.out.println("qsdafqhakj " + e);
            e.printStackTrace();
            showToast(getResources().getString(R.string.download_fail));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // Any of these extras may be absent, but className must be present, since the save click
        // calls equalsIgnoreCase on it.
        this.copyPath = getIntent().getStringExtra("copypath");
        this.className = getIntent().getStringExtra("className");
        this.fileUriImage = getIntent().getStringExtra("fileUriImage");
        this.fileUriImageList = getIntent().getStringArrayListExtra("fileUriImageList");

        if (Slave.hasPurchased(this)) {
            this.ads_banner.setVisibility(View.GONE);
            this.removeAds.setVisibility(View.GONE);
        } else {
            addNativeAd(ads_banner, "ATTACH_DOWNLOAD_");
        }
        this.saveToGallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if (className.equalsIgnoreCase("ImagePreview")) {
                    // FileUtils.copyFile creates the Media folder when it is missing and
                    // overwrites a file of the same name.
                    File file = new File(Environment.getExternalStorageDirectory() + "/UnSeenMode//Media/", FilenameUtils.getName(fileUriImage));
                    try {
                        FileUtils.copyFile(new File(fileUriImage), file);
                        showToast(getResources().getString(R.string.saved_to_gallery));
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.download_fail));
                    }
                }  else if (className.equalsIgnoreCase("VideoActivity")){
                    // copyPath is the folder that the video, or folder of videos, is mirrored
                    // into.
                    AttachmentDownload.this.copyVideoTree(fileUriImage, copyPath);
                } else if (className.equalsIgnoreCase("GalleryAdapterWhats")){
                    // Each failed file shows its own fail toast; the single success toast appears
                    // only when no file failed.
                    boolean copyFailed = false;
                    for (int i = 0; i < fileUriImageList.size(); i++) {
                        File file = new File((String) fileUriImageList.get(i));
                        File targetFile = new File(Environment.getExternalStorageDirectory() + "/UnSeenMode//Media/", file.getName());
                        try {
                            FileUtils.copyFile(file, targetFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            copyFailed = true;
                            showToast(getResources().getString(R.string.download_fail));
                        }
                    }
                    if (!copyFailed) {
                        showToast(getResources().getString(R.string.saved_to_gallery));
                    }

                }

                // Runs after every branch, including an unknown class name that copies nothing;
                // all copies complete synchronously before this point.
                finish();
            }
        });
        this.cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        this.removeAds.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
               // adsHandler comes from BaseActivity; the prompt uses the same ATTACH_DOWNLOAD_ key
               // as the native ad.
               adsHandler.showRemoveAdsPrompt(AttachmentDownload.this, "ATTACH_DOWNLOAD_");
            }
        });
    }
}
