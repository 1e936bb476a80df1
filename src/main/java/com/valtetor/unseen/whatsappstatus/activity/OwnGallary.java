/*
 * Hosts a two-tab pager of saved media under a toolbar. Once the tabs are set up, it clears the
 * new-saved-media flag in MediaPreferences. The inner adapter supplies a fragment and a title for
 * each of the two positions.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.fragment.VideoFragment;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

public class OwnGallary extends AppCompatActivity {


    public OwnGallary() {

    }



    @Override
    public final void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_story);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.saved_story));
        toolbar.setTitleTextColor(-1);
        preferences = new MediaPreferences(this);
        setSupportActionBar(toolbar);
        viewPager = this.findViewById(R.id.pager);
        ViewPagerAdapter adapter = new OwnGallary.ViewPagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        // setupWithViewPager runs after setAdapter, so the tabs take their count and titles from
        // the adapter.
        tabLayout.setupWithViewPager(viewPager);
        preferences.setNewSavedMedia(false);
    }
    public ViewPager viewPager;
    public MediaPreferences preferences;
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are indexed by position: 0 uses the images string and 1 the video string. Any
         * other position makes getPageTitle throw ArrayIndexOutOfBoundsException.
         */
        public final String[] pageTitles;

        @Override
        public final Fragment getItem(int position) {
            // Positions 0 and 1 each get a new VideoFragment; any other position gets null.
            if (position == 0) {
                return (Fragment) (new VideoFragment());
            } else {
                if (position == 1) {
                    return (Fragment) (new VideoFragment());
                }

                return null;
            }
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return this.pageTitles[position];
        }

        public ViewPagerAdapter(FragmentManager fm) {
            // Behavior 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT. The titles are
            // read from OwnGallary.this resources, so the adapter must be built once the activity
            // has a context, as onCreate does.
            super(fm, 0);
            this.pageCount = 0;
            this.pageTitles = new String[]{OwnGallary.this.getResources().getString(R.string.images), OwnGallary.this.getResources().getString(R.string.video)};
            // pageCount ends at 2, matching the length of pageTitles, so the pager never asks
            // getPageTitle for an index past the array.
            this.pageCount = 2;
        }

        public int pageCount;
    }
}
