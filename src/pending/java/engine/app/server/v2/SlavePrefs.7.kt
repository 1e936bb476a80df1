package engine.app.server.v2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import engine.app.server.v4.AdsProviders

// Typed access to the values stored in the "engine_slave_config" preferences file.
object SlavePrefs {

    /**
     * Every getter and setter reads this, so calling any of them before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * Must run before any other member is used. A second call just points at the same private file
     * again.
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences("engine_slave_config", Context.MODE_PRIVATE)
    }

    val updatesStartDate: String? get() = prefs.getString("UPDATES_start_date", "")
    val updatesUpdateType: String? get() = prefs.getString("UPDATES_updateTYPE", "")
    val updatesAppUrl: String? get() = prefs.getString("UPDATES_appurl", "")
    val updatesVersion: String? get() = prefs.getString("UPDATES_version", "")
    val updatesPromptText: String? get() = prefs.getString("UPDATES_prompttext", "")
    val updatesNavigation: String? get() = prefs.getString("UPDATES_navigation", "")

    val rateAppStartDate: String? get() = prefs.getString("RATE_APP_start_date", "")
    val rateAppRateAppText: String? get() = prefs.getString("RATE_APP_rateapptext", "")
    val rateAppRateUrl: String? get() = prefs.getString("RATE_APP_rateurl", "")
    val rateAppHeaderText: String? get() = prefs.getString("RATE_APP_HEADER_TEXT", "")
    val rateAppButtonText: String? get() = prefs.getString("RATE_APP_BUTTON_TEXT", "")
    val rateAppBgColor: String? get() = prefs.getString("RATE_APP_BG_COLOR", "")
    /**
     * This is the only link here with a non-empty default, so the getter never returns an empty
     * value for a missing key.
     */
    val rateAppAppUrl: String? get() = prefs.getString("RATE_APP_appurl", "https://play.google.com/store/apps/developer?id=ExampleStudio")
    val rateAppTextColor: String? get() = prefs.getString("RATE_APP_TEXT_COLOR", "")
    val rateAppButtonBg: String? get() = prefs.getString("RATE_APP_BUTTON_BG", "")
    val rateAppButtonTextColor: String? get() = prefs.getString("RATE_APP_BUTTON_TEXT_COLOR", "")
    val rateAppNavigation: String? get() = prefs.getString("RATE_APP_navigation", "")

    val topBannerNavigation: String? get() = prefs.getString("TOP_BANNER_navigation", "")
    /**
     * Each provider list is parsed anew with a fresh Gson on every read. When the key is absent
     * the "[]" default gives an empty list. A stored value that is not valid JSON makes the getter
     * throw instead of falling back.
     */
    val topBannerProviders: List<AdsProviders>
        get() = Gson().fromJson(prefs.getString("TOP_BANNER_providers", "[]"), object :
            TypeToken<List<AdsProviders>>() {}.type)
    val topBannerStartDate: String? get() = prefs.getString("TOP_BANNER_start_date", "")
    /**
     * Flags like this are stored as the text "true" or "false", not as booleans, so callers must
     * compare strings.
     */
    val topBannerCollapsible: String? get() = prefs.getString("TOP_BANNER_collapsible", "false")
    val topBannerCallNative: String? get() = prefs.getString("TOP_BANNER_call_native", "")

    val appOpenAdsStatus: String? get() = prefs.getString("APPOPEN_ADS_status", "")
    val appOpenAdsNavigation: String? get() = prefs.getString("APPOPEN_ADS_navigation", "")
    val appOpenStartDate: String? get() = prefs.getString("APPOPEN_ADS_start_date", "")
    val appOpenAdsProviders: List<AdsProviders>
        get() = Gson().fromJson(prefs.getString("APPOPEN_ADS_providers", "[]"),
            object : TypeToken<List<AdsProviders>>() {}.type)

