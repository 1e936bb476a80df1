// Stand-in for com.afollestad.sectionedrecyclerview.ItemCoord (see SectionedRecyclerViewAdapter): a section and a
// place in it.
package com.afollestad.sectionedrecyclerview;

public class ItemCoord {
    private final int section;
    private final int relativePos;

    ItemCoord(int section, int relativePos) {
        this.section = section;
        this.relativePos = relativePos;
    }

    public int section() {
        return section;
    }

    public int relativePos() {
        return relativePos;
    }
}
