package engine.app.server.v2

import android.content.SharedPreferences
import com.google.gson.GsonBuilder

/**
 * Every setter here only stages a put on the editor it is given and never calls apply or commit.
 * Values reach storage when the caller applies that editor. Staging many values and then applying
 * once writes them together. The same editor must be one opened on the file whose readers expect
 * these keys.
 */
object SlavePrefs {

    private const val PREF_NAME = "engine_slave_config"
    private var prefs: SharedPreferences? = null

    /**
     * Each public setter passes its arguments unchanged to a private setter that stages a single
     * key. There is no validation or trimming, so an empty string is stored as an empty string and
     * the key is not removed.
     */
    fun setAboutDetailInsta2(value: String, editor: SharedPreferences.Editor) =
        _set_aboutDetailInsta(value, editor)
    fun setAfterCallNavigation(value: String, editor: SharedPreferences.Editor) =
        _set_after_call_Navigation(value, editor)
    fun setRemoveAdsBgColor2(value: String, editor: SharedPreferences.Editor) =
        _set_removeAdsBgColor(value, editor)
    fun setInappShowCount2(value: String, editor: SharedPreferences.Editor) =
        _set_inappShowCount(value, editor)
    fun setInappBenefitTitle2(value: String, editor: SharedPreferences.Editor) =
        _set_inappBenefitTitle(value, editor)
    /**
     * This is one of the few int-typed entries. It is stored with putInt, so reading
     * IAP_CROSS_LIMIT with getString throws ClassCastException, as SharedPreferences does for any
     * type mismatch.
     */
    fun setIapCrossLimit(value: Int, editor: SharedPreferences.Editor) =
        _set_IAP_CROSS_LIMIT(value, editor)
    fun setFullAdsStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_fullAdsStartDate(value, editor)
    fun setInappIsShowFeatureIcon2(value: String, editor: SharedPreferences.Editor) =
        _set_inappIsShowFeatureIcon(value, editor)
    fun setRateAppStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppStartDate(value, editor)
    fun setRewardedVideoNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoNavigation(value, editor)
    fun setAppOpenAdsProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_appOpenAdsProviders(value, editor)
    fun setAfterCallStartDate(value: String, editor: SharedPreferences.Editor) =
        _set_after_call_StartDate(value, editor)
    fun setIapCrossThreshold(value: String, editor: SharedPreferences.Editor) =
        _set_iap_cross_threshold(value, editor)
    fun setCpNavigationCount2(value: String, editor: SharedPreferences.Editor) =
        _set_cpNavigationCount(value, editor)
    fun setRateAppBgColor2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppBgColor(value, editor)
    fun setExitAppList2(value: String, editor: SharedPreferences.Editor) =
        _set_exitAppList(value, editor)
    fun setExitTopBannerHeader2(value: String, editor: SharedPreferences.Editor) =
        _set_exitTopBannerHeader(value, editor)

    fun setShareUrl2(value: String, editor: SharedPreferences.Editor) =
        _set_shareUrl(value, editor)
    fun setFullAdsPageEventList2(value: String, editor: SharedPreferences.Editor) =
        _set_fullAdsPageEventList(value, editor)
    fun setCpPackageName2(value: String, editor: SharedPreferences.Editor) =
        _set_cpPackageName(value, editor)
    fun setLaunchFullAdsStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_launchFullAdsStartDate(value, editor)
    fun setDailyCreditThreshold2(value: String, editor: SharedPreferences.Editor) =
        _set_dailyCreditThreshold(value, editor)
    fun setNativeMediumNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_nativeMediumNavigation(value, editor)
    fun setIapCrossCount(value: String, editor: SharedPreferences.Editor) =
        _set_iap_cross_count(value, editor)
    fun setIsPremium(value: String, editor: SharedPreferences.Editor) =
        _set_is_premium(value, editor)
    fun setAppOpenAdsStatus2(value: String, editor: SharedPreferences.Editor) =
        _set_appOpenAdsStatus(value, editor)
    /**
     * Takes a list of any element type and stores it as JSON text, not as a string set.
     */
    fun setInappClosedKeys2(
        value: ArrayList<*>,
        editor: SharedPreferences.Editor
    ) = _set_inappClosedKeys(value, editor)

