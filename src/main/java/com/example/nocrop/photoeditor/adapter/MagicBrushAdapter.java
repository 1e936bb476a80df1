/*
 * Shows brush previews from a list of DrawModel entries and marks the tapped one as selected.
 * brushes is static, so every adapter instance shares one list; it starts empty, which makes the
 * item count 0 until entries are added to it. A tap stores the layout position in selectedIndex
 * and rebinds all rows so the marker moves.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.draw.DrawModel;
import com.example.nocrop.photoeditor.listener.BrushMagicListener;
import com.example.nocrop.photoeditor.util.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MagicBrushAdapter extends RecyclerView.Adapter<MagicBrushAdapter.ViewHolder> {

    public BrushMagicListener listener;

    public Context context;

    /**
     * Shared by all instances and never cleared here, so entries added once stay for every later
     * adapter.
     */
    public static List brushes;

    public int selectedIndex;

    static {
        brushes = new ArrayList();
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brush, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DrawModel brush = (DrawModel) brushes.get(position);

        // imageRes must be a drawable resource id, since it is set straight onto the rounded
        // preview.
        holder.image.setImageResource(brush.imageRes);

        if (selectedIndex == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView image;

        public final View selectedMark;

        public ViewHolder(View v) {
            super(v);

            this.selectedMark = v.findViewById(R.id.view_selected);

            this.image = v.findViewById(R.id.round_image_view_brush);
            this.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Only the image takes taps. The new selection comes from getLayoutPosition,
                    // and the redraw moves the marker through onBindViewHolder.
                    selectedIndex = getLayoutPosition();

                    DrawModel brush = (DrawModel) brushes.get(selectedIndex);

                    notifyDataSetChanged();
                }
            });
        }
    }

    public int getItemCount() {
        return brushes.size();
    }

}
