// Stand-in for the Vungle/Liftoff ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.vungle.ads;

public class VungleAdSize {
    public static final VungleAdSize BANNER = new VungleAdSize(320, 50);
    public static final VungleAdSize MREC = new VungleAdSize(300, 250);
    public final int width;
    public final int height;

    public VungleAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
