// Stand-in for the Pangle (PAG) ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

public class PAGBannerAd {
    public static void loadAd(String id, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        listener.onError(-1, "no ad: Pangle is not served in this build");
    }

    public View getBannerView() {
        return null;
    }

    public void destroy() {
    }
}