    fun setInappTopTitle2(value: String, editor: SharedPreferences.Editor) =
        _set_inappTopTitle(value, editor)

    fun setInappBackgroundUrl2(value: String, editor: SharedPreferences.Editor) =
        _set_inappBackgroundUrl(value, editor)

    fun setRewardedVideoStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoStartDate(value, editor)

    fun setInappPublicKey2(value: String, editor: SharedPreferences.Editor) =
        _set_inappPublicKey(value, editor)

    fun setTopBannerProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerProviders(value, editor)

    fun setMoreAppPromptText2(value: String, editor: SharedPreferences.Editor) =
        _set_moreAppPromptText(value, editor)

    fun setAboutDetailTwitter2(value: String, editor: SharedPreferences.Editor) =
        _set_aboutDetailTwitter(value, editor)

    /**
     * Stored with putLong, so it must be read back with getLong. The value is kept exactly as
     * passed, with no unit conversion.
     */
    fun setRetentionOfferStartTime2(value: Long, editor: SharedPreferences.Editor) =
        _set_retentionOfferStartTime(value, editor)

    fun setCdoAfterCallScreenCampianListResponse2(value: String, editor: SharedPreferences.Editor) =
        _set_cdoAfterCallScreenCampianListResponse(value, editor)

    fun setRewardedVideoProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoProviders(value, editor)

    fun setInappIsDontShowButton2(value: String, editor: SharedPreferences.Editor) =
        _set_inappIsDontShowButton(value, editor)

    fun setTopBannerCallNative2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerCallNative(value, editor)

    fun setDaysAfterInstallation(value: String, editor: SharedPreferences.Editor) =
        _set_daysafterinstallation(value, editor)

    fun setInlinePageList2(value: String, editor: SharedPreferences.Editor) =
        _set_inlinePageList(value, editor)

    fun setRemoveAdsTextColor2(value: String, editor: SharedPreferences.Editor) =
        _set_removeAdsTextColor(value, editor)

    fun setCpStartDay2(value: String, editor: SharedPreferences.Editor) =
        _set_cpStartDay(value, editor)

    fun setLaunchFullAdsShowAfter2(value: String, editor: SharedPreferences.Editor) =
        _set_launchFullAdsShowAfter(value, editor)

    fun setTopBannerStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerStartDate(value, editor)

    fun setBottomBannerNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_bottomBannerNavigation(value, editor)

    fun setInappTheme2PremiumDefault2(value: String, editor: SharedPreferences.Editor) =
        _set_inappTheme2PremiumDefault(value, editor)

    fun setInappExperimentStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_inappExperimentStartDate(value, editor)

    fun setLaunchRepeatRemoveAds2(value: String, editor: SharedPreferences.Editor) =
        _set_launchRepeatRemoveAds(value, editor)

    fun setAboutDetailWebsiteLink2(value: String, editor: SharedPreferences.Editor) =
        _set_aboutDetailWebsiteLink(value, editor)

    fun setEtc12(value: String, editor: SharedPreferences.Editor) =
        _set_etc1(value, editor)

    fun setNotificationCards(value: String, editor: SharedPreferences.Editor) =
        _set_notification_cards(value, editor)

    fun setFullAdsProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_fullAdsProviders(value, editor)

    fun setExitRepeatRate2(value: String, editor: SharedPreferences.Editor) =
        _set_exitRepeatRate(value, editor)

    fun setAppOpenAdsStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_appOpenAdsStartDate(value, editor)

    fun setTopBannerNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerNavigation(value, editor)

    fun setIsRateApp(value: String, editor: SharedPreferences.Editor) = _set_is_rateapp(value, editor)

    fun setOfferExpMinutes(value: String, editor: SharedPreferences.Editor) =
        _set_offerexpminutes(value, editor)

    fun setRectangleBannerNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_rectangleBannerNavigation(value, editor)

    fun setExitTopBannerClickType2(value: String, editor: SharedPreferences.Editor) =
        _set_exitTopBannerClickType(value, editor)

    fun setOnboardBannerCallNative2(value: String, editor: SharedPreferences.Editor) =
        _set_onboardBannerCallNative(value, editor)

