/*
 * Supplies tutorial pages to a ViewPager: the page count comes from pageCount, and every page is a
 * fresh Card5 fragment.
 */
package com.valtetor.unseen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtetor.unseen.tutorial.fragment.Card5;

public class TutorialAdapter extends FragmentPagerAdapter {

    public int pageCount;


    @Override
    public int getCount() {
        return this.pageCount;
    }


    public TutorialAdapter(FragmentManager fragmentManager,int i) {
        super(fragmentManager, i);
    }

    @Override
    public Fragment getItem(int i) {
        // Every position, whatever i is, gets a new Card5 instance.
        return new Card5();
    }
}
