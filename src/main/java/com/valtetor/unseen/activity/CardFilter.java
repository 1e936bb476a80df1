package com.valtetor.unseen.activity;

import android.view.View;

/**
 * Long-press listener of home's tabs: it takes the long press, so no tooltip or other long-press action follows.
 */
public class CardFilter implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
