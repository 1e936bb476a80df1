// Stand-in for the Pangle (PAG) ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PAGNativeAd {
    public static void loadAd(String id, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        listener.onError(-1, "no ad: Pangle is not served in this build");
    }

    public PAGNativeAdData getNativeAdData() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews, View dislikeView,
            PAGNativeAdInteractionListener listener) {
    }
}
