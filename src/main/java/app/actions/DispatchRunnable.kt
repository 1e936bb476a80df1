package app.actions

import engine.app.inappmessage.SwipeDismissLayout
import engine.app.listener.OnCacheFullAdLoaded
import engine.app.serviceprovider.AppLovinMaxAdsListener

/**
 * Each instance stands in for one posted task, with target cast to the type its kind expects. Any
 * kind other than 0 and 24 treats target as OnCacheFullAdLoaded. (Kinds 1–23 and 25, library-internal
 * tasks, are left out of the build: see README.)
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
        // Does nothing when no dismiss callback is set.
        0 -> { (target as SwipeDismissLayout).onDismissed?.invoke() }
        24 -> { AppLovinMaxAdsListener.runDeferred(target as AppLovinMaxAdsListener) }
        else -> { (target as OnCacheFullAdLoaded).onAdLoaded() }
        }
    }
}
