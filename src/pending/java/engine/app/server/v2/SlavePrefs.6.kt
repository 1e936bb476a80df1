package engine.app.server.v2

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v4.AdsProviders

object SlavePrefs {
    /**
     * Every accessor below reads this, so calling any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    // Game provider helpers
    fun getGameProvidersResponceArrayList(): ArrayList<GameProvidersResponce> {
        // A missing key falls back to "[]", which parses to an empty list rather than null.
        val json = prefs.getString("game_providers_list", "[]")
        // The anonymous TypeToken subclass keeps the element type at runtime; with a plain class
        // literal Gson would build LinkedTreeMap elements instead of GameProvidersResponce.
        // Malformed stored JSON throws JsonSyntaxException here.
        return Gson().fromJson(json, object : TypeToken<ArrayList<GameProvidersResponce>>() {}.type)
    }

    // IAP cross/subscription helpers
    fun getIap_page_Cross_Status(): String? = prefs.getString("iap_page_Cross_Status", "NA")

    /**
     * Stored as an Int, unlike the string-typed IAP values below; if this key was written as a
     * string, getInt throws ClassCastException.
     */
    val IAP_CROSS_LIMIT: Int
        get() = prefs.getInt("IAP_CROSS_LIMIT", 0)

    /**
     * These values are kept as strings, so callers parse them; an absent key gives "" rather than
     * null.
     */
    val iap_cross_count: String?
        get() = prefs.getString("iap_cross_count", "")

    val iap_cross_threshold: String?
        get() = prefs.getString("iap_cross_threshold", "")

    val iap_retention_days: String?
        get() = prefs.getString("iap_retention_days", "")

    val iap_cross_threshold_toggle: String?
        get() = prefs.getString("iap_cross_threshold_toggle", "")

    val iap_retention_days_toggle: String?
        get() = prefs.getString("iap_retention_days_toggle", "")

    val iap_subs_exp_time_toggle: String?
        get() = prefs.getString("iap_subs_exp_time_toggle", "")

    val iapsubsexptime: String?
        get() = prefs.getString("iap_subs_exp_time", "")

    /**
     * Defaults to "3" when absent, not "" like its neighbours.
     */
    val iap_prompt_text: String?
        get() = prefs.getString("iap_prompt_text", "3")

    // InApp helpers
    fun gettimernotificationCards(): ArrayList<NotificationCard> {
        val json = prefs.getString("timer_notification_cards", "[]")
        return Gson().fromJson(json, object : TypeToken<ArrayList<NotificationCard>>() {}.type)
    }
    fun getNotification_cards(): java.util.ArrayList<NotificationCard> {
        val json = prefs.getString("notification_cards", "[]")
        return com.google.gson.Gson().fromJson(json, object : TypeToken<ArrayList<NotificationCard>>() {}.type)
    }
    fun getInappHistoryCards(): java.util.ArrayList<NotificationCard> {
        val json = prefs.getString("inapp_history_cards", "[]")
        return com.google.gson.Gson().fromJson(json, object : TypeToken<ArrayList<NotificationCard>>() {}.type)
    }
    fun getInappClosedKeys(): java.util.ArrayList<String> {
        val json = prefs.getString("inapp_closed_keys", "[]")
        return com.google.gson.Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }
    /**
     * 0L when absent, so a zero end time means no offer end time has been stored.
     */
    fun getMinuteOfferEndTimeMillis(): Long {
        return prefs.getLong("minute_offer_end_time_millis", 0L)
    }
    fun getMinuteOfferBaseTime(): Long {
        return prefs.getLong("minute_offer_base_time", 0L)
    }
    fun getLastOfferConfigKey(): String? {
        return prefs.getString("last_offer_config_key", "")
    }

    fun getIsoffer(): String? {
        // The flag is kept as a string; an absent key reads as "false", so callers compare text
        // rather than read a Boolean.
        return prefs.getString("is_offer", "false")
    }
    fun getMinutesafterinstallation(): String? {
        return prefs.getString("minutes_after_installation", "")
    }