    fun setInappTheme2OfferIcon2(value: String, editor: SharedPreferences.Editor) =
        _set_inappTheme2OfferIcon(value, editor)

    fun setRectangleBannerCallNative2(value: String, editor: SharedPreferences.Editor) =
        _set_rectangleBannerCallNative(value, editor)

    fun setNativeLargeNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_nativeLargeNavigation(value, editor)

    fun setNativeLargeProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_nativeLargeProviders(value, editor)

    fun setBillingResponseList2(value: String, editor: SharedPreferences.Editor) =
        _set_billingResponseList(value, editor)

    fun setAboutDetailDescription2(value: String, editor: SharedPreferences.Editor) =
        _set_aboutDetailDescription(value, editor)

    fun setRateAppRateUrl2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppRateUrl(value, editor)

    fun setInappExperimentType(value: String, editor: SharedPreferences.Editor) =
        _set_inappExperimentType(value, editor)

    fun setInappVideoUrl2(value: String, editor: SharedPreferences.Editor) =
        _set_inappVideoUrl(value, editor)

    fun setRateAppButtonTextColor2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppButtonTextColor(value, editor)

    fun setLaunchFullAdsNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_launchFullAdsNavigation(value, editor)

    fun setNativeMediumProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_nativeMediumProviders(value, editor)

    fun setExitNegButtonText2(value: String, editor: SharedPreferences.Editor) =
        _set_exitNegButtonText(value, editor)

    fun setInappExperimentStatus2(value: String, editor: SharedPreferences.Editor) =
        _set_inappExperimentStatus(value, editor)

    fun setSplashCachingTiming2(value: String, editor: SharedPreferences.Editor) =
        _set_splashCachingTiming(value, editor)

    fun setRetentionPromptToggle(value: String, editor: SharedPreferences.Editor) =
        _set_retention_prompt_toggle(value, editor)

    /**
     * Stored with putLong under minute_offer_end_time_millis, and the value is written as given.
     */
    fun setMinuteOfferEndTimeMillis2(value: Long, editor: SharedPreferences.Editor) =
        _set_minuteOfferEndTimeMillis(value, editor)

    fun setInappExperimentId2(value: String, editor: SharedPreferences.Editor) =
        _set_inappExperimentId(value, editor)

    fun setRateAppRateAppText2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppRateAppText(value, editor)

    fun setMoreAppImageUrl2(value: String, editor: SharedPreferences.Editor) =
        _set_moreAppImageUrl(value, editor)

    /**
     * Stored with putLong under minute_offer_base_time, so readers need getLong.
     */
    fun setMinuteOfferBaseTime2(value: Long, editor: SharedPreferences.Editor) =
        _set_minuteOfferBaseTime(value, editor)

    fun setUpdatesPromptText2(value: String, editor: SharedPreferences.Editor) =
        _set_updatesPromptText(value, editor)

    fun setTopBannerCollapsible2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerCollapsible(value, editor)

    fun setShareText2(value: String, editor: SharedPreferences.Editor) =
        _set_shareText(value, editor)

    /**
     * This writes a string under the same key that setOnboardBannerLastResetOccurrence2 writes as
     * an int. Whichever put is staged last on the editor decides both the value and its type. A
     * reader using the other type's getter then throws ClassCastException.
     */
    fun setOnboardBannerResetOccurrenceDays2(value: String, editor: SharedPreferences.Editor) =
        _set_onboardBannerResetOccurrenceDays(value, editor)

    fun setRewardedVideoStatus2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoStatus(value, editor)

    fun setExitRepeatExit2(value: String, editor: SharedPreferences.Editor) =
        _set_exitRepeatExit(value, editor)

    fun setOnboardFullAdsProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_onboardFullAdsProviders(value, editor)

    fun setIapRetentionDaysToggle(value: String, editor: SharedPreferences.Editor) =
        _set_iap_retention_days_toggle(value, editor)

    fun setRateAppHeaderText2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppHeaderText(value, editor)

    fun setRateAppNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppNavigation(value, editor)

    fun setIapSubsExpTimeToggle(value: String, editor: SharedPreferences.Editor) =
        _set_iap_subs_exp_time_toggle(value, editor)

