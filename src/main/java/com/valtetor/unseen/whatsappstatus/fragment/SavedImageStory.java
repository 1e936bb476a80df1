/*
 * Shows the saved status gallery as a date-sectioned grid and lets the user delete, share or save
 * a selection. LoadTask lists the gallery directory off the main thread and groups the items by
 * day. Back on the main thread it installs a fresh GalleryAdapterWhats, whose selectionMode and
 * selectedItems drive the toolbar buttons. The list is rebuilt from disk in four cases: initial
 * view setup, resume outside selection mode, back while selecting, and request 1990 returning
 * RESULT_OK. This way, changes made in other screens show up on return.
 */
package com.valtetor.unseen.whatsappstatus.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.updated_ui_prompt.AttachmentDeletePrompt;
import com.valtetor.unseen.updated_ui_prompt.AttachmentDownload;
import com.valtetor.unseen.whatsappstatus.AppUtils;
import com.valtetor.unseen.whatsappstatus.adapter.GalleryAdapterWhats;
import com.valtetor.unseen.whatsappstatus.helper.CamScannerUtils;
import com.valtetor.unseen.whatsappstatus.helper.EffectManager;
import com.valtetor.unseen.whatsappstatus.helper.MediaData;

import engine.app.openads.AppOpenAdsHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The four ImageView buttons are looked up in initView, and the listeners attached in onCreate
 * dereference them. So initView must have filled them before those listeners are set.
 */
public class SavedImageStory extends BaseActivity {
    public static final int initialPosition = 0;
    public GalleryAdapterWhats adapterWhats;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView saveButton;
    public ImageView shareButton;

    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    @BindView(R.id.txt_noitem)
    TextView txt_noitem;

    /**
     * Holds the activity through a WeakReference, so a finished activity is not kept alive by a
     * running task. onPostExecute drops the result when the reference has been cleared.
     */
    public static class LoadTask extends AsyncTask<Void, Void, HashMap<Integer, List<MediaData>>> {
        public final WeakReference<SavedImageStory> storyRef;

        public LoadTask(SavedImageStory story) {
            this.storyRef = new WeakReference<>(story);
        }

        @Override
        public HashMap<Integer, List<MediaData>> doInBackground(Void... params) {
            List<MediaData> file = EffectManager.listMediaInDir(AppUtils.getStatusGalleryDir(this.storyRef.get()));
            HashMap<Integer, List<MediaData>> grouped = new HashMap<>();
            // group is the current section key, and dateTaken is the date of the section being
            // filled. Starting from the current time means items from today join key 0. If the
            // first item is older, key 0 is left mapped to an empty list and the real sections
            // begin at key 1.
            Integer group = 0;
            String dateTaken = Long.toString(System.currentTimeMillis());
            List<MediaData> list = new ArrayList<>();
            List<MediaData> list2 = new ArrayList<>();
            // Start a new section whenever the date changes
            for (int i = 0; i < file.size(); i++) {
                // Example with items dated today, today, yesterday. The first two share a day with
                // the start value, so list becomes [a, b]. The third differs, so key 0 gets [a,
                // b], group moves to 1 and list restarts as [c]. An empty directory skips the loop
                // and returns an empty map.
                if (!CamScannerUtils.isSameDay(dateTaken, file.get(i).getDate())) {
                    grouped.put(group, list);
                    group = Integer.valueOf(group.intValue() + 1);
                    list = new ArrayList<>();
                    list.add(file.get(i));
                    dateTaken = file.get(i).getDate();
                } else {
                    list.add(file.get(i));
                    list2.add(file.get(i));
                }
                // The final list is stored here because no later date change would flush it. In
                // the example above, this puts key 1 -> [c].
                if (i == file.size() - 1) {
                    grouped.put(group, list);
                }
            }
            return grouped;
        }

