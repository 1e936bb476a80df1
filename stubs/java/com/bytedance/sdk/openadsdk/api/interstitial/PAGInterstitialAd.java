// Stand-in for the Pangle (PAG) ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

public class PAGInterstitialAd {
    public static void loadAd(String id, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        listener.onError(-1, "no ad: Pangle is not served in this build");
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
    }

    public void show(Activity activity) {
    }
}