    fun setAfterCall2(value: String, editor: SharedPreferences.Editor) =
        _set_afterCall(value, editor)

    fun setExitTopBannerSrc2(value: String, editor: SharedPreferences.Editor) =
        _set_exitTopBannerSrc(value, editor)

    fun setCrossPromotionList2(value: String, editor: SharedPreferences.Editor) =
        _set_crossPromotionList(value, editor)

    fun setIsOffer(value: String, editor: SharedPreferences.Editor) =
        _set_isoffer(value, editor)

    fun setNativeMediumCallNative2(value: String, editor: SharedPreferences.Editor) =
        _set_nativeMediumCallNative(value, editor)

    fun setCreditWatchAdsCoin2(value: String, editor: SharedPreferences.Editor) =
        _set_creditWatchAdsCoin(value, editor)

    /**
     * This writes an int under onboard_native_banner_screen_reset_occurrence_days, the key
     * setOnboardBannerResetOccurrenceDays2 writes as a string. If both are staged on one editor,
     * the later call wins.
     */
    fun setOnboardBannerLastResetOccurrence2(value: Int, editor: SharedPreferences.Editor) =
        _set_onboardBannerLastResetOccurrence(value, editor)

    fun setRewardedVideoFreeUseCount2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoFreeUseCount(value, editor)

    fun setExitBottomBannerSrc2(value: String, editor: SharedPreferences.Editor) =
        _set_exitBottomBannerSrc(value, editor)

    fun setBillingPremiumResponseList2(value: String, editor: SharedPreferences.Editor) =
        _set_billingPremiumResponseList(value, editor)

    fun setFullAdsNavigationTimer2(value: String, editor: SharedPreferences.Editor) =
        _set_fullAdsNavigationTimer(value, editor)

    // --- Private Setters with Actual Logic ---

    private fun _set_IAP_CROSS_LIMIT(value: Int, editor: SharedPreferences.Editor) {
        // Key strings are matched exactly, including case and spelling. Mixed forms such as
        // APP_OPEN_ADS_providers and exit_top_banner_src must stay as they are. Changing any key
        // makes readers miss values already stored under the old one.
        editor.putInt("IAP_CROSS_LIMIT", value)
    }

    private fun _set_aboutDetailInsta(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_INSTA", value)
    }

