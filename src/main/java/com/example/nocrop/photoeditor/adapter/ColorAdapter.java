/*
 * Lists the brush color swatches and reports the tapped color to a brush listener. Colors come
 * from BrushColorAsset as strings that Color.parseColor must accept, and the same string is passed
 * to onColorChanged. selectedIndex starts at 0 and shows a marker on one swatch; a tap moves it
 * and rebinds the whole list.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.assets.BrushColorAsset;
import com.example.nocrop.photoeditor.listener.BrushColorListener;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    public final ArrayList colors;

    public final Context context;

    public final BrushColorListener listener;

    public int selectedIndex;

    public ColorAdapter(Context context,BrushColorListener paintListener) {
        // Each element is cast to String both when binding and when clicking, so this list must
        // hold only color strings.
        this.colors = BrushColorAsset.getColors();

        this.context = context;
        this.listener = paintListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView selectedMark;

        public final View swatch;

        public ViewHolder(View v) {
            super(v);

            this.swatch = v.findViewById(R.id.square_view);
            this.selectedMark = v.findViewById(R.id.view_selected);

            this.swatch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // getLayoutPosition serves both to index colors and as the new selection,
                    // keeping the two in step. The listener is called without a null check, so it
                    // must be passed to the constructor.
                    selectedIndex = getLayoutPosition();

                    String color = (String) colors.get(selectedIndex);
                    listener.onColorChanged(color);

                    notifyDataSetChanged();
                }
            });
        }
    }


    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.swatch.setBackgroundColor(Color.parseColor((String) colors.get(position)));

        // Visibility is set in both branches because a recycled holder keeps the marker state of
        // the item it showed before.
        if (selectedIndex == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        return this.colors.size();
    }
}
