/*
 * Pager adapter for two fixed tabs, titled stories and saved gallery, that supplies no fragment
 * for either page.
 */
package com.rennelia.whatsdelete.whatsappstatus.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class StoryViewPagerAdapter extends FragmentPagerAdapter {  //still FragmentPagerAdapter Deprecated here

    protected StoryViewPagerAdapter() {
        // Passes a null fragment manager and behavior value 0 to the superclass.
        super(null, 0);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for every position.
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two titles below.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position==0) return "WA Stories";
        else if(position==1) return "Saved Gallery";
        else return "";
    }

}
