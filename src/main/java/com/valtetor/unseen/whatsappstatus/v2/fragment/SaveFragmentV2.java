/*
 * Builds a tabbed screen titled with the saved_story string, whose toolbar becomes the hosting
 * activity's action bar. A two-page adapter supplies the labels Image and Video.
 * TabLayout.setupWithViewPager then creates one tab per page from getPageTitle, so the tab count
 * and order follow the adapter's count and titles.
 */
package com.valtetor.unseen.whatsappstatus.v2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtetor.unseen.R;

public class SaveFragmentV2 extends Fragment {
    public ViewPager pager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                   Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.activity_story, viewGroup, false);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.saved_story));
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        pager = (ViewPager) view.findViewById(R.id.pager);
        // Uses the activity's fragment manager rather than this fragment's child manager, with
        // behavior 0, the default in which off-screen pages still get lifecycle callbacks.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), 0);
        adapter.titles = new String[]{"Image", "Video"};
        // count must not exceed titles.length, because getPageTitle indexes titles directly for
        // every position below count.
        adapter.count = 2;
        pager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(pager);

        return view;
    }

    /**
     * Takes its titles and page count from public fields that must be set before the adapter is
     * attached to the pager.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public String[] titles;

        public int count;

        public ViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public final Fragment getItem(int position) {
            return null;
        }


        /**
         * @return the tab count
         */
        @Override
        public final int getCount() {
            return count;
        }


        /**
         * @param position returning the current title
         * @return the title to display
         */
        @Override
        public final CharSequence getPageTitle(int position) {
            // Throws ArrayIndexOutOfBoundsException if position reaches titles.length.
            return titles[position];
        }

    }
}
