/*
 * Tutorial card that inflates its layout and then, in onViewCreated, smoothly scrolls its
 * NestedScrollView so the end of the content lines up with the bottom of the visible area.
 */
package com.valtetor.unseen.tutorial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.valtetor.unseen.R;

public class Card2 extends Fragment
{
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_tut_two, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        // The scroll distance is the last child's bottom plus the bottom padding, minus the
        // current visible bottom. For example, content bottom 1500 plus padding 20, with height
        // 800 at scrollY 0, scrolls by 720.
        int bottom = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom();
        int contentBottom  = bottom + nestedScrollView.getPaddingBottom();
        // Scroll to the end of the content
        nestedScrollView.smoothScrollBy(0, contentBottom - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));
    }
}
