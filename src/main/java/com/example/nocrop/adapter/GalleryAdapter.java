package com.example.nocrop.adapter;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.nocrop.R;
import com.example.nocrop.activity.FileViewActivity;
import com.example.nocrop.utils.CamScannerUtils;
import com.example.nocrop.utils.MediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The photo editor tab's grid of saved edits, one section a day: a header with the day, the day's photos, and
 * (with {@link #showFooters}) a gap under each section. {@link #mediaMap} holds the sections under keys 0, 1, ….
 * A tap on a photo opens it in the viewer.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private static final int HEADER = 0, ITEM = 1, FOOTER = 2;

    public HashMap<Integer, List<MediaData>> mediaMap = new HashMap<>();
    public FragmentActivity activity;
    public boolean showHeadersForEmptySections;
    public boolean showFooters;

    /** One entry a row: the section and the photo's place in it (HEADER_ROW or FOOTER_ROW for those rows). */
    private final List<int[]> rows = new ArrayList<>();
    private static final int HEADER_ROW = -1, FOOTER_ROW = -2;

    public void setLayoutManager(GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == ITEM ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    @Override
    public int getItemCount() {
        rows.clear();
        for (int section = 0; section < mediaMap.size(); section++) {
            List<MediaData> list = mediaMap.get(section);
            if (list.isEmpty() && !showHeadersForEmptySections) continue;
            rows.add(new int[]{section, HEADER_ROW});
            for (int i = 0; i < list.size(); i++) rows.add(new int[]{section, i});
            if (showFooters) rows.add(new int[]{section, FOOTER_ROW});
        }
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        int index = rows.get(position)[1];
        return index == HEADER_ROW ? HEADER : index == FOOTER_ROW ? FOOTER : ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            View gap = new View(parent.getContext());
            gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDimensionPixelSize(R.dimen.nocrop_section_gap)));
            return new ViewHolder(gap);
        }
        int layout = viewType == HEADER ? R.layout.nocrop_gallery_header : R.layout.nocrop_gallery_item;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int[] row = rows.get(position);
        List<MediaData> list = mediaMap.get(row[0]);
        if (row[1] == HEADER_ROW) {
            // An empty section is the first one, today's, which the grouping always opens.
            long time = list.isEmpty() ? System.currentTimeMillis() : Long.parseLong(list.get(0).getDate());
            boolean today = CamScannerUtils.isSameDate(String.valueOf(System.currentTimeMillis()), String.valueOf(time));
            ((TextView) holder.itemView).setText(today ? activity.getString(R.string.nocrop_today)
                    : DateUtils.formatDateTime(activity, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        } else if (row[1] != FOOTER_ROW) {
            String path = list.get(row[1]).getPath();
            Glide.with(activity).load(new File(path)).centerCrop().into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(view ->
                    activity.startActivity(new Intent(activity, FileViewActivity.class).putExtra("picuri", path)));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
