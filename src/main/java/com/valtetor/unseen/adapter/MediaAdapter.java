/*
 * Fills a RecyclerView with MediaData files and picks each row's look from the path suffix. A row
 * shows an image thumbnail, a video frame, or a voice or document badge, with the file's
 * last-modified time as its caption. In selection mode every row shows a checkbox, checked when
 * the item's name is in selectedNames. A tap sets one of three adapter flags and then passes
 * through the credit-system ads event. When that event calls onContinue, the set flag decides how
 * the file is opened and is cleared. Opening can go to the image preview, the video activity, or
 * an outside app via a FileProvider URI, and it also bumps a stored click counter.
 */
package com.valtetor.unseen.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.nocrop.utils.AppPreference;
import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.ImagePreview;
import com.valtetor.unseen.activity.MediaActivity;
import com.valtetor.unseen.engine.ConstantsKt;
import com.valtetor.unseen.pojo.MediaData;
import com.valtetor.unseen.whatsappstatus.helper.VideoRequestHandler;
import com.valtetor.unseen.whatsappstatus.video.VideoActivity;
import com.squareup.picasso.Picasso;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.creditsystem.CreditSystemAdsEventUtils;
import engine.app.openads.AppOpenAdsHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
    public Activity activity;
    /**
     * Raw list of MediaData; a null list shows as an empty adapter.
     */
    public List mediaList;
    public VideoRequestHandler videoRequestHandler;
    /**
     * Shared by all holders: set by a tap and read and cleared later in onContinue, so it carries
     * the kind of tap across the ads callback.
     */
    public boolean mediaClicked;
    
    public Picasso picasso;
    public AppPreference preferences;
    public boolean docClicked;
    public boolean voiceClicked;
    /**
     * Item names, not paths, of the selected rows; consulted only while selectionMode is true.
     */
    public List selectedNames;
    public boolean selectionMode;
    
    /**
     * The pattern gives 24-hour time followed by month/day/year in the default locale.
     * File.lastModified returns 0 for a missing file, so such a row shows the epoch in the
     * device's time zone.
     */
    public static String formatDate(long timestamp) {
        return new SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.getDefault()).format(timestamp);
    }

    @Override
    public int getItemCount() {
        List list = this.mediaList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int i) {
        // The path decides the row type and the thumbnail, while the name is only matched against
        // the selection.
        String UserImage = ((MediaData) this.mediaList.get(i)).getPath();
        String name = ((MediaData) this.mediaList.get(i)).getName();
        Log.d("TAG", "onBindViewHolder: >>>>>>" + UserImage);
        // Both branches set the checkbox and overlay explicitly because recycled holders still
        // carry the state of the row they showed before.
        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (selectedNames.contains(name)) {
                holder.checkBox.setChecked(true);
                holder.layoutSelected.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setChecked(false);
                holder.layoutSelected.setVisibility(View.GONE);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.layoutSelected.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        }
        // The same File feeds the thumbnail load and the date caption.
        final File file = new File(UserImage);
        // Suffix checks are case-sensitive, so a path ending in ".JPG" skips this branch and falls
        // to the last one, showing the document badge.
        if (UserImage.endsWith(".jpg")) {
            holder.mediaView.setVisibility(View.VISIBLE);
            // Screenshot paths are fitted whole inside the view, while other images are loaded
            // unscaled and centred.
            if (UserImage.contains("/ScreenShots/")) {
                holder.mediaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Picasso.get()
                        .load(file)
                        .fit()
                        .centerInside()
                        .into(holder.mediaView);
            } else {
                holder.mediaView.setScaleType(ImageView.ScaleType.CENTER);
                Picasso.get()
                        .load(file)
                        .into(holder.mediaView);
            }
            // All three badges are set in every branch so a recycled row never shows a badge left
            // over from its previous file.
            holder.waterMarkDoc.setVisibility(View.GONE);
            holder.waterMarkVideo.setVisibility(View.GONE);
            holder.watermarkVoice.setVisibility(View.GONE);
            holder.mediaName.setText(formatDate((long) file.lastModified()));
        } else if (UserImage.endsWith(".mp4")) {
            holder.mediaView.setVisibility(View.VISIBLE);
            holder.mediaView.setScaleType(ImageView.ScaleType.CENTER);
            // the "video:" prefix is picked up by the request handler added in onCreateViewHolder
            picasso.load("video:" + UserImage).into(holder.mediaView);
            holder.waterMarkDoc.setVisibility(View.GONE);
            holder.waterMarkVideo.setVisibility(View.VISIBLE);
            holder.watermarkVoice.setVisibility(View.GONE);
            holder.mediaName.setText(formatDate((long) file.lastModified()));
        } else if (UserImage.endsWith(".mp3")) {
            holder.mediaView.setVisibility(View.GONE);
            holder.watermarkVoice.setVisibility(View.VISIBLE);
            holder.waterMarkDoc.setVisibility(View.GONE);
            holder.waterMarkVideo.setVisibility(View.GONE);
            holder.mediaName.setText(formatDate((long) file.lastModified()));
        } else {
            holder.mediaView.setVisibility(View.GONE);
            holder.waterMarkDoc.setVisibility(View.VISIBLE);
            holder.waterMarkVideo.setVisibility(View.GONE);
            holder.watermarkVoice.setVisibility(View.GONE);
            holder.mediaName.setText(formatDate((long) file.lastModified()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The Picasso instance is built with videoRequestHandler on the first holder creation and
        // reused by every bound row.
        if (picasso == null) {
            picasso = new Picasso.Builder(viewGroup.getContext()).addRequestHandler(videoRequestHandler).build();
        }
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_item, viewGroup, false));
        // The generated binding fills the holder's view fields and attaches the click listeners
        // that lead into openPreview.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        // Clicks reach the activity, list, preferences and shared flags through this reference.
        viewHolder.adapter = this;
        return viewHolder;
    }

    
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mParent)
        FrameLayout rootView;

        @BindView(R.id.ivMedia)
        ImageView mediaView;

        @BindView(R.id.layout_Selected)
        LinearLayout layoutSelected;

        @BindView(R.id.tv_MediaName)
        TextView mediaName;

        @BindView(R.id.ll_watermark_video)
        LinearLayout waterMarkVideo;

        @BindView(R.id.ll_watermark_doc)
        LinearLayout waterMarkDoc;

        @BindView(R.id.ll_watermark_voice)
        LinearLayout watermarkVoice;

        @BindView(R.id.checkbox)
        CheckBox checkBox;
        public MediaAdapter adapter;

        /**
         * openPreview takes no type argument, so the flag set here is what later tells onContinue
         * to take the media branch.
         */
        @OnClick(R.id.ivMedia)
        public void onMediaClick(View view) {
            adapter.mediaClicked = true;
            openPreview(view);
        }

        @OnClick(R.id.ll_watermark_doc)
        public void onDocClick(View view) {
            adapter.docClicked = true;
            openPreview(view);
        }

        @OnClick(R.id.ll_watermark_voice)
        public void onVoiceClick(View view) {
            adapter.voiceClicked = true;
            openPreview(view);
        }

        /**
         * The ads event decides the outcome: onContinue opens the file, onContinueWithType hands
         * the category to the in-house deep link handler, and onAccessGranted does nothing.
         */
        public void openPreview(
                View view) {

            new CreditSystemAdsEventUtils(adapter.activity).handleAdsEvent("Chatmedia", "previewbutton", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                @Override
                public void onAccessGranted() {

                }

                @Override
                public void onContinue() {
                    // The flags are checked in the order media, document, voice, and only the
                    // first one set is handled and cleared.
                    if (adapter.mediaClicked) {
                        adapter.mediaClicked = false;
                        AppPreference preferences = adapter.preferences;
                        // Reads the stored count, adds one and commits synchronously under
                        // KEY_DELETED_MEDIA_CLICK, so a stored 4 becomes 5.
                        int clickCount = preferences.getDeletedMediaClick() + 1;
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putInt("KEY_DELETED_MEDIA_CLICK", clickCount);
                        editor.commit();
                        // Clears the app-open ad flag before another activity is started from this
                        // tap.
                        AppOpenAdsHandler.showAppOpenAd = false;
                        // The position is read when onContinue runs, not when the row was tapped.
                        String filePath = ((MediaData) adapter.mediaList.get(getAdapterPosition())).getPath();
                        Bundle bundle = new Bundle();
                        bundle.putInt("MediaClick", view.getId());
                        System.out.println("ViewHolder.onMediaClick.m,m, 00");
                        if (filePath.endsWith(".jpg")) {
                            System.out.println("ViewHolder.onMediaClick.m,m, 11");
                            // The cast needs the adapter's activity to be a MediaActivity; any
                            // other host throws ClassCastException.
                            ImagePreview.start((MediaActivity) adapter.activity, filePath);
                            AppAnalyticsKt.logFirebaseEvent(adapter.activity, "MEDIA_IMAGE_CLICK");
                        } else if (filePath.endsWith(".mp4")) {
                            System.out.println("ViewHolder.onMediaClick.m,m, 22");
                            MediaActivity mediaActivity = (MediaActivity) adapter.activity;
                            // The last-modified time is sent as a decimal string of milliseconds
                            // under "timedate".
                            String timeDate = Long.toString(new File(filePath).lastModified());
                            Intent videoIntent = new Intent(mediaActivity, VideoActivity.class);
                            videoIntent.putExtra("video", filePath);
                            videoIntent.putExtra("timedate", timeDate);
                            videoIntent.putExtra("isStatus", false);
                            mediaActivity.startActivity(videoIntent);
                            AppAnalyticsKt.logFirebaseEvent(adapter.activity, "MEDIA_VIDEO_CLICK");
                        } else if (filePath.endsWith(".pdf")) {
                            System.out.println("ViewHolder.onMediaClick.m,m, 333");
                            AppAnalyticsKt.logFirebaseEvent(adapter.activity, "MEDIA_DOC_CLICK");
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            File file = new File(filePath);
                            // The authority is the package name plus ".provider" and has to match
                            // a provider declared for this app. getUriForFile throws
                            // IllegalArgumentException for a file outside that provider's paths.
                            intent.setDataAndType(FileProvider.getUriForFile(
                                    view.getContext(), view.getContext()
                                            .getApplicationContext()
                                            .getPackageName() + ".provider", file), "application/pdf");
                            // The read grant lets the outside PDF viewer open the content URI.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                view.getContext().startActivity(intent);
                            }  catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        System.out.println("ViewHolder.onMediaClick.m,m, 44");
                        return;
                    } else if (adapter.docClicked) {
                        adapter.docClicked = false;
                        AppPreference preferences = adapter.preferences;
                        int clickCount = preferences.getDeletedMediaClick() + 1;
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putInt("KEY_DELETED_MEDIA_CLICK", clickCount);
                        editor.commit();
                        AppOpenAdsHandler.showAppOpenAd = false;
                        AppAnalyticsKt.logFirebaseEvent(adapter.activity, "MEDIA_DOC_CLICK");
                        // The MIME type comes from the path's suffix, matched case-insensitively.
                        File file = new File(((MediaData) adapter.mediaList.get(getAdapterPosition())).getPath());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The extension is taken from the file URI, so a path ending in
                        // "Report.DOCX" yields "DOCX", which is looked up as "docx".
                        String docExt = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                        String docMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(docExt.toLowerCase(Locale.ROOT));
                        intent.setDataAndType(FileProvider.getUriForFile(
                                adapter.activity,adapter.activity.getPackageName() +
                                        ".provider", file), docMimeType);
                        // setFlags replaces any earlier flags, and addFlags then keeps NO_HISTORY
                        // alongside the read grant.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // Wrapping the intent in a chooser makes the user pick the app to open the
                        // file with.
                        Intent chooser = Intent.createChooser(intent, "Open File");

                        try {
                            adapter.activity.startActivity(chooser);
                        } catch (ActivityNotFoundException ignored) {
                        }
                    } else if (adapter.voiceClicked) {
                        adapter.voiceClicked = false;
                        AppPreference preferences = adapter.preferences;
                        int clickCount = preferences.getDeletedMediaClick() + 1;
                        SharedPreferences.Editor editor = preferences.editor;
                        editor.putInt("KEY_DELETED_MEDIA_CLICK", clickCount);
                        editor.commit();
                        AppOpenAdsHandler.showAppOpenAd = false;
                        AppAnalyticsKt.logFirebaseEvent(adapter.activity, "MEDIA_VOICE_CLICK");
                        System.out.println("ViewHolder.onVoiceClick");
                        try {
                            String ext;
                            AppOpenAdsHandler.showAppOpenAd = false;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            File file = new File(((MediaData) adapter.mediaList.get(getAdapterPosition())).getPath());
                            Uri uri = Uri.fromFile(file);
                            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                            // Here the extension is looked up without lowercasing; if no MIME type
                            // is found, the intent is sent with a null type.
                            String mimeTypes = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

                            intent.setDataAndType(FileProvider.getUriForFile(
                                    adapter.activity,adapter.activity.getPackageName() +
                                            ".provider", file), mimeTypes);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            adapter.activity.startActivity(intent);
                        } catch (Exception w) {
                            w.printStackTrace();
                        }
                    }
                }

                @Override
                public void onContinueWithType(String eventCategory ) {
                    // The event category from the ads system is passed as is to the deep link
                    // handler.
                    ConstantsKt.handleInhouseDeepLink(adapter.activity,eventCategory);
                }
            });
        }

        /**
         * The view fields stay null until ButterKnife.bind runs in onCreateViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
        }
    }

}
