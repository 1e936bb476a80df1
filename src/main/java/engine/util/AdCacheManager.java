package engine.util;

import com.vungle.ads.VungleBannerView;

// The last medium-rectangle banner that loaded, kept to be shown again while a new one loads.
public class AdCacheManager {
    public static VungleBannerView a;
}
