package engine.app.server.v2

import android.content.SharedPreferences

/**
 * String settings kept in one SharedPreferences store under fixed keys.
 */
class SlavePrefs {
    /**
     * These helpers only stage a change on the caller's editor. Nothing persists until that editor
     * is applied or committed, so several puts can share one write.
     */
    private fun putRewardedVideoFreeUseCount(s: String?, editor: SharedPreferences.Editor) {
        // A null value removes the key, so later reads get the reader's default instead of a
        // stored null.
        editor.putString("REWARDED_VIDEO_freeusecount", s)
    }

    private fun putRewardedVideoNavigation(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_navigation", s)
    }

    private fun putRewardedVideoPerDayLimit(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_perdaylimit", s)
    }

    private fun putRewardedVideoProviders(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_providers", s)
    }

    private fun putRewardedVideoStartDate(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_start_date", s)
    }

    private fun putRewardedVideoStatus(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_status", s)
    }

    private fun putShareText(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("SHARE_TEXT", s)
    }

    private fun putShareUrl(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("SHARE_URL", s)
    }

    private fun putShowOnboardingFulladsOnPage(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("showOnboardingFulladsOnPage", s)
    }

    private fun putShowoffertimer(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("show_offer_timer", s)
    }

    private fun putSplashCachingTiming(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("SPLASH_CACHING_TIMING", s)
    }

    private fun putTopBannerCallNative(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_call_native", s)
    }

    private fun putTopBannerCollapsible(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_collapsible", s)
    }

    private fun putTopBannerNavigation(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_navigation", s)
    }

    private fun putTopBannerProviders(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_providers", s)
    }

    private fun putTopBannerStartDate(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_start_date", s)
    }

    private fun putUpdatesAppUrl(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("UPDATES_appurl", s)
    }

    private fun putUpdatesNavigation(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("UPDATES_navigation", s)
    }

    private fun putUpdatesPromptText(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("UPDATES_prompttext", s)
    }

    private fun putUpdatesStartDate(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("UPDATES_start_date", s)
    }

    private fun putUpdatesUpdateType(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("UPDATES_updateTYPE", s)
    }

    private fun putUpdatesVersion(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("UPDATES_version", s)
    }

    // Runs the given changes on a fresh editor and applies them asynchronously.
    private fun edit(function: SharedPreferences.Editor.() -> Unit) {
        val editor = prefs.edit()
        function(editor)
        // Reads through prefs see the changes at once. A failed disk write is not reported here.
        editor.apply()
    }

    fun getAboutDetailDescription(): String? {
        // Returns "" when the key is absent. Throws ClassCastException if the key holds a
        // non-String value.
        return prefs.getString("ABOUTDETAIL_DESCRIPTION", "")
    }

    fun getAboutDetailFacebook(): String? {
        return prefs.getString("ABOUTDETAIL_FACEBOOK", "")
    }

    companion object {
        /**
         * Shared by every SlavePrefs instance; reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var prefs: SharedPreferences
    }
}