    fun getMoreFeatureList(): ArrayList<MoreFeature> {
        val json = prefs.getString("more_feature_list", "[]")
        return Gson().fromJson(json, object : TypeToken<ArrayList<MoreFeature>>() {}.type)
    }

    val inappExperimentStatus: String?
        get() = prefs.getString("INAPP_EXPERIMENT_STATUS", "")

    val inappExperimentStartDate: String?
        get() = prefs.getString("INAPP_EXPERIMENT_START_DATE", "")

    val inappExperimentEndDate: String?
        get() = prefs.getString("INAPP_EXPERIMENT_END_DATE", "")

    val inappExperimentIsTimer: String?
        get() = prefs.getString("INAPP_EXPERIMENT_ISTIMER", "")

    val inappExperimentBannerId: String?
        get() = prefs.getString("INAPP_EXPERIMENT_BANNERID", "")

    val inappExperimentType: String?
        get() = prefs.getString("INAPP_EXPERIMENT_TYPE", "")

    val inappExperimentId: String?
        get() = prefs.getString("INAPP_EXPERIMENT_ID", "")

    val inappIsShowFeatureIcon: String?
        get() = prefs.getString("INAPP_IS_SHOW_FEATURE_ICON", "")

    val inappIsDontShowButton: String?
        get() = prefs.getString("INAPP_IS_DONTSHOW_BUTTON", "")

    val inappShowCount: String?
        get() = prefs.getString("INAPP_SHOW_COUNT", "")

    /**
     * Defaults to "3" when absent, unlike the other in-app values that default to "".
     */
    val inappContinueBtnTimer: String?
        get() = prefs.getString("INAPP_CONTINUE_BTN_TIMER", "3")

    val inappTheme2PremiumDefault: String?
        get() = prefs.getString("INAPP_THEME2_PREMIUM_DEFAULT", "")

    val inappTheme2OfferIcon: String?
        get() = prefs.getString("INAPP_THEME2_OFFER_ICON", "")

    val inappPublicKey: String?
        get() = prefs.getString("INAPP_PUBLIC_KEY", "")

    val inappShowAfterLaunch: String?
        get() = prefs.getString("INAPP_SHOW_AFTER_LAUNCH", "")

    val inappThemeType: String?
        get() = prefs.getString("INAPP_THEME_TYPE", "")

    val inappIsShowIcon: String?
        get() = prefs.getString("INAPP_IS_SHOW_ICON", "")

    val inappTopTitle: String?
        get() = prefs.getString("INAPP_TOP_TITLE", "")

    val inappVideoUrl: String?
        get() = prefs.getString("INAPP_VIDEO_URL", "")

    val inappThumbUrl: String?
        get() = prefs.getString("INAPP_THUMB_URL", "")

    val inappBackgroundUrl: String?
        get() = prefs.getString("INAPP_BACKGROUND_URL", "")

    val inappBenefitTitle: String?
        get() = prefs.getString("INAPP_BENEFIT_TITLE", "")

    val inappBenefitSubtitle: String?
        get() = prefs.getString("INAPP_BENEFIT_SUBTITLE", "")

    // MoreApp helpers
    val moreAppStartDate: String?
        get() = prefs.getString("MOREAPP_start_date", "")

    val moreAppNavigation: String?
        get() = prefs.getString("MOREAPP_navigation", "")

    val moreAppImageUrl: String?
        get() = prefs.getString("MOREAPP_IMAGE_URL", "")

    val moreAppSubText: String?
        get() = prefs.getString("MOREAPP_SUBTEXT", "")

    val moreAppText: String?
        get() = prefs.getString("MOREAPP_TEXT", "")

    val moreAppPromptText: String?
        get() = prefs.getString("MOREAPP_prompttext", "")

    val moreAppMoreUrl: String?
        get() = prefs.getString("MOREAPP_moreurl", "")

