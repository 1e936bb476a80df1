/*
 * Pager adapter whose pages come from fields set by the caller: position 0 gives chatFragment, 1
 * gives statusFragment and 2 gives noCropActivity. titles supplies both the page count and the tab
 * labels.
 */
package com.valtetor.unseen.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.nocrop.activity.NoCropMainActivity;
import com.valtetor.unseen.fragment.ChatFragment;
import com.valtetor.unseen.whatsappstatus.status11.wastatus.WAStatusFragment;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;
    public ChatFragment chatFragment;
    public WAStatusFragment statusFragment;
    public NoCropMainActivity noCropActivity;

    public HomeViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return this.chatFragment;
            case 1:
                return this.statusFragment;
            case 2:
                return this.noCropActivity;
            default:
                // Positions past 2 return null, and getCount follows titles.length. A titles array
                // longer than three entries would ask for pages this method cannot supply.
                return null;
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed directly, so a position beyond its length throws.
        return titles[position];
    }
}
