/*
 * Shows font samples, each rendered in its own font, and marks the chosen one with a darker
 * border. inflater, context, fonts and listener are public fields with no constructor here, so
 * they must be set before the list binds. fonts holds strings handed to FontFileAsset.setFont. A
 * tap stores the position in selectedIndex, tells the optional ItemClickListener that position,
 * and rebinds the list so the border moves.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.asset.FontFileAsset;

import java.util.List;

    public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {

        public LayoutInflater inflater;

        public Context context;

        public List fonts;

        public ItemClickListener listener;

        public int selectedIndex;

        @NonNull
        public FontAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = this.inflater.inflate(R.layout.item_font, parent,false);

            return new FontAdapter.ViewHolder(view);
        }

        public void onBindViewHolder(@NonNull FontAdapter.ViewHolder holder, int position) {
            FontAdapter.ViewHolder ViewHolder = (FontAdapter.ViewHolder) holder;

            // Applies the font named by the string at this position to the sample label.
            FontFileAsset.setFont(this.context, ViewHolder.name, (String) this.fonts.get(position));

            Drawable backgroundDrawable;

            // Unselected items get border_view and the selected one gets border_black_view. Since
            // selectedIndex starts at 0, the first font is highlighted at first.
            if (this.selectedIndex != position) {
                backgroundDrawable = ContextCompat.getDrawable(this.context, R.drawable.border_view);
            } else {
                backgroundDrawable = ContextCompat.getDrawable(this.context, R.drawable.border_black_view);
            }

            ViewHolder.wrapper.setBackground(backgroundDrawable);
        }

        @Override
        public int getItemCount() {
            return this.fonts.size();
        }

        /**
         * Returning the position gives every item its own view type. RecyclerView recycles holders
         * only within one type, so a holder is never rebound to a different font, at the cost of
         * one holder per position with no sharing between positions.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ConstraintLayout wrapper;

            public final TextView name;

            public ViewHolder(View view) {
                super(view);

                this.name = view.findViewById(R.id.text_view_font_item);
                this.wrapper = view.findViewById(R.id.constraint_layout_wrapper_font_item);

                view.setOnClickListener(this);
            }

            public void onClick(View view) {
                // The position is passed to the listener instead of the font string. The listener
                // may be null; the selection and redraw still happen without it.
                int position = getAdapterPosition();
                selectedIndex = position;

                if (listener != null) {
                    listener.onItemClicked(position);
                }

                notifyDataSetChanged();
            }
        }

        public interface ItemClickListener {
            void onItemClicked(int i);
        }
    }
