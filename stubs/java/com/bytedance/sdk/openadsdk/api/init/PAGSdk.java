// Stand-in for the Pangle (PAG) ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initialized;

    public static boolean isInitSuccess() {
        return initialized;
    }

    // Nothing to set up: init succeeds, and each ad load then answers "no ad".
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        initialized = true;
        callback.success();
    }
}