    val rectangleBannerStartDate: String? get() = prefs.getString("RECTANGLE_BANNER_start_date", "")
    val rectangleBannerProviders: List<AdsProviders>
        get() = Gson().fromJson(prefs.getString("RECTANGLE_BANNER_providers", "[]"), object :
            TypeToken<List<AdsProviders>>() {}.type)
    val rectangleBannerNavigation: String? get() = prefs.getString("RECTANGLE_BANNER_navigation", "")
    val rectangleBannerCallNative:String? get() = prefs.getString("RECTANGLE_BANNER_call_native", "")

    val onboardFullAdsProviders: List<AdsProviders>
        get() = Gson().fromJson(prefs.getString("ONBOARD_FULL_ADS_providers","[]"),
            object: TypeToken<List<AdsProviders>>(){}.type)

    /**
     * Defaults to "3", the same as showOnboardingFulladsOnPage, but the two read separate keys and
     * are set separately.
     */
    val onboardFullAdsNavigation: String? get() = prefs.getString("ONBOARD_FULL_ADS_navigation", "3")
    val onboardFullAdsStartDate: String? get() = prefs.getString("ONBOARD_FULL_ADS_start_date", "")

    val onboardBannerStartDate: String? get() = prefs.getString("ONBOARD_BANNER_start_date", "")
    val onboardBannerNavigation: String? get() = prefs.getString("ONBOARD_BANNER_navigation", "")
    val onboardBannerProviders: List<AdsProviders>
        get() = Gson().fromJson(prefs.getString("ONBOARD_BANNER_providers","[]"),
            object:
                TypeToken<List<AdsProviders>>(){}.type)
    val onboardBannerCollapsible: String? get() =
        prefs.getString("ONBOARD_BANNER_collapsible", "false")
    /**
     * Occurrence is kept as text with a default of "1", while the last reset below is stored as an
     * Int.
     */
    val onboardBannerOccurrence: String? get() =
        prefs.getString("ONBOARD_BANNER_OCCURRENCE","1")
    val onboardBannerResetOccurrenceDays:String? get()=
        prefs.getString("ONBOARD_BANNER_RESET_OCCURRENCE_DAYS","")
    val onboardBannerCallNative: String? get() = prefs.getString("ONBOARD_BANNER_call_native", "")
    /**
     * Stored with putInt, so it must keep being written by setOnboardBannerLastResetOccurrence and
     * never as a string under this key.
     */
    val onboardBannerLastResetOccurrence: Int
        get() = prefs.getInt("ONBOARD_BANNER_LAST_RESET_OCCURRENCE", 0)

    val removeAdsBgColor: String? get() = prefs.getString("REMOVE_ADS_BGCOLOR", "")
    val removeAdsDescription: String? get() = prefs.getString("REMOVE_ADS_DESCRIPTION", "")
    val removeAdsTextColor: String? get() = prefs.getString("REMOVE_ADS_TEXTCOLOR", "")

    /**
     * The status flag is text too, defaulting to "false".
     */
    val rewardedVideoStatus: String? get() = prefs.getString("REWARDED_VIDEO_status", "false")
    val rewardedVideoNavigation: String? get() = prefs.getString("REWARDED_VIDEO_navigation", "")
    val rewardedVideoStartDate: String? get() = prefs.getString("REWARDED_VIDEO_start_date", "")
    /**
     * Absent values read as the text "false", not a number, so callers that parse a count must
     * handle that text.
     */
    val rewardedVideoFreeUseCount: String? get() = prefs.getString("REWARDED_VIDEO_freeusecount", "false")
    /**
     * Same "false" fallback as the free use count, despite holding a per-day limit.
     */
    val rewardedVideoPerDayLimit: String? get() = prefs.getString("REWARDED_VIDEO_perdaylimit", "false")
    val rewardedVideoProviders: List<AdsProviders>
        get() = Gson().fromJson(prefs.getString("REWARDED_VIDEO_providers", "[]"),
            object : TypeToken<List<AdsProviders>>() {}.type)

