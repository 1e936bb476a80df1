/*
 * Holds two shared lists in one lazily created instance that any class can reach through
 * getInstance. StatusPreviewClickListener stores its list in mediaList.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import java.util.List;

public class AllMediaListingImage_singleton {
    public List mediaList;
    public List otherList;

    public static AllMediaListingImage_singleton instance;

    public static AllMediaListingImage_singleton getInstance() {
        if (instance == null)
            synchronized (AllMediaListingImage_singleton.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new AllMediaListingImage_singleton();
                }
            }
        return instance;
    }
}
