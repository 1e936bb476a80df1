// Stand-in for the Vungle/Liftoff ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd implements BaseAd {
    private RewardedAdListener listener;

    public RewardedAd(Context context, String placementId, AdConfig config) {
    }

    public void setAdListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void load(String bid) {
        if (listener != null) listener.onAdFailedToLoad(this, new VungleError("no ad: Vungle is not served in this build"));
    }

    public boolean canPlayAd() {
        return false;
    }

    public void play(Context context) {
    }
}
