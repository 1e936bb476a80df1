/*
 * Updates the tutorial controls when the pager settles on a page: it sets the next button's text
 * and selects one of the two indicator circles. The scroll callbacks are left empty.
 */
package com.valtetor.unseen.tutorial;

import androidx.viewpager.widget.ViewPager;

import com.valtetor.unseen.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final TutorialActivity activity;

    public PageChangeListener(TutorialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 shows "next" with circle one selected; page 1 shows "allow" with circle two
        // selected; any other position leaves the views unchanged.
        switch (position) {
            case 0:
                activity.nextButton.setText(activity.getResources().getString(R.string.next));
                activity.card1Image.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_tutorial_select));
                activity.card2Image.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_tutorial_unselect));
                break;
            case 1:
                activity.nextButton.setText(activity.getResources().getString(R.string.allow));
                activity.card2Image.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_tutorial_select));
                activity.card1Image.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_tutorial_unselect));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
