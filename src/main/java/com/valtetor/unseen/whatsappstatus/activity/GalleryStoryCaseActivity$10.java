package com.valtetor.unseen.whatsappstatus.activity;

/**
 * Posted by the save listener to call spv.resume() 2 seconds after the save.
 */
class GalleryStoryCaseActivity$10 implements Runnable {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$10(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.spv.resume();
    }
}
