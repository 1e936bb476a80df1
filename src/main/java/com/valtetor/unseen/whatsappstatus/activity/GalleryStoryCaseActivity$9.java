package com.valtetor.unseen.whatsappstatus.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener on the image. On release or a cancelled gesture it calls spv.resume() and shows
 * ll_parent, and every other action calls spv.pause().
 */
class GalleryStoryCaseActivity$9 implements View.OnTouchListener {
   public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$9(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        System.out.println("my touuch count " + event.getAction());
        System.out.println("my touuch count1212 " + event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
             this.activity.spv.resume();
               this.activity.ll_parent.setVisibility(View.VISIBLE);
                break;
            default:
               this.activity.spv.pause();
                break;
        }
        // Returning false leaves the event unconsumed, so the image view's own touch handling
        // still runs.
        return false;
    }
}
