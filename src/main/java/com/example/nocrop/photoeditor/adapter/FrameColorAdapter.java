/*
 * Shows frame backgrounds as square tiles, each either a plain color or a drawable, and reports
 * the tapped one to a FrameListener. frames, listener and context are public fields with no
 * constructor here and must be set before binding; each entry is a SquareView. On bind,
 * selectedIndex decides which tile shows its marker, and lastAnimatedPosition limits the entry
 * animation to positions higher than any bound before. A tap updates the selection, notifies the
 * listener and rebinds all tiles.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;

import java.util.ArrayList;

public class FrameColorAdapter extends RecyclerView.Adapter<FrameColorAdapter.ViewHolder> {

    public ArrayList frames;

    public FrameListener listener;

    public Context context;

    public int lastAnimatedPosition;

    public int selectedIndex;

    /**
     * value is read as a color int when isColor is true and as a drawable resource id otherwise,
     * so the flag must match what value holds.
     */
    public static class SquareView {
        public boolean isColor;

        public int value;
    }

    public interface FrameListener {
        void onFrameSelected(SquareView squareView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View view;

        public final ConstraintLayout wrapper;

        public final ImageView selectedMark;

        public ViewHolder(View v) {
            super(v);

            this.view = v.findViewById(R.id.square_view);
            this.selectedMark = v.findViewById(R.id.view_selected);
            this.wrapper = v.findViewById(R.id.constraint_layout_wrapper_square_view);

            v.setOnClickListener(this);
        }

        public void onClick(View view) {
            final int position = getAdapterPosition();

            selectedIndex = position;
            // The listener is called without a null check, so it must be assigned before any tap.
            listener.onFrameSelected((SquareView) frames.get(position));

            notifyDataSetChanged();
        }
    }

    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint, parent, false);

        return new ViewHolder(v);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        SquareView squareView = (SquareView) this.frames.get(position);

        if (squareView.isColor) {
            holder.view.setBackgroundColor(squareView.value);
        } else {
            holder.view.setBackgroundResource(squareView.value);
        }

        if (this.selectedIndex == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        // lastAnimatedPosition starts at 0, so position 0 never animates. Example: binding
        // positions 0, 1, 2 and 3 in turn animates 1, 2 and 3 and leaves the field at 3; scrolling
        // back and rebinding 2 plays nothing. The field is never reset here, so replaced data only
        // animates beyond the old highest position.
        if (position > this.lastAnimatedPosition) {
            holder.wrapper.startAnimation(AnimationUtils.loadAnimation(context, R.anim.adapter_item_anim));

            this.lastAnimatedPosition = position;
        }
    }

    public int getItemCount() {
        return this.frames.size();
    }
}
