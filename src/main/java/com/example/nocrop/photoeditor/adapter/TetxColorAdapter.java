/*
 * Offers a palette of text-color swatches and reports the tapped one to ColorListener. The tapped
 * row shows the indicator, and every other row hides it. It uses the same item_color_text layout
 * as the background palette. context, listener and items are public fields with no constructor, so
 * they must be set before binding and before any tap.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;

import java.util.ArrayList;

public class TetxColorAdapter extends RecyclerView.Adapter<TetxColorAdapter.ViewHolder>{

    public Context context;
    public ColorListener listener;
    public ArrayList<SquareView> items;
    /**
     * Starts at 0, so the first swatch is marked before any tap.
     */
    public int selectedPosition;

    public interface ColorListener {
        public void onColorSelected(SquareView squareView);
    }

    /**
     * isColor decides how color is read: as a color value when true, and as a drawable resource id
     * when false.
     */
    public class SquareView {
        public boolean isColor;
        public int color;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final ImageView selectedIndicator;

        public ViewHolder(View itemView){
            super(itemView);

            this.squareView = itemView.findViewById(R.id.square_view);
            this.selectedIndicator = itemView.findViewById(R.id.view_selected);
            ConstraintLayout wrapperLayout = itemView.findViewById(R.id.constraint_layout_wrapper_square_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is recorded first so that the rebind triggered below shows the
            // indicator on the new row and removes it from the old one.
            selectedPosition = getAdapterPosition();
            SquareView squareView = items.get(this.getAdapterPosition());
            listener.onColorSelected(squareView);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount(){
        return this.items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SquareView squareView = items.get(position);

        if (squareView.isColor) {
            holder.squareView.setBackgroundColor(squareView.color);
        } else  {
            holder.squareView.setBackgroundResource(squareView.color);
        }

        // Only the row whose position equals selectedPosition shows the indicator; GONE, unlike
        // INVISIBLE, also takes the indicator out of the layout on the other rows.
        if (selectedPosition == position) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }
    }
}
