// Stand-in for the Vungle/Liftoff ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBannerView extends FrameLayout implements BaseAd {
    private BannerAdListener listener;

    public VungleBannerView(Context context, String placementId, VungleAdSize size) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load(String bid) {
        if (listener != null) listener.onAdFailedToLoad(this, new VungleError("no ad: Vungle is not served in this build"));
    }
}
