// Stand-in for the Vungle/Liftoff ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.vungle.ads;

public interface NativeAdListener extends BaseAdListener {
}