        /**
         * Runs on the main thread. Each run builds a new adapter with no selection, so a reload
         * also discards any selection. The same map is published through the static allMedia as
         * well.
         */
        @Override
        public void onPostExecute(HashMap<Integer, List<MediaData>> hashMap) {
            super.onPostExecute(hashMap);
            SavedImageStory story = this.storyRef.get();
            if (story == null) {
                return;
            }
            GalleryAdapterWhats galleryAdapterWhats = new GalleryAdapterWhats();
            galleryAdapterWhats.selectionAdded = false;
            galleryAdapterWhats.sections = hashMap;
            galleryAdapterWhats.context = story;
            GalleryAdapterWhats.allMedia = hashMap;
            galleryAdapterWhats.selectedItems = new ArrayList<>();
            galleryAdapterWhats.itemList = new ArrayList<>();
            story.adapterWhats = galleryAdapterWhats;
            // The span count comes from the dashboard_list_span integer resource. The same layout
            // manager instance is handed to both the RecyclerView and the adapter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(story, story.getResources().getInteger(R.integer.dashboard_list_span));
            story.recyclerView.setLayoutManager(gridLayoutManager);
            story.adapterWhats.setLayoutManager(gridLayoutManager);
            // Keeps an empty section, such as the empty key 0 that grouping can produce, from
            // showing a header.
            story.adapterWhats.shouldShowHeadersForEmptySections(false);
            story.adapterWhats.shouldShowFooters(true);
            story.recyclerView.setAdapter(story.adapterWhats);
            // The map size is zero just when the directory listing had no items, which is the only
            // case that shows the empty message.
            if (hashMap.size() == 0) {
                story.txt_noitem.setVisibility(View.VISIBLE);
            } else {
                story.txt_noitem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gallary_wsapp;
    }

    /**
     * Sets up back handling, binds the ButterKnife fields, fills the toolbar title, looks up the
     * action buttons and starts the first load.
     */
    @Override
    public void initView() {
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                SavedImageStory respectBackPressed = SavedImageStory.this;
                GalleryAdapterWhats galleryAdapterWhats = respectBackPressed.adapterWhats;
                // Back while selecting leaves selection mode, hides the action buttons and
                // reloads, which replaces the adapter and drops the selection. Back without an
                // adapter or outside selection mode closes the screen.
                if (galleryAdapterWhats == null || !galleryAdapterWhats.selectionMode) {
                    respectBackPressed.finish();
                    return;
                }
                GalleryAdapterWhats respectBackPressed2 = respectBackPressed.adapterWhats;
                respectBackPressed2.selectionMode = false;
                respectBackPressed2.selectionAdded = false;
                respectBackPressed.updateActionButtons(false);
                new LoadTask(respectBackPressed).execute(new Void[0]);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // Fills recyclerView, txt_noitem and adsbanner, which onPostExecute and onCreate read.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.downloaded_story));
        this.saveButton = (ImageView) findViewById(R.id.status_save);
        this.deleteButton = (ImageView) findViewById(R.id.status_delete);
        this.shareButton = (ImageView) findViewById(R.id.status_share);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        new LoadTask(this).execute(new Void[0]);
    }

    /**
     * The save button stays hidden in both modes.
     */
    public void updateActionButtons(boolean selectionMode) {
        if (selectionMode) {
            this.saveButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.VISIBLE);
            this.shareButton.setVisibility(View.VISIBLE);
            return;
        }
        this.saveButton.setVisibility(View.GONE);
        this.deleteButton.setVisibility(View.GONE);
        this.shareButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Reloads for request code 1990 with RESULT_OK (-1), and for nothing else.
        if (requestCode == 1990 && resultCode == -1) {
            new LoadTask(this).execute(new Void[0]);
        }
    }