    private fun _set_after_call_Navigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("after_call_Navigation", value)
    }

    private fun _set_appOpenAdsProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("APP_OPEN_ADS_providers", value)
    }

    private fun _set_appOpenAdsStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("APP_OPEN_ADS_start_date", value)
    }

    private fun _set_appOpenAdsStatus(value: String, editor: SharedPreferences.Editor) {
        editor.putString("APP_OPEN_ADS_status", value)
    }

    private fun _set_bottomBannerNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("BOTTOM_BANNER_navigation", value)
    }

    private fun _set_fullAdsPageEventList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_PAGE_EVENT_LIST", value)
    }

    private fun _set_inappIsShowFeatureIcon(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_IS_SHOWFEATUREICON", value)
    }

    private fun _set_removeAdsBgColor(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REMOVEADS_BGCOLOR", value)
    }

    private fun _set_inappShowCount(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_SHOW_COUNT", value)
    }

    private fun _set_inappBenefitTitle(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_BENEFIT_TITLE", value)
    }

    private fun _set_fullAdsStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_START_DATE", value)
    }

    private fun _set_splashCachingTiming(value: String, editor: SharedPreferences.Editor) {
        editor.putString("SPLASH_CACHING_TIMING", value)
    }

    private fun _set_exitTopBannerHeader(value: String, editor: SharedPreferences.Editor) {
        editor.putString("exit_top_banner_header", value)
    }

    private fun _set_fullAdsNavigationTimer(value: String, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_NAVIGATION_TIMER", value)
    }

    private fun _set_rateAppStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_START_DATE", value)
    }

    private fun _set_bottomBannerProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("BOTTOM_BANNER_providers", value)
    }

    private fun _set_shareUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("shareurl", value)
    }

    private fun _set_after_call_show_item(value: String, editor: SharedPreferences.Editor) {
        editor.putString("after_call_show_item", value)
    }

    private fun _set_aboutDetailFaq(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_FAQ", value)
    }

    private fun _set_iap_cross_threshold(value: String, editor: SharedPreferences.Editor) {
        editor.putString("iap_cross_threshold", value)
    }

    private fun _set_bottomBannerCollapsible(value: String, editor: SharedPreferences.Editor) {
        editor.putString("BOTTOM_BANNER_collapsible", value)
    }

    private fun _set_launchFullAdsStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("LAUNCH_FULL_ADS_START_DATE", value)
    }

    private fun _set_bannerRectangleTimeOut(value: String, editor: SharedPreferences.Editor) {
        // The key BANNER_RACT_TIME_OUT_TIMING does not follow the method name. Readers must use
        // this exact string.
        editor.putString("BANNER_RACT_TIME_OUT_TIMING", value)
    }

    private fun _set_exitBottomBannerSrc(value: String, editor: SharedPreferences.Editor) {
        editor.putString("exit_bottom_banner_src", value)
    }

    private fun _set_after_call_Providers(value: String, editor: SharedPreferences.Editor) {
        editor.putString("aftercallProviders", value)
    }

    private fun _set_iap_cross_count(value: String, editor: SharedPreferences.Editor) {
        editor.putString("iap_cross_count", value)
    }

    private fun _set_cpNavigationCount(value: String, editor: SharedPreferences.Editor) {
        editor.putString("cp_navigation_counter", value)
    }

    private fun _set_rateAppNavigation(value: String, editor: SharedPreferences.Editor) {
        // The key is RATE_APP_NAVIAGTION exactly as spelled here. Any reader has to use the same
        // spelling to find the value.
        editor.putString("RATE_APP_NAVIAGTION", value)
    }

    private fun _set_exitAppList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("exit_app_list", value)
    }

    private fun _set_afterCall(value: String, editor: SharedPreferences.Editor) {
        editor.putString("after_call", value)
    }

    private fun _set_notification_cards(value: String, editor: SharedPreferences.Editor) {
        editor.putString("notification_cards", value)
    }

    private fun _set_inappExperimentStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_EXPERIMENT_START_DATE", value)
    }

    private fun _set_exitTopBannerSrc(value: String, editor: SharedPreferences.Editor) {
        editor.putString("exit_top_banner_src", value)
    }

    private fun _set_rateAppBgColor(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_BG_COLOR", value)
    }

    private fun _set_offerexpminutes(value: String, editor: SharedPreferences.Editor) {
        editor.putString("offer_exp_minutes", value)
    }

    private fun _set_launchFullAdsShowAfter(value: String, editor: SharedPreferences.Editor) {
        editor.putString("LAUNCH_FULL_ADS_SHOW_AFTER", value)
    }

    private fun _set_aboutDetailFacebook(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_FACEBOOK", value)
    }

    private fun _set_fullAdsProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_PROVIDERS", value)
    }

    private fun _set_cpStartDay(value: String, editor: SharedPreferences.Editor) {
        editor.putString("cp_start_day", value)
    }

    private fun _set_after_call_StartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("after_call_StartDate", value)
    }

    private fun _set_rewardedVideoProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_providers", value)
    }

    private fun _set_aboutDetailOurApp(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_OURAPP", value)
    }

    private fun _set_daysafterinstallation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("daysafterinstallation", value)
    }

    private fun _set_inlinePageList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("inline_page_list", value)
    }

    private fun _set_rewardedVideoStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_start_date", value)
    }

    private fun _set_removeAdsTextColor(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REMOVEADS_TEXTCOLOR", value)
    }

    private fun _set_aboutDetailTermAndCond(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_TERM_AND_COND", value)
    }

    private fun _set_inappExperimentId(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_EXPERIMENT_ID", value)
    }

    private fun _set_aboutDetailPrivacyPolicy(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_PRIVACYPOLICY", value)
    }

    private fun _set_launchFullAdsNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("LAUNCH_FULL_ADS_NAVIGATION", value)
    }

    private fun _set_moreAppPromptText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("MORE_APPS_PROMPT_TEXT", value)
    }

    private fun _set_billingPremiumResponseList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("billing_premium_response_list", value)
    }

    private fun _set_exitNegButtonText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("exit_negbutton_text", value)
    }

    private fun _set_inappTopTitle(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_TOP_TITLE", value)
    }

    private fun _set_nativeLargeNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("NATIVE_LARGE_navigation", value)
    }

    private fun _set_is_premium(value: String, editor: SharedPreferences.Editor) {
        editor.putString("is_premium", value)
    }

    /**
     * This shares its key with _set_onboardBannerLastResetOccurrence, which uses putInt. The
     * stored type depends on which of the two ran last before the editor was applied.
     */
    private fun _set_onboardBannerResetOccurrenceDays(value: String, editor: SharedPreferences.Editor) {
        editor.putString("onboard_native_banner_screen_reset_occurrence_days", value)
    }

    private fun _set_iap_subs_exp_time_toggle(value: String, editor: SharedPreferences.Editor) {
        editor.putString("iap_subs_exp_time_toggle", value)
    }

    private fun _set_creditWatchAdsCoin(value: String, editor: SharedPreferences.Editor) {
        editor.putString("CREDIT_WATCH_ADS_COINS", value)
    }

    private fun _set_nativeLargeProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("NATIVE_LARGE_providers", value)
    }

    private fun _set_rateAppButtonTextColor(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_BUTTON_TEXT_COLOR", value)
    }

    private fun _set_nativeMediumProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("NATIVE_MEDIUM_providers", value)
    }

    private fun _set_bottomBannerCallNative(value: String, editor: SharedPreferences.Editor) {
        editor.putString("BOTTOM_BANNER_call_native", value)
    }

    private fun _set_billingResponseList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("billing_response_list", value)
    }

    private fun _set_aboutDetailDescription(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_DESCRIPTION", value)
    }

    private fun _set_rewardedVideoFreeUseCount(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_free_use_count", value)
    }

    /**
     * One of three putLong entries. The other two are minute_offer_base_time and
     * minute_offer_end_time_millis. Reading any of them with getInt or getString throws
     * ClassCastException.
     */
    private fun _set_retentionOfferStartTime(value: Long, editor: SharedPreferences.Editor) {
        editor.putLong("retention_offer_start_time", value)
    }

    private fun _set_minuteOfferBaseTime(value: Long, editor: SharedPreferences.Editor) {
        editor.putLong("minute_offer_base_time", value)
    }

    private fun _set_nativeMediumCallNative(value: String, editor: SharedPreferences.Editor) {
        editor.putString("NATIVE_MEDIUM_call_native", value)
    }

    private fun _set_rateAppHeaderText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_HEADER_TEXT", value)
    }

    private fun _set_rewardedVideoStatus(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_status", value)
    }

    private fun _set_inappExperimentStatus(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_EXPERIMENT_STATUS", value)
    }

    private fun _set_updatesPromptText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("APP_UPDATE_PROMPT_TEXT", value)
    }

    private fun _set_inappVideoUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_VIDEO_URL", value)
    }

    private fun _set_rateAppRateAppText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_RATE_APP_TEXT", value)
    }

    private fun _set_launchRepeatRemoveAds(value: String, editor: SharedPreferences.Editor) {
        editor.putString("LAUNCH_REPEAT_REMOVE_ADS", value)
    }

    private fun _set_inappTheme2OfferIcon(value: String, editor: SharedPreferences.Editor) {
        // Although the method is named for an offer icon, it writes the key
        // INAPP_THEME2_OFFER_TITLE. Readers must look up that key to get this value.
        editor.putString("INAPP_THEME2_OFFER_TITLE", value)
    }

    private fun _set_topBannerCollapsible(value: String, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_collapsible", value)
    }

    private fun _set_etc1(value: String, editor: SharedPreferences.Editor) {
        editor.putString("etc1", value)
    }

    private fun _set_isoffer(value: String, editor: SharedPreferences.Editor) {
        editor.putString("isoffer", value)
    }

    private fun _set_rectangleBannerNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RECTANGLE_BANNER_navigation", value)
    }

    private fun _set_crossPromotionList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("crosspromotionlist", value)
    }

    private fun _set_rateAppRateUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_RATE_URL", value)
    }

    private fun _set_inappTheme2PremiumDefault(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_THEME2_PREMIUM_DEFAULT_OFFER", value)
    }

    private fun _set_dailyCreditThreshold(value: String, editor: SharedPreferences.Editor) {
        editor.putString("DAILY_CREDIT_THRESHOLD", value)
    }

    private fun _set_rectangleBannerCallNative(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RECTANGLE_BANNER_call_native", value)
    }

    private fun _set_inappIsDontShowButton(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_IS_DONTSHOWBUTTON", value)
    }

    private fun _set_nativeMediumNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("NATIVE_MEDIUM_navigation", value)
    }

    private fun _set_cdoAfterCallScreenCampianListResponse(value: String, editor: SharedPreferences.Editor) {
        // The key keeps the spelling campian from the method name. The stored value is whatever
        // string is passed, with no parsing here.
        editor.putString("cdo_after_call_screen_campian_list_response", value)
    }

    private fun _set_onboardFullAdsProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("onboard_full_ads_providers", value)
    }

    private fun _set_moreAppImageUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("MORE_APPS_IMAGE_URL", value)
    }

    private fun _set_shareText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("sharetext", value)
    }

    private fun _set_topBannerProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_providers", value)
    }

    private fun _set_onboardBannerCallNative(value: String, editor: SharedPreferences.Editor) {
        editor.putString("onboard_native_banner_screen_call_native", value)
    }

    private fun _set_inappExperimentType(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_EXPERIMENT_TYPE", value)
    }

    private fun _set_topBannerNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_navigation", value)
    }

    private fun _set_exitRepeatRate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("EXIT_REPEAT_RATE", value)
    }

    private fun _set_minuteOfferEndTimeMillis(value: Long, editor: SharedPreferences.Editor) {
        editor.putLong("minute_offer_end_time_millis", value)
    }

    private fun _set_aboutDetailTwitter(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_TWITTER", value)
    }

    private fun _set_aboutDetailWebsiteLink(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_WEBSITELINK", value)
    }

    private fun _set_inappPublicKey(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_PUBLIC_KEY", value)
    }

    private fun _set_topBannerCallNative(value: String, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_call_native", value)
    }

    private fun _set_rewardedVideoNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_navigation", value)
    }

    private fun _set_is_rateapp(value: String, editor: SharedPreferences.Editor) {
        editor.putString("is_rateapp", value)
    }

    /**
     * The method name mentions the last reset occurrence, but the key is the one
     * _set_onboardBannerResetOccurrenceDays writes, and here it holds an int.
     */
    private fun _set_onboardBannerLastResetOccurrence(value: Int, editor: SharedPreferences.Editor) {
        editor.putInt("onboard_native_banner_screen_reset_occurrence_days", value)
    }

    private fun _set_appOpenAdsNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("APP_OPEN_ADS_navigation", value)
    }

    private fun _set_exitRepeatExit(value: String, editor: SharedPreferences.Editor) {
        editor.putString("exit_repeat_exit", value)
    }

    private fun _set_inappBackgroundUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_BACKGROUND_URL", value)
    }

    private fun _set_cpPackageName(value: String, editor: SharedPreferences.Editor) {
        editor.putString("cp_package_name", value)
    }

    private fun _set_exitTopBannerClickType(value: String, editor: SharedPreferences.Editor) {
        editor.putString("exit_top_banner_click_type", value)
    }

    /**
     * The only setter that transforms its input: the list is serialized to JSON before being
     * stored as a string.
     */
    private fun _set_inappClosedKeys(value: ArrayList<*>?, editor: SharedPreferences.Editor) {
        // A null list stages nothing, so any value already stored under INAPP_CLOSED_KEYS is kept
        // rather than cleared. The public wrapper only accepts a non-null list, so this path
        // matters only for direct calls.
        value ?: return
        // Gson writes a JSON array from each element's runtime type. For example, a list holding
        // "a" and "b" becomes ["a","b"], and an empty list becomes []. A fresh Gson instance is
        // built on every call.
        val json = GsonBuilder().create().toJson(value)
        // Stored as a plain string, so readers must parse the JSON themselves. Reading it with
        // getStringSet throws ClassCastException.
        editor.putString("INAPP_CLOSED_KEYS", json)
    }

    private fun _set_retention_prompt_toggle(value: String, editor: SharedPreferences.Editor) {
        editor.putString("retention_prompt_toggle", value)
    }

}
