/*
 * Listener for cached full ads whose load and failure callbacks do nothing.
 */
package engine.onboarding.normalonboarding

import engine.app.listener.OnCacheFullAdLoaded

internal class TutorialActivityTutorialAdListener : OnCacheFullAdLoaded {

    override fun onAdLoaded() {
    }

    override fun onAdFailed() {
    }
}
