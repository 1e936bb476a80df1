// Stand-in for the Vungle/Liftoff ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vungle.ads.internal.ui.view.MediaView;

import java.util.List;

public class NativeAd implements BaseAd {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load(String bid) {
        if (listener != null) listener.onAdFailedToLoad(this, new VungleError("no ad: Vungle is not served in this build"));
    }

    public void registerViewForInteraction(FrameLayout rootView, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
    }

    public String getAdTitle() { return ""; }

    public String getAdBodyText() { return ""; }

    public Double getAdStarRating() { return null; }

    public String getAdCallToActionText() { return ""; }

    public boolean hasCallToAction() { return false; }
}
