/*
 * Sectioned gallery adapter that uses the same header, item and footer layout scheme as
 * GalleryAdapterWhats, with own_gallary_items for items. A long press on a holder switches the
 * adapter into selection mode, asks for a full rebind and flips the pressed item's checkbox. In
 * selection mode a tap clicks the checkbox instead of opening anything.
 */
package com.valtetor.unseen.whatsappstatus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.valtetor.unseen.R;

import java.io.PrintStream;

public class StoryGalleryAdapter extends SectionedRecyclerViewAdapter<StoryGalleryAdapter.MainVH> {

    /**
     * Set true by any holder's long press, and nothing in this class sets it back. onClick reads
     * it to choose between opening and selecting.
     */
    public boolean selectionMode;

    @Override
    public final int getSectionCount() {
        throw null;
    }

    @Override
    public final int getItemCount(int i) {
        throw null;
    }

    @Override
    public final void onBindFooterViewHolder(SectionedViewHolder sectionedViewHolder) {
        MainVH mainVH = (MainVH) sectionedViewHolder;
    }

    @Override
    public final void onBindHeaderViewHolder(SectionedViewHolder sectionedViewHolder, int i) {
        TextView title = ((MainVH) sectionedViewHolder).title;
        throw null;
    }

    @Override
    public final void onBindViewHolder(SectionedViewHolder sectionedViewHolder, final int i, final int i2) {
        MainVH mainVH = (MainVH) sectionedViewHolder;
        throw null;
    }

    /**
     * View type -2 maps to the header layout, -1 to the item layout and any other value to the
     * footer layout.
     */
    @Override
    public final MainVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == -2) {
            i = R.layout.db_item_header;
        } else if (i != -1) {
            i = R.layout.list_item_footer;
        } else {
            i = R.layout.own_gallary_items;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        return new MainVH(inflate, this);
    }

    /**
     * Serves headers, items and footers alike, so title or checkBox is null when the inflated
     * layout lacks that id.
     */
    public static class MainVH extends SectionedViewHolder implements View.OnClickListener {
        public final TextView title;
        public final CheckBox checkBox;
        public final StoryGalleryAdapter adapter;

        /**
         * Returns early when the holder is a header. Otherwise getRelativePosition().section() gives the section to act on.
         */
        @Override
        public void onClick(View view) {
            if (isHeader()) {
                return;
            }
            if (!isFooter()) {
                StoryGalleryAdapter adapter = this.adapter;
                if (!adapter.selectionMode) {
                    int section = getRelativePosition().section();
                    throw null;
                }
                // performClick toggles the box and also runs any click listener set on it.
                this.checkBox.performClick();
                int section = getRelativePosition().section();
                throw null;
            }
        }

        /**
         * Only a long-press listener is registered on the item view here.
         */
        public MainVH(View view, StoryGalleryAdapter galleryAdapter) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            LinearLayout videoPlayBackground = (LinearLayout) view.findViewById(R.id.videoplay_bg);
            ImageView imageView = (ImageView) view.findViewById(R.id.galleryImage);
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            this.checkBox = checkBox;
            this.adapter = galleryAdapter;
            // Enters selection mode and requests a rebind, then flips the checkbox directly.
            // Unlike performClick, setChecked does not run the box's click listener, so no model
            // is updated from here.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    adapter.selectionMode = true;
                    adapter.notifyDataSetChanged();
                    // Writes the checkbox state to standard output before and after the flip.
                    PrintStream printStream = System.out;
                    printStream.println("MainVH.onLongClick..." + checkBox.isChecked());
                    // Flips the state: a checked box becomes unchecked and an unchecked box
                    // becomes checked.
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                    printStream.println("MainVH.onLongClick..." + checkBox.isChecked());
                    // Returning true consumes the long press, so no tap is delivered after it.
                    return true;
                }
            });
        }
    }

}
