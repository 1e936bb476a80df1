/*
 * Click listener for the next arrow. It delegates to showNext, which moves forward one file or
 * finishes the activity at the last index.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.view.View;

class GalleryStoryCaseActivity$3 implements View.OnClickListener {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$3(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GalleryStoryCaseActivity.showNext(this.activity);
    }
}