    /**
     * Default "7" is returned as text; callers convert it themselves.
     */
    val splashCachingTiming: String? get() = prefs.getString("SPLASH_CACHING_TIMING", "7")


    /**
     * Timestamps are Longs where 0 means no start time has been recorded.
     */
    val retentionOfferStartTime: Long
        get() = prefs.getLong("retention_offer_start_time", 0)
    val offerStartTime: Long get() = prefs.getLong("offer_start_time", 0)


    /**
     * Expiry values are text defaulting to "", so an unset expiry reads as empty rather than zero.
     */
    val offerexpminutes: String? get() = prefs.getString("offer_exp_minutes", "")
    val offerexpdays: String? get() = prefs.getString("offer_exp_days", "")
    val offermode: String? get() = prefs.getString("offermode", "")
    val showoffertimer: String? get() = prefs.getString("show_offer_timer", "false")
    /**
     * Premium state is a string flag, while the offer and notification flags below are real
     * booleans.
     */
    val is_premium: String? get() = prefs.getString("is_premium", "false")
    val offerTimeExceedP2P: Boolean get() = prefs.getBoolean("offerTimeExceedP2P", false)
    val retention_prompt_toggle: String? get() = prefs.getString("retention_prompt_toggle", "")

    val is_rateapp: String? get() = prefs.getString("is_rateapp", "false")

    val rateTaskCompleteCount: Int get() = prefs.getInt("rate_task_complete_count", 0)
    val rateTaskShownCount: Int get() = prefs.getInt("rate_task_shown_count", 0)

    val isShowRetansionPrompt: Boolean get() = prefs.getBoolean("isShowRetansionPrompt", false)

    val isShowSubscriptionExpaireNotification: Boolean
        get() = prefs.getBoolean(
            "isShowSubscriptionExpaireNotification",
            false
        )
    val isLimitAlreadyExpaire: Boolean get() = prefs.getBoolean("isLimitAlreadyExpaire", false)
    val isShowRetensionNotification: Boolean
        get() = prefs.getBoolean("isShowRetensionNotification", false)

    val shareText: String?
        get() = prefs.getString("SHARE_TEXT", "")
    val shareUrl: String?
        get() = prefs.getString("SHARE_URL", "")
    /**
     * Android treats putString with a null value as removing the key, so passing null here makes
     * the getter fall back to its default.
     */
    fun setShareText(text: String?) { edit { it.putString("SHARE_TEXT", text) } }
    fun setShareUrl(url: String?) { edit { it.putString("SHARE_URL", url) } }

    /**
     * Read under a different key from onboardFullAdsNavigation even though both default to "3".
     */
    val showOnboardingFulladsOnPage: String?
        get() = prefs.getString("showOnboardingFulladsOnPage","3")

    fun setAboutDetailDescription(description: String?) { edit { it.putString("ABOUT_DETAIL_description", description) } }
    fun setAboutDetailFacebook(facebook: String?) { edit { it.putString("ABOUT_DETAIL_facebook", facebook) } }
    fun setAboutDetailFaq(faq: String?) { edit { it.putString("ABOUT_DETAIL_faq", faq) } }
    fun setAboutDetailInsta(insta: String?) { edit { it.putString("ABOUT_DETAIL_insta", insta) } }
    fun setAboutDetailOurApp(ourApp: String?) { edit { it.putString("ABOUT_DETAIL_ourapp", ourApp) } }
    fun setAboutDetailPrivacyPolicy(privacyPolicy: String?) { edit { it.putString("ABOUT_DETAIL_privacypolicy", privacyPolicy) } }
    fun setAboutDetailTermAndCond(termAndCond: String?) { edit { it.putString("ABOUT_DETAIL_termandcond", termAndCond) } }
    fun setAboutDetailTwitter(twitter: String?) { edit { it.putString("ABOUT_DETAIL_twitter", twitter) } }
    fun setAboutDetailWebsiteLink(websiteLink: String?) { edit { it.putString("ABOUT_DETAIL_websitelink", websiteLink) } }

