/*
 * Shows filter choices as preview thumbnails with names and passes the tapped filter's code to a
 * FilterListener. previews and filters are parallel lists: position n pairs the bitmap previews[n]
 * with the FiltersCode filters[n]. The item count comes from previews, so filters must be at least
 * as long. selectedIndex is 0 by default and gives one item a main-color label background and a
 * visible marker; a tap updates it, sends the code and rebinds every item.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.asset.FilterFileAsset;
import com.example.nocrop.photoeditor.listener.FilterListener;
import com.example.nocrop.photoeditor.util.RoundedImageView;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    public Context context;

    public List filters;

    public FilterListener listener;

    public List previews;

    public int selectedIndex;

    /**
     * Both lists are stored by reference, so changes the caller makes to them appear on the next
     * bind.
     */
    public FilterAdapter(List previews, Context context, List filters, FilterListener listener) {
        this.previews = previews;
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter2, parent, false);
        return new ViewHolder(v);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        FilterAdapter.ViewHolder l = (FilterAdapter.ViewHolder) holder;

        FilterFileAsset.FiltersCode model = (FilterFileAsset.FiltersCode) this.filters.get(position);

        l.name.setText(model.name);

        // The label is white in every state and only its background marks the selected item, so
        // this color is set again in both branches below.
        l.name.setTextColor(ContextCompat.getColor(context, R.color.white));

        Bitmap preview = (Bitmap) this.previews.get(position);

        l.preview.setImageBitmap(preview);

        // Example: with selectedIndex 2, position 2 gets the main-color background and the marker,
        // while positions 0, 1 and 3 get black and no marker.
        if (selectedIndex == position) {
            l.name.setTextColor(ContextCompat.getColor(context, R.color.white));
            l.name.setBackgroundColor(ContextCompat.getColor(context, R.color.mainColor));
            l.selectedMark.setVisibility(View.VISIBLE);

        } else {
            l.name.setTextColor(ContextCompat.getColor(context, R.color.white));
            l.name.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            l.selectedMark.setVisibility(View.GONE);

        }
    }

    /**
     * Because the count comes from previews and not filters, a filters list shorter than previews
     * would fail with an index error in onBindViewHolder.
     */
    public int getItemCount() {
        return this.previews.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        public final View selectedMark;

        public final RoundedImageView preview;

        public ViewHolder(View v) {
            super(v);

            this.preview = v.findViewById(R.id.round_image_view_filter_item);
            this.name = v.findViewById(R.id.text_view_filter_name);
            this.selectedMark = v.findViewById(R.id.view_selected);

            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The listener is called without a null check, so one must be passed to the
                    // constructor.
                    selectedIndex = getLayoutPosition();

                    String filterCode = ((FilterFileAsset.FiltersCode) filters.get(selectedIndex)).code;
                    listener.onFilterSelected(filterCode);

                    notifyDataSetChanged();
                }
            });
        }
    }

}
