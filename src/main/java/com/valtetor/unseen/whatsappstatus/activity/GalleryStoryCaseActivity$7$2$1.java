/*
 * Posted by the story button's Yes handler 800 ms after the send intent starts. It opens
 * TutorialActivity using the activity held by the outer listener.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.content.Intent;

class GalleryStoryCaseActivity$7$2$1 implements Runnable {
    public final GalleryStoryCaseActivity$7 shareClickListener;

    public GalleryStoryCaseActivity$7$2$1(GalleryStoryCaseActivity$7 shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public final void run() {
        Intent i = new Intent(this.shareClickListener.activity, TutorialActivity.class);
        this.shareClickListener.activity.startActivity(i);
    }
}