    fun setAfterCall(afterCall: String?) { edit { it.putString("AFTER_CALL", afterCall) } }
    fun setAfter_call_Navigation(navigation: String?) { edit { it.putString("AFTER_CALL_navigation", navigation) } }
    /**
     * Lists are stored as Gson JSON text. The providers getters decode that text back with the
     * same List<AdsProviders> type.
     */
    fun setAfter_call_Providers(value: List<AdsProviders>) {
        val json: String = Gson().toJson(value)
        edit { it.putString("AFTER_CALL_providers", json) }
    }
    fun setAfter_call_StartDate(startDate: String?) { edit { it.putString("AFTER_CALL_start_date", startDate) } }
    fun setAfter_call_show_item(showItem: String?) { edit { it.putString("AFTER_CALL_show_item", showItem) } }

    fun setAppOpenAdsNavigation(navigation: String?) { edit { it.putString("APPOPEN_ADS_navigation", navigation) } }
    fun setAppOpenAdsProviders(value: List<AdsProviders>) {
        val json: String = Gson().toJson(value)
        edit { it.putString("APPOPEN_ADS_providers", json) }
    }
    fun setAppOpenAdsStartDate(startDate: String?) { edit { it.putString("APPOPEN_ADS_start_date", startDate) } }
    fun setAppOpenAdsStatus(status: String?) { edit { it.putString("APPOPEN_ADS_status", status) } }

    /**
     * Stored under the bare key "timeOut" with no prefix, so no other setting may use that key
     * name.
     */
    fun setBannerRectangleTimeOut(timeOut: String?) { edit { it.putString("timeOut", timeOut) } }

    /**
     * Written as JSON text. No getter in this object reads it back, so readers must decode the
     * same JSON shape.
     */
    fun setBillingPremiumResponseList(value: ArrayList<BillingPremium>) {
        val json: String = Gson().toJson(value)
        edit { it.putString("billing_premium_response_list", json) }
    }
    fun setBillingResponseList(value: ArrayList<Billing>) {
        val json: String = Gson().toJson(value)
        edit { it.putString("billing_response_list", json) }
    }

    fun setBottomBannerCallNative(callNative: String?) { edit { it.putString("BOTTOM_BANNER_call_native", callNative) } }
    fun setBottomBannerCollapsible(collapsible: String?) { edit { it.putString("BOTTOM_BANNER_collapsible", collapsible) } }

    /**
     * A null list is written as the JSON text null rather than removed, so the "[]" default of the
     * matching getter no longer applies afterwards.
     */
    fun setOnboardFullAdsProviders(providers: List<AdsProviders?>?) {
        val json: String = Gson().toJson(providers)
        edit { it.putString("ONBOARD_FULL_ADS_providers", json) }
    }

    fun setOnboardFullAdsNavigation(navigation: String?) { edit { it.putString("ONBOARD_FULL_ADS_navigation", navigation) } }
    fun setOnboardFullAdsStartDate(startDate: String?) { edit { it.putString("ONBOARD_FULL_ADS_start_date", startDate) } }

    fun setOnboardBannerStartDate(startDate: String?) { edit { it.putString("ONBOARD_BANNER_start_date", startDate) } }
    fun setOnboardBannerNavigation(navigation: String?) { edit { it.putString("ONBOARD_BANNER_navigation", navigation) } }
    fun setOnboardBannerProviders(providers: List<AdsProviders?>?) {
        val json: String = Gson().toJson(providers)
        edit { it.putString("ONBOARD_BANNER_providers", json) }
    }

    fun setOnboardBannerCollapsible(collapsible: String?) { edit { it.putString("ONBOARD_BANNER_collapsible", collapsible) } }
    fun setOnboardBannerOccurrence(occurrence: String?) { edit { it.putString("ONBOARD_BANNER_OCCURRENCE", occurrence) } }