    // Launch helpers
    fun getLaunchNonRepeatCount(): List<LaunchNonRepeatCount> {
        val json = prefs.getString("LAUNCH_NON_REPEAT_COUNT", "[]")
        // Gson returns null for an empty or "null" stored string; the elvis turns that into an
        // empty list, so this reader never hands back null.
        return Gson().fromJson<List<LaunchNonRepeatCount>>(json, object : TypeToken<List<LaunchNonRepeatCount>>() {}.type) ?: emptyList()
    }

    val launchRepeatExit: String?
        get() = prefs.getString("LAUNCH_REPEAT_EXIT", "")

    val launchRepeatRemoveAds: String?
        get() = prefs.getString("LAUNCH_REPEAT_REMOVEADS", "")

    val launchRepeatFullAds: String?
        get() = prefs.getString("LAUNCH_REPEAT_FULL_ADS", "")

    val launchRepeatRate: String?
        get() = prefs.getString("LAUNCH_REPEAT_RATE", "")

    val launchFullAdsStartDate: String?
        get() = prefs.getString("LAUNCH_FULL_ADS_start_date", "")

    val launchFullAdsNavigation: String?
        get() = prefs.getString("LAUNCH_FULL_ADS_navigation", "")

    /**
     * Defaults to "0" when absent, while the sibling navigation and start-date values default to
     * "".
     */
    val launchFullAdsShowAfter: String?
        get() = prefs.getString("LAUNCH_FULL_ADS_show_after", "0")

    // Ads generic providers
    fun getLaunchFullAdsProviders(): List<AdsProviders> {
        val json = prefs.getString("LAUNCH_FULL_ADS_providers", "[]")
        // Same rules as the other list readers: "[]" when absent, empty list on that default,
        // JsonSyntaxException on malformed JSON.
        return Gson().fromJson(json, object : TypeToken<List<AdsProviders>>() {}.type)
    }

    // Inline banner helpers
    fun getInlineBannerProviders(): List<AdsProviders> {
        val json = prefs.getString("INLINE_BANNER_providers", "[]")
        return Gson().fromJson(json, object : TypeToken<List<AdsProviders>>() {}.type)
    }

    val inlineBannerNavigation: String?
        get() = prefs.getString("INLINE_BANNER_navigation", "")

    val inlineBannerStartDate: String?
        get() = prefs.getString("INLINE_BANNER_start_date", "")

    val inlineBannerCallNative: String?
        get() = prefs.getString("INLINE_BANNER_call_native", "")

    // Native large helpers
    fun getNativeLargeProviders(): List<AdsProviders> {
        val json = prefs.getString("NATIVE_LARGE_providers", "[]")
        return Gson().fromJson(json, object : TypeToken<List<AdsProviders>>() {}.type)
    }

    val nativeLargeNavigation: String?
        get() = prefs.getString("NATIVE_LARGE_navigation", "")

    val nativeLargeStartDate: String?
        get() = prefs.getString("NATIVE_LARGE_start_date", "")

    val nativeLargeCallNative: String?
        get() = prefs.getString("NATIVE_LARGE_call_native", "")

    // Native medium helpers
    fun getNativeMediumProviders(): List<AdsProviders> {
        val json = prefs.getString("NATIVE_MEDIUM_providers", "[]")
        return Gson().fromJson(json, object : TypeToken<List<AdsProviders>>() {}.type)
    }

    val nativeMediumNavigation: String?
        get() = prefs.getString("NATIVE_MEDIUM_navigation", "")

    val nativeMediumStartDate: String?
        get() = prefs.getString("NATIVE_MEDIUM_start_date", "")

    val nativeMediumCallNative: String?
        get() = prefs.getString("NATIVE_MEDIUM_call_native", "")

    // In-page list
    fun getInlinePageList(): List<String> {
        val json = prefs.getString("INLINE_PAGE_LIST", "[]")
        // Holds plain strings, so the TypeToken only needs List<String>; an absent key yields an
        // empty list.
        return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }
}
