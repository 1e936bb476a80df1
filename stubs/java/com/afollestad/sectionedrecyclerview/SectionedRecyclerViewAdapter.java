// Stand-in for com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter (the served 0.5.0 is built on the old
// support library and fails with AndroidX): a RecyclerView adapter over sections, each shown as a header row (view
// type -2), its item rows (-1) and, when footers are on, a footer row (-3). Called members only.
package com.afollestad.sectionedrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int VIEW_TYPE_HEADER = -2;
    public static final int VIEW_TYPE_ITEM = -1;
    public static final int VIEW_TYPE_FOOTER = -3;

    private boolean showHeadersForEmptySections;
    private boolean showFooters;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(SectionedViewHolder holder, int section);

    public abstract void onBindFooterViewHolder(SectionedViewHolder holder);

    public abstract void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition);

    public void shouldShowHeadersForEmptySections(boolean show) {
        showHeadersForEmptySections = show;
        notifyDataSetChanged();
    }

    public void shouldShowFooters(boolean show) {
        showFooters = show;
        notifyDataSetChanged();
    }

    /** Headers and footers take the whole row of the grid, items one cell. */
    public void setLayoutManager(final GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == VIEW_TYPE_ITEM ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    private boolean isShown(int section) {
        return showHeadersForEmptySections || getItemCount(section) > 0;
    }

    /**
     * Section and place in it of an adapter position: -1 for the header, the section's item count for the footer.
     */
    public ItemCoord getRelativePosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            if (!isShown(section)) continue;
            int rows = 1 + getItemCount(section) + (showFooters ? 1 : 0);
            if (position < start + rows) {
                return new ItemCoord(section, position - start - 1);
            }
            start += rows;
        }
        return new ItemCoord(-1, -1);
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            if (isShown(section)) count += 1 + getItemCount(section) + (showFooters ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        ItemCoord coord = getRelativePosition(position);
        if (coord.relativePos() < 0) return VIEW_TYPE_HEADER;
        if (coord.relativePos() >= getItemCount(coord.section())) return VIEW_TYPE_FOOTER;
        return VIEW_TYPE_ITEM;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.adapter = this;
        ItemCoord coord = getRelativePosition(position);
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                onBindHeaderViewHolder(holder, coord.section());
                break;
            case VIEW_TYPE_FOOTER:
                onBindFooterViewHolder(holder);
                break;
            default:
                onBindViewHolder(holder, coord.section(), coord.relativePos());
        }
    }
}