    fun setOnboardBannerResetOccurrenceDays(days: String?) { edit { it.putString("ONBOARD_BANNER_RESET_OCCURRENCE_DAYS", days) } }
    fun setOnboardBannerCallNative(callNative: String?) { edit { it.putString("ONBOARD_BANNER_call_native", callNative) } }
    fun setOnboardBannerLastResetOccurrence(lastResetOccurrence: Int) { edit { it.putInt("ONBOARD_BANNER_LAST_RESET_OCCURRENCE", lastResetOccurrence) } }

    fun setShowOnboardingFulladsOnPage(pageNumber: String?) { edit { it.putString("showOnboardingFulladsOnPage", pageNumber) } }

    /**
     * Writes the same "is_premium" key read by is_premium, so only the text "true" or "false"
     * keeps both in agreement.
     */
    fun set_premium(isPremium: String?) { edit { it.putString("is_premium", isPremium) } }
    fun setRetentionOfferStartTime(startTime: Long) { edit { it.putLong("retention_offer_start_time", startTime) } }
    fun setOfferStartTime(startTime: Long) { edit { it.putLong("offer_start_time", startTime) } }

    fun set_rateapp(isRateApp: String?) { edit { it.putString("is_rateapp", isRateApp) } }
    /**
     * Reads the stored count and writes it back plus one. With no stored value the default 0 makes
     * the first call store 1.
     */
    fun setIncrementRateTaskCompleteCount() { edit { it.putInt("rate_task_complete_count", rateTaskCompleteCount + 1) } }
    /**
     * Same read-then-write as the complete count; 0 becomes 1 on the first call.
     */
    fun setIncrementRateTaskShownCount() { edit { it.putInt("rate_task_shown_count", rateTaskShownCount + 1) } }

    fun setIsLimitAlreadyExpaire(isLimitAlreadyExpaire: Boolean) { edit { it.putBoolean("isLimitAlreadyExpaire", isLimitAlreadyExpaire) } }

    fun setIsShowSubscriptionExpaireNotification(isShow: Boolean) { edit { it.putBoolean("isShowSubscriptionExpaireNotification", isShow) } }

    fun setIsShowRetansionPrompt(isShow: Boolean) { edit { it.putBoolean("isShowRetansionPrompt", isShow) } }

    fun setIsShowRetensionNotification(isShow: Boolean) { edit { it.putBoolean("isShowRetensionNotification", isShow) } }

    fun setRateAppStartDate(startDate: String?) { edit { it.putString("RATE_APP_start_date", startDate) } }

    fun setRateAppRateAppText(rateAppText: String?) { edit { it.putString("RATE_APP_rateapptext", rateAppText) } }

    fun setRateAppRateUrl(rateUrl: String?) { edit { it.putString("RATE_APP_rateurl", rateUrl) } }

    fun setRateAppHeaderText(headerText: String?) { edit { it.putString("RATE_APP_HEADER_TEXT", headerText) } }

    fun setRateAppButtonText(buttonText: String?) { edit { it.putString("RATE_APP_BUTTON_TEXT", buttonText) } }

    fun setRateAppBgColor(bgColor: String?) { edit { it.putString("RATE_APP_BG_COLOR", bgColor) } }

    fun setRateAppAppUrl(appUrl: String?) { edit { it.putString("RATE_APP_appurl", appUrl) } }

    fun setRateAppTextColor(textColor: String?) { edit { it.putString("RATE_APP_TEXT_COLOR", textColor) } }

    fun setRateAppButtonBg(buttonBg: String?) { edit { it.putString("RATE_APP_BUTTON_BG", buttonBg) } }

    fun setRateAppButtonTextColor(buttonTextColor: String?) { edit { it.putString("RATE_APP_BUTTON_TEXT_COLOR", buttonTextColor) } }

    fun setRateAppNavigation(navigation: String?) { edit { it.putString("RATE_APP_navigation", navigation) } }

}
