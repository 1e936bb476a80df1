// Stand-in for the Vungle/Liftoff ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.vungle.ads;

import android.content.Context;

public class VungleAds {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    // Nothing to set up: init succeeds, and each ad load then answers "no ad".
    public static void init(Context context, String appId, InitializationListener listener) {
        initialized = true;
        listener.onSuccess();
    }
}
