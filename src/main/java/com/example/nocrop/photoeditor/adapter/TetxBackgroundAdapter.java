/*
 * Offers a palette of text-background swatches, each either a plain color or a drawable resource.
 * The tapped swatch is reported to the listener and marked with an indicator view. There is no
 * constructor, so context, listener and items must be set before the list binds, and listener must
 * be non-null before the first tap.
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

public class TetxBackgroundAdapter extends RecyclerView.Adapter<TetxBackgroundAdapter.ViewHolder>{
    public Context context;
    public BackgroundColorListener listener;
    public ArrayList<SquareView> items;

    /**
     * Starts at 0, so the first swatch is marked until another one is tapped.
     */
    public int selectedPosition;

    public interface BackgroundColorListener {
        public void onBackgroundSelected(SquareView squareView);
    }

    /**
     * color holds a color value when isColor is true and a drawable resource id otherwise;
     * onBindViewHolder chooses setBackgroundColor or setBackgroundResource by that flag.
     */
    public class SquareView {
        public boolean isColor;
        public int color;
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements  View.OnClickListener{
        public final ImageView selectedIndicator;
        public final View squareView;

        public ViewHolder(View itemView){
            super(itemView);
            this.squareView = itemView.findViewById(R.id.square_view);
            this.selectedIndicator = itemView.findViewById(R.id.view_selected);
            ConstraintLayout wrapperLayout = itemView.findViewById(R.id.constraint_layout_wrapper_square_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The selection is stored before the listener runs, and the full rebind afterwards
            // hides the indicator on the previously selected row.
            selectedPosition = getAdapterPosition();
            SquareView squareView = items.get(this.getAdapterPosition());
            listener.onBackgroundSelected(squareView);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount(){
        return this.items.size();
    }

    @NonNull
    public TetxBackgroundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TetxBackgroundAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_text, parent, false));
    }

    public void onBindViewHolder(@NonNull TetxBackgroundAdapter.ViewHolder holder, int position) {
        SquareView squareView = items.get(position);

        // For example, a swatch with isColor false and color set to a drawable id draws that
        // drawable as its background.
        if (squareView.isColor) {
            holder.squareView.setBackgroundColor(squareView.color);
        } else  {
            holder.squareView.setBackgroundResource(squareView.color);
        }

        if (selectedPosition == position) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }
    }
}
