package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager: the tab of the current page is marked, and the row scrolls to it once the page
 * has moved past the position threshold.
 */
public class RecyclerTabLayout extends RecyclerView {
    private float positionThreshold = 0.6f;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        protected final ViewPager viewPager;
        protected int indicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }

    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    public void setUpWithAdapter(@NonNull Adapter<?> adapter) {
        setAdapter(adapter);
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                int target = offset > positionThreshold ? position + 1 : position;
                if (target != adapter.indicatorPosition) {
                    adapter.indicatorPosition = target;
                    adapter.notifyDataSetChanged();
                    scrollToPosition(target);
                }
            }
        });
    }
}
