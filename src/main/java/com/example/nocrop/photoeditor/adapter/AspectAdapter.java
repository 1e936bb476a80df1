/*
 * Shows aspect-ratio choices as a row of icons with names and reports a newly chosen ratio to a
 * listener. ratios, listener and selectedRatio are public fields with no constructor here, so
 * ratios must be assigned before the list is laid out; each of its entries is cast to RatioModel.
 * Tapping an item's icon updates selectedIndex and selectedRatio, notifies the listener, and
 * rebinds every row so the highlighted icon and text color move to the new item.
 */
package com.example.nocrop.photoeditor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.model.RatioModel;
import com.example.nocrop.photoeditor.util.AspectRatio;

import java.util.List;

public class AspectAdapter extends RecyclerView.Adapter<AspectAdapter.ViewHolder> {

    public List ratios;

    public AspectAdapter.OnNewSelectedListener listener;

    /**
     * Defaults to 0, so the first ratio is drawn with its selected icon until another one is
     * tapped.
     */
    public int selectedIndex;

    public RatioModel selectedRatio;

    public interface OnNewSelectedListener {
        void onRatioSelected(AspectRatio ratio);
    }

    @NonNull
    public AspectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop, parent,false);

        return new AspectAdapter.ViewHolder(v);
    }

    public void onBindViewHolder(@NonNull AspectAdapter.ViewHolder holder, int position) {
        AspectAdapter.ViewHolder l = (AspectAdapter.ViewHolder) holder;

        RatioModel ratio = (RatioModel) this.ratios.get(position);

        // The selected row uses the model's separate selectedIcon and a fixed accent text color;
        // the other rows use the normal icon and white text.
        if(position == selectedIndex) {

            l.icon.setImageResource(ratio.selectedIcon);
            l.name.setText(ratio.name);

            l.name.setTextColor(Color.parseColor("#0076F2"));

        } else {
            l.icon.setImageResource(ratio.icon);
            l.name.setText(ratio.name);

            l.name.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public int getItemCount() {
        return this.ratios.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;

        public final TextView name;

        public ViewHolder(View v) {
            super(v);

            this.icon = v.findViewById(R.id.image_view_aspect_ratio);
            this.name = v.findViewById(R.id.text_view_filter_name);

            RelativeLayout relativeLayout = v.findViewById(R.id.relativeLayoutCropper);

            // Only the icon takes taps, not the whole item view.
            this.icon.setOnClickListener(this);
        }

        public void onClick(View view) {
            // Tapping the item that is already selected does nothing, so the listener fires only
            // on a real change and no redraw happens.
            if(selectedIndex != getAdapterPosition()) {
                selectedRatio = (RatioModel) ratios.get(getAdapterPosition());
                selectedIndex = getAdapterPosition();

                if(listener != null) {
                    listener.onRatioSelected(selectedRatio);
                }

                notifyDataSetChanged();
            }
        }
    }

}
