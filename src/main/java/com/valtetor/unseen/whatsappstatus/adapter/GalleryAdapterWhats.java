/*
 * Drives a sectioned gallery grid. Each section is a list of MediaData, keyed by section index in
 * the sections map, and gets a date header. Binding picks a video or image thumbnail and mirrors
 * each item's checked flag into its checkbox. A long press switches the adapter into selection
 * mode and redraws every item so the checkboxes appear. After that, taps toggle selection and
 * update selectedItems. Outside selection mode, a tap opens a video player or an image preview,
 * then calls the ad handler.
 */
package com.valtetor.unseen.whatsappstatus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.ImagePreview;
import com.valtetor.unseen.whatsappstatus.fragment.SavedImageStory;
import com.valtetor.unseen.whatsappstatus.helper.CamScannerUtils;
import com.valtetor.unseen.whatsappstatus.helper.MediaData;
import com.valtetor.unseen.whatsappstatus.helper.VideoRequestHandler;
import com.valtetor.unseen.whatsappstatus.video.VideoActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import engine.app.adshandler.AHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryAdapterWhats extends SectionedRecyclerViewAdapter<GalleryAdapterWhats.MainVH> {
    /**
     * Static and shared by every instance. countChecked reads it as Integer keys 0 to size-1, each
     * mapped to a list of MediaData, so it must be set, with dense keys, before any checkbox or
     * item tap runs.
     */
    public static HashMap allMedia;
    public Context context;
    /**
     * Lookups use Integer.valueOf(section), so every section index the list asks about needs a
     * matching Integer key here.
     */
    public HashMap sections;
    /**
     * Set after onBindViewHolder adds the first checked item it binds in selection mode. Nothing in this class
     * resets it, so binding adds at most one item to selectedItems.
     */
    public boolean selectionAdded;
    public ArrayList selectedItems;
    public boolean selectionMode;
    public ArrayList itemList;

    /**
     * Walks every list in allMedia from the last key down and counts the MediaData whose checked
     * flag is set. Example: keys 0 and 1 holding 3 and 2 items, with one item checked in each,
     * gives 2.
     */
    public static int countChecked() {
        int i2 = 0;
        for (int size = allMedia.size() - 1; size >= 0; size--) {
            for (int size2 = ((List) allMedia.get(Integer.valueOf(size))).size() - 1; size2 >= 0; size2--) {
                if (((MediaData) ((List) allMedia.get(Integer.valueOf(size))).get(size2)).getChecked()) {
                    i2++;
                }
            }
        }
        return i2;
    }

    /**
     * The section count is the number of entries in the sections map.
     */
    @Override
    public final int getSectionCount() {
        return sections.size();
    }

    /**
     * The item count for section i is the size of its list in sections.
     */
    @Override
    public final int getItemCount(int i) {
        return ((List) sections.get(Integer.valueOf(i))).size();
    }

    /**
     * Footer holders receive no data; the cast is the only step.
     */
    @Override
    public final void onBindFooterViewHolder(SectionedViewHolder sectionedViewHolder) {
        MainVH mainVH = (MainVH) sectionedViewHolder;
    }

    /**
     * The header text is the first item's date, formatted by CamScannerUtils.formatDateLabel, so
     * each section's list must be non-empty when its header binds.
     */
    @Override
    public final void onBindHeaderViewHolder(SectionedViewHolder sectionedViewHolder, int i) {
        ((MainVH) sectionedViewHolder).title.setText(CamScannerUtils.formatDateLabel(((MediaData) ((List) sections.get(Integer.valueOf(i))).get(0)).getDate()));
    }

    /**
     * Binds one item, with i as the section and i2 as the position inside it. The same pair is
     * captured by the checkbox listener below.
     */
    @Override
    public final void onBindViewHolder(SectionedViewHolder sectionedViewHolder, final int i, final int i2) {
        final CheckBox checkBox;
        MainVH mainVH = (MainVH) sectionedViewHolder;
        // A case-sensitive suffix test on the path: only a lower-case .mp4 ending takes the video
        // branch.
        if (((MediaData) ((List) sections.get(Integer.valueOf(i))).get(i2)).getPath().endsWith(".mp4")) {
            // The video: prefix routes the load through the holders' shared Picasso instance, the
            // one built with VideoRequestHandler.
            RequestCreator load = mainVH.picasso.load("video:" + ((MediaData) ((List) sections.get(Integer.valueOf(i))).get(i2)).getPath());
            ImageView imageView = mainVH.image;
            load.into(imageView);
            imageView.setVisibility(View.VISIBLE);
            mainVH.videoPlayIcon.setVisibility(View.VISIBLE);
            mainVH.fileSize.setVisibility(View.GONE);
        } else {
            // Every visibility is set in both branches because recycled holders keep the previous
            // item's state.
            mainVH.fileSize.setVisibility(View.GONE);
            mainVH.videoPlayIcon.setVisibility(View.GONE);
            Picasso.get().load(new File(((MediaData) ((List) sections.get(Integer.valueOf(i))).get(i2)).getPath())).fit().centerCrop().into(mainVH.image);
        }
        // The checkbox state is restored from the model, or a recycled holder would show the last
        // item's tick.
        mainVH.checkBox.setChecked(((MediaData) ((List) sections.get(Integer.valueOf(i))).get(i2)).getChecked());
        mainVH.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MediaData) ((List) GalleryAdapterWhats.this.sections.get(Integer.valueOf(i))).get(i2)).setChecked(((CheckBox) view).isChecked());
                // The listener writes the box's new state back to the item captured at bind time.
                GalleryAdapterWhats.countChecked();
            }
        });
        // Checkboxes show only in selection mode. A long press sets that flag and calls
        // notifyDataSetChanged, so every visible item passes through here again.
        if (this.selectionMode) {
            checkBox = mainVH.checkBox;
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox = mainVH.checkBox;
            checkBox.setVisibility(View.GONE);
        }
        // Adds at most one item over the adapter's life: the first checked item bound in selection
        // mode. Later selections are added by MainVH.onClick.
        if (checkBox.isChecked() && this.selectionMode && !selectionAdded) {
            this.selectedItems.add((MediaData) ((List) this.sections.get(Integer.valueOf(i))).get(i2));
            this.selectionAdded = true;
        }
    }

    /**
     * View type -2 maps to the header layout, -1 to the item layout and any other value to the
     * footer layout. The variable i is reused to hold the layout id.
     */
    @Override
    public final MainVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == -2) {
            i = R.layout.db_item_header;
        } else if (i != -1) {
            i = R.layout.list_item_footer;
        } else {
            i = R.layout.own_gallary_whats_items;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        return new MainVH(inflate, this);
    }

    /**
     * One holder class serves headers, items and footers. findViewById returns null for any view a
     * layout lacks. All holders share one Picasso instance built with VideoRequestHandler.
     */
    public static class MainVH extends SectionedViewHolder implements View.OnClickListener {
        public final CheckBox checkBox;
        public final TextView fileSize;
        public final GalleryAdapterWhats adapter;
        public final ImageView image;
        public final Picasso picasso;
        public final TextView title;
        public final ImageView videoPlayIcon;

        /**
         * After the early returns on a header or footer, getRelativePosition().section() selects the
         * section list and relativePos() the item inside it.
         */
        @Override
        public void onClick(View view) {
            CheckBox checkBox;
            if (isHeader()) {
                return;
            }
            if (isFooter()) {
                return;
            }
            // Outside selection mode a tap opens the media instead of selecting it.
            if (!adapter.selectionMode) {
                if (((MediaData) ((List) adapter.sections.get(Integer.valueOf(getRelativePosition().section()))).get(getRelativePosition().relativePos())).getPath().endsWith(".mp4")) {
                    Intent intent = new Intent(adapter.context, VideoActivity.class);
                    // The extras are the path, round-tripped through Uri.parse; the file's
                    // lastModified milliseconds as a string; and the tag Download_Status.
                    intent.putExtra("video", Uri.parse(((MediaData) ((List) (adapter.sections.get(Integer.valueOf(getRelativePosition().section())))).get(getRelativePosition().relativePos())).getPath()).toString());
                    intent.putExtra("timedate", String.valueOf(((MediaData) ((List) adapter.sections.get(Integer.valueOf(getRelativePosition().section()))).get(getRelativePosition().relativePos())).getmFile().lastModified()));
                    intent.putExtra("calling_activity", "Download_Status");
                    adapter.context.startActivity(intent);
                } else {
                    // The cast needs the adapter's context to be an Activity. The null check that
                    // follows only guards against a null context.
                    Activity activity = (Activity) adapter.context;
                    String path = ((MediaData) ((List) adapter.sections.get(Integer.valueOf(getRelativePosition().section()))).get(getRelativePosition().relativePos())).getPath();
                    if (activity != null) {
                        Intent intent = new Intent(activity, ImagePreview.class);
                        intent.putExtra("fileuri", path);
                        intent.putExtra("toolbarSharestaus", true);
                        // Request code 1990 comes back to this activity's onActivityResult.
                        activity.startActivityForResult(intent, 1990);
                    }
                }
                // Runs after either branch, with the arguments as they stand.
                AHandler.getInstance().showFullAds((Activity) adapter.context, "ImagePreview", "default", false);
                return;
            }
            // performClick toggles the box and fires the listener set in onBindViewHolder. That listener already
            // writes the new state to the item; the next line writes the same state again.
            checkBox = MainVH.this.checkBox;
            checkBox.performClick();
            ((MediaData) ((List) adapter.sections.get(Integer.valueOf(getRelativePosition().section()))).get(getRelativePosition().relativePos())).setChecked(MainVH.this.checkBox.isChecked());
            Log.d("MainVH", "Hello onClick long yes..." + MainVH.this.checkBox.isChecked());
            if (MainVH.this.checkBox.isChecked()) {
                adapter.selectedItems.add((MediaData) ((List) adapter.sections.get(Integer.valueOf(getRelativePosition().section()))).get(getRelativePosition().relativePos()));
            } else {
                // ArrayList.remove(Object) drops only the first equal entry.
                ArrayList arrayList = adapter.selectedItems;
                arrayList.remove((MediaData) ((List) adapter.sections.get(Integer.valueOf(getRelativePosition().section()))).get(getRelativePosition().relativePos()));
            }
            GalleryAdapterWhats.countChecked();

        }

        /**
         * The whole item view takes the tap listener, and the long-press listener is added beside
         * it.
         */
        public MainVH(View view, GalleryAdapterWhats galleryAdapterWhats) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.image = (ImageView) view.findViewById(R.id.galleryImage);
            this.videoPlayIcon = (ImageView) view.findViewById(R.id.videoPlay);
            this.fileSize = (TextView) view.findViewById(R.id.fileSize);
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            this.checkBox = checkBox;
            this.adapter = galleryAdapterWhats;
            this.picasso = VideoRequestHandler.getSharedPicasso(galleryAdapterWhats.context);
            view.setOnClickListener(this);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                // notifyDataSetChanged only schedules the rebind, so the click below updates the
                // pressed item's model first and the redraw then shows it. A SavedImageStory
                // context is told to update its action buttons. Returning true consumes the press,
                // so no tap follows it.
                @Override
                public final boolean onLongClick(View view) {
                    adapter.selectionMode = true;
                    Context context = adapter.context;
                    if (context instanceof SavedImageStory) {
                        ((SavedImageStory) context).updateActionButtons(true);
                    }
                    adapter.notifyDataSetChanged();
                    checkBox.performClick();
                    return true;
                }
            });
        }
    }
}
