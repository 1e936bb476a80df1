/*
 * Lists text-shadow presets as sample text drawn with each preset's shadow, and outlines the last
 * tapped entry with a dark border. There is no constructor, so inflater, context and shadowList
 * must be assigned before the list is laid out. Each element of shadowList is cast to
 * PolishText.TextShadow when bound.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.polish.PolishText;

import java.util.List;

public class ShadowAdapter extends RecyclerView.Adapter<ShadowAdapter.ViewHolder> {
    public LayoutInflater inflater;
    public List shadowList;

    public Context context;
    public ShadowItemClickListener listener;

    /**
     * Starts at 0, so the first row shows the selected border until another row is tapped.
     */
    public int selectedPosition ;

    public interface ShadowItemClickListener{
        public void onItemSelected(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final TextView fontText;
        public final ConstraintLayout wrapperLayout;

        public ViewHolder(View itemView){
            super(itemView);
            this.fontText = itemView.findViewById(R.id.text_view_font_item);
            this.wrapperLayout = itemView.findViewById(R.id.constraint_layout_wrapper_font_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is optional; the selection still moves and the list still redraws when
            // it is null.
            if(ShadowAdapter.this.listener != null){
                ShadowAdapter.this.listener.onItemSelected(this.getAdapterPosition());
            }
            selectedPosition = this.getAdapterPosition();
            // A full rebind lets both the previously selected row and the new one redraw their
            // borders.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position is its own view type, so a holder is only ever reused for the same row
        // index.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup container, final int viewType){
        final View view = inflater.inflate(R.layout.item_font, container, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position){
        final PolishText.TextShadow shadowData = (PolishText.TextShadow) this.shadowList.get(position);
        // Radius, offsets and color come straight from the preset; per TextView.setShadowLayer, a
        // radius of 0 removes the shadow layer.
        viewHolder.fontText.setShadowLayer(shadowData.radius, shadowData.dx, shadowData.dy, shadowData.color);

        int xmlIdId = R.drawable.border_view;

        if (selectedPosition == position) {
            xmlIdId = R.drawable.border_black_view;
        }
        Drawable drawable = ContextCompat.getDrawable(context, xmlIdId);
        viewHolder.wrapperLayout.setBackground(drawable);
    }

    @Override
    public int getItemCount(){
        return this.shadowList.size();
    }
}
