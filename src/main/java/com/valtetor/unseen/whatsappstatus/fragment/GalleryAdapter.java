/*
 * Feeds a sectioned grid of saved video files, where sections maps a section index to that
 * section's media list. Counts and items are read straight from that map, a header, item or footer
 * layout is chosen by view type, and each item is bound with a generated video thumbnail as
 * background plus a Picasso load of the file. Each view holder keeps a reference back to its
 * adapter, so a tap on an item can look up the tapped entry and open VideoActivity with it.
 */
package com.valtetor.unseen.whatsappstatus.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.helper.CamScannerUtils;
import com.valtetor.unseen.whatsappstatus.helper.MediaData;
import com.valtetor.unseen.whatsappstatus.video.VideoActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * context and sections must be assigned before the adapter is attached, because every count and
 * bind reads them without a null check.
 */
public class GalleryAdapter extends SectionedRecyclerViewAdapter<GalleryAdapter.MainVH> {


    /**
     * One holder class serves headers, items and footers. Each view field holds whatever
     * findViewById finds in the inflated layout, so a field is null for a layout that lacks that
     * id.
     */
    public static class MainVH extends SectionedViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final ImageView imageView;
        public final CheckBox checkBox;
        public final GalleryAdapter adapter;

        public MainVH(View itemView, GalleryAdapter adapter) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.galleryImage);
            checkBox = itemView.findViewById(R.id.checkbox);
            this.adapter=adapter;
            itemView.setOnClickListener(this);
        }

        /**
         * Headers and footers ignore taps. For an item, the section and relative position locate
         * the entry in sections. The intent carries that entry itself (cast to Parcelable), its
         * position, its date and its path, plus fixed flags that mark the launch as coming from
         * this gallery.
         */
        @Override
        public void onClick(View view) {
            if (isHeader()) {
                return;
            }
            if (!isFooter()) {
                GalleryAdapter adapter = this.adapter;
                Intent i = new Intent(adapter.context, VideoActivity.class);
                i.putExtra("_selected_image_path_", (Parcelable) ((List) adapter.sections.get(getRelativePosition().section())).get(getRelativePosition().relativePos()));
                i.putExtra("section", getRelativePosition().section());
                i.putExtra("relativepos", getRelativePosition().relativePos());

                i.putExtra("boolean_videogallery", true);
                i.putExtra("timedate", ((List<MediaData>) adapter.sections.get(getRelativePosition().section())).get(getRelativePosition().relativePos()).getDate());
                i.putExtra("video", ((List<MediaData>) adapter.sections.get(getRelativePosition().section())).get(getRelativePosition().relativePos()).getPath());
                i.putExtra("calling_activity", "galleryAdapter");
                adapter.context.startActivity(i);
            }
        }
    }
    /**
     * Used both to resolve resources for thumbnails and to start VideoActivity from a click.
     */
    public Context context;
    /**
     * Maps an Integer section index to a List<MediaData>. Keys must run without gaps from 0,
     * because getSectionCount returns the map size and each section is then fetched by its index.
     */
    public HashMap sections;

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getItemCount(int section) {
        return ((List) sections.get((Integer) section)).size();
    }

    /**
     * View type -2 gets the header layout and -1 gets the video item layout. Every other type gets
     * list_item_footer.
     */
    @Override
    public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == -2)
            layout = R.layout.db_item_header;
        else if (viewType == -1)
            layout = R.layout.whatsapp_video_gallery;
        else
            layout = R.layout.list_item_footer;
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MainVH(v, this);
    }

    /**
     * The header label is the formatted date of the section's first item, so any section whose
     * header is bound must hold at least one entry.
     */
    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section) {
        final MainVH mainHolder = (MainVH) holder;
        mainHolder.titleView.setText(CamScannerUtils.formatDateLabel(((List<MediaData>) sections.get(section)).get(0).getDate()));
    }

    /**
     * The file path is used twice. ThumbnailUtils decodes a mini video frame on the calling thread
     * and sets it as the background, wrapped in a non-circular rounded drawable. Picasso then
     * loads the same file into the foreground, fitted and center-cropped. The checkbox mirrors the
     * item's checked flag but is hidden.
     */
    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition) {
        MainVH vh = (MainVH) holder;

        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(((List<MediaData>) sections.get(section)).get(relativePosition).getPath(), MediaStore.Video.Thumbnails.MINI_KIND);

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.context.getResources(), thumb);
        drawable.setCircular(false);
        vh.imageView.setBackgroundDrawable(drawable);
        Picasso.get().load(new File(((List<MediaData>) sections.get(section)).get(relativePosition).getPath()))
                .fit()
                .centerCrop()
                .into(vh.imageView);
        System.out.println("my data is here dqgasdG " + this.sections.size());
        vh.checkBox.setChecked(((List<MediaData>) sections.get(section)).get(relativePosition).getChecked());
        vh.checkBox.setVisibility(View.GONE);

    }

    /**
     * Footers carry no data, so nothing is bound.
     */
    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder) {
    }
}