    /**
     * super.onCreate comes first because the banner container and buttons used below are assigned
     * during view setup. The click handlers read whatever adapter is current at click time, which
     * stays null until the first LoadTask finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addBannerAd(this.adsbanner, "SAVED_STORY_");
        FirebaseAnalytics.getInstance(this);

        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryAdapterWhats adapter = SavedImageStory.this.adapterWhats;
                ArrayList<MediaData> selected = adapter.selectedItems;
                Log.d("GalleryAdapterWhats", "Test performActionDelete..." + selected.size());
                Context context = adapter.context;
                // With a selection, file names are collected into the adapter's reusable itemList,
                // which is cleared first so earlier names do not linger. They are sent to
                // AttachmentDeletePrompt with the checked count and the selected MediaData list as
                // a Serializable extra.
                if (selected.size() > 0) {
                    ArrayList<String> names = adapter.itemList;
                    names.clear();
                    Intent intent = new Intent(context, AttachmentDeletePrompt.class);
                    System.out.println("GalleryAdapterWhats.performActionDelete : " + selected.size());
                    for (int i = 0; i < selected.size(); i++) {
                        File file = new File(selected.get(i).getPath());
                        names.add(file.getName());
                        System.out.println("GalleryAdapterWhats.performActionDelete path : " + selected.get(i).getPath());
                        System.out.println("GalleryAdapterWhats.performActionDelete mselectdata : " + file.getName());
                    }
                    intent.putExtra("classname", "GalleryAdapterWhats");
                    intent.putExtra("count", GalleryAdapterWhats.countChecked());
                    intent.putStringArrayListExtra("mSelectedMedia", names);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mediaDat_list", selected);
                    intent.putExtras(bundle);
                    adapter.selectionAdded = false;
                    context.startActivity(intent);
                    // Selection mode is switched off and the buttons hidden. When this screen
                    // resumes, onResume then sees no selection mode and reloads the list from
                    // disk.
                    adapter.selectionMode = false;
                    if (context instanceof SavedImageStory) {
                        ((SavedImageStory) context).updateActionButtons(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "Please select files for delete!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // updateActionButtons hides this button in both modes. If clicked, it hands every selected
        // path to AttachmentDownload, with no empty check, and leaves selection mode without
        // hiding the other buttons.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryAdapterWhats adapter = SavedImageStory.this.adapterWhats;
                adapter.selectionMode = false;
                ArrayList<String> list = new ArrayList<>();
                ArrayList<MediaData> selected = adapter.selectedItems;
                for (int i = 0; i < selected.size(); i++) {
                    list.add(selected.get(i).getPath());
                }
                Context context = adapter.context;
                Intent intent = new Intent(context, AttachmentDownload.class);
                intent.putExtra("className", "GalleryAdapterWhats");
                intent.putExtra("fileUriImage", "NA");
                intent.putStringArrayListExtra("fileUriImageList", list);
                context.startActivity(intent);
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryAdapterWhats adapter = SavedImageStory.this.adapterWhats;
                // The showAppOpenAd flag is cleared before the share intent is started.
                AppOpenAdsHandler.showAppOpenAd = false;
                ArrayList<MediaData> selected = adapter.selectedItems;
                Context context = adapter.context;
                if (selected.size() > 0) {
                    ArrayList<String> paths = adapter.itemList;
                    paths.clear();
                    for (int i = 0; i < selected.size(); i++) {
                        // Each stored path is the File.getPath form of the item's path.
                        paths.add(new File(selected.get(i).getPath()).getPath());
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
                    intent.setType("*/*");
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (String path : paths) {
                        // FileProvider builds a content URI under the authority packageName +
                        // ".provider". That authority has to match a provider declared for the
                        // app, or getUriForFile throws.
                        uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
                    }
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    context.startActivity(intent);
                    adapter.selectionMode = false;
                } else {
                    Toast.makeText(context, "Please select files for share!!", Toast.LENGTH_SHORT).show();
                }
                // Selection mode and the buttons are reset whether or not anything was shared.
                SavedImageStory.this.adapterWhats.selectionMode = false;
                SavedImageStory.this.updateActionButtons(false);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SavedImageStory.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        GalleryAdapterWhats galleryAdapterWhats = this.adapterWhats;
        // Restore the action buttons only while still in selection mode. Otherwise the list
        // reloads on resume.
        if (!(galleryAdapterWhats == null || !galleryAdapterWhats.selectionMode)) {
            updateActionButtons(this.adapterWhats.selectionMode);
        } else {
            new LoadTask(this).execute(new Void[0]);
        }
    }
}
