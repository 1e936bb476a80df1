/*
 * Handles touches on ll_parent through the five OXSwipe callbacks. Three of them hide ll_parent,
 * two move to another file through the activity's static showNext and showPrevious, and c toggles
 * pause. The paused flag it flips lives on the activity.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.view.View;

import com.onurciner.oxswipe.OXSwipe;

class GalleryStoryCaseActivity$1 extends OXSwipe {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$1(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

        this.activity.ll_parent.setVisibility(View.GONE);
    }

    @Override
    public final void b() {

        GalleryStoryCaseActivity.showNext(this.activity);
    }

    @Override
    public final void c() {

        // paused flips on each call: when true spv resumes, otherwise spv pauses. ll_parent ends
        // up hidden in both cases.
        if (this.activity.paused) {
            System.out.println("i m herer f0r n touched199982");
            this.activity.spv.resume();
            this.activity.paused = false;

        } else {

            this.activity.spv.pause();
            this.activity.ll_parent.setVisibility(View.GONE);
            this.activity.paused = true;
        }
        this.activity.ll_parent.setVisibility(View.GONE);
    }

    @Override
    public final void d() {

        GalleryStoryCaseActivity.showPrevious(this.activity);
    }

    @Override
    public final void e() {

        this.activity.ll_parent.setVisibility(View.GONE);
    }
}
