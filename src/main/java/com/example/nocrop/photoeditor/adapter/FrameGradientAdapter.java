/*
 * Shows gradient frame backgrounds as tiles drawn from drawable resources and reports the tapped
 * one through onFrameSelected2. frames, listener and context are public fields with no constructor
 * here and must be set before binding; each entry is a SquareView that holds only a resource id.
 * selectedIndex decides which tile shows its marker, and a tap updates it, calls the listener and
 * rebinds everything. lastAnimatedPosition limits the entry animation to positions higher than any
 * bound before.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;

import java.util.ArrayList;

public class FrameGradientAdapter extends RecyclerView.Adapter<FrameGradientAdapter.ViewHolder> {

    public ArrayList frames;

    public FrameListener listener;

    public Context context;

    public int lastAnimatedPosition;

    public int selectedIndex;

    /**
     * Immutable holder for the drawable resource id used as a tile background.
     */
    public static class SquareView {
        public final int resId;

        public SquareView(int resId) {
            this.resId = resId;
        }
    }

    public interface FrameListener {
        void onFrameSelected2(SquareView squareView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View view;

        public final ConstraintLayout wrapper;

        public final View selectedMark;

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
            // No null check guards the listener, so it must be set before tiles can be tapped.
            listener.onFrameSelected2((SquareView) frames.get(position));

            notifyDataSetChanged();
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);

        return new ViewHolder(v);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {

        SquareView squareView = (SquareView) this.frames.get(position);

        holder.view.setBackgroundResource(squareView.resId);

        if (selectedIndex == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        // Each position animates at most once: with lastAnimatedPosition starting at 0, binding
        // positions 1 to 4 animates each one, later rebinds of those positions do not, and
        // position 0 never animates.
        if (position > this.lastAnimatedPosition) {
            Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.adapter_item_anim);
            holder.wrapper.startAnimation(anim);

            lastAnimatedPosition = position;
        }
    }

    public int getItemCount() {
        return this.frames.size();
    }

}
