// Stand-in for com.afollestad.sectionedrecyclerview.SectionedViewHolder (see SectionedRecyclerViewAdapter): a holder
// that tells whether it shows a header or a footer and which section and item it shows.
package com.afollestad.sectionedrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedViewHolder extends RecyclerView.ViewHolder {
    SectionedRecyclerViewAdapter<?> adapter;

    public SectionedViewHolder(View itemView) {
        super(itemView);
    }

    public ItemCoord getRelativePosition() {
        return adapter.getRelativePosition(getBindingAdapterPosition());
    }

    public boolean isHeader() {
        return getItemViewType() == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER;
    }

    public boolean isFooter() {
        return getItemViewType() == SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER;
    }
}
