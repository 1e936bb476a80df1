/*
 * Click listener for the privious arrow. It delegates to showPrevious, which steps back one file,
 * or shows the same file again at index 0.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.view.View;

class GalleryStoryCaseActivity$2 implements View.OnClickListener {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$2(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GalleryStoryCaseActivity.showPrevious(this.activity);
    }
}
