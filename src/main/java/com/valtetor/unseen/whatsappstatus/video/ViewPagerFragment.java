/*
 * Builds a tabbed screen titled with the saved_story string, whose toolbar becomes the host
 * activity's action bar. A two-page adapter on this fragment's child fragment manager supplies the
 * labels Video then Image, and setupWithViewPager creates one tab per page from getPageTitle.
 */
package com.valtetor.unseen.whatsappstatus.video;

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

public class ViewPagerFragment extends Fragment {
    public ViewPager pager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                   Bundle bundle) {
        // With a null root, the inflated layout is not given layout parameters from any parent
        // container.
        View view = layoutInflater.inflate(R.layout.activity_story, (ViewGroup) null);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.saved_story));
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        pager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager ties the pages to this fragment's lifecycle; behavior 0 is
        // the default in which off-screen pages still get lifecycle callbacks.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this.getChildFragmentManager(), 0);
        adapter.titles = new String[]{"Video", "Image"};
        // count must not exceed titles.length, because getPageTitle indexes titles directly.
        adapter.count = 2;
        pager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(pager);

        return view;
    }

    /**
     * Takes titles and page count from public fields that must be set before the adapter is
     * attached.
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
