/*
 * Keeps many app settings (ad provider lists, navigation values and start dates, exit, rate,
 * update and more-app dialog values, cross-promotion, credit, purchase-screen and offer values) in
 * one private SharedPreferences store. init must run first, because every getter and every setter
 * without an editor parameter uses the lateinit prefs field. Setters that take an Editor only
 * stage a put in the caller's editor, which the caller must commit or apply. Setters without one
 * open their own editor through edit and apply it at once. Getters return a fixed fallback when a
 * key is absent, and lists or maps are stored as Gson JSON text that is decoded back with a
 * TypeToken.
 */
package engine.app.server.v2

import android.content.Context
import android.content.SharedPreferences
import app.actions.DispatchFunction
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v4.AdsProviders
import engine.app.server.v4.CdoCampianList
import engine.app.server.v4.PageEvents
import java.lang.reflect.Type

object SlavePrefs {

    private const val PREF_NAME = "engine_slave_config"
    /**
     * Set only by init. Any getter, and any setter that goes through edit, throws
     * UninitializedPropertyAccessException if it runs before init. The setters that take an Editor
     * never read this field, so they stage into whatever store the caller's editor belongs to,
     * while the getters here only read the store that init opened.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * MODE_PRIVATE keeps the file to this app. Within a process the platform returns one
     * SharedPreferences instance per name, so calling init again, even with another Context,
     * rebinds prefs to the same store and loses nothing already saved.
     */
    @JvmStatic fun init(context: Context) {
        prefs = context.getSharedPreferences("engine_slave_config", Context.MODE_PRIVATE)
    }

    /**
     * Each wrapper in this run forwards both arguments to one private _set_ helper further down. A
     * helper with an expression body returns the Editor that putString hands back, so its wrapper
     * can be chained. A helper with a block body, such as _set_after_call_Navigation, makes its
     * wrapper return Unit instead.
     */
    @JvmStatic fun setAboutDetailInsta(value: String, editor: SharedPreferences.Editor) =
        _set_aboutDetailInsta(value, editor)
    /**
     * Stages after_call_Navigation, which getAfter_call_Navigation reads through the
     * AFTER_CALL_SCREEN_navigation constant, returning an empty string while nothing is saved.
     * Nothing reaches the store until the caller commits or applies this same editor.
     */
    fun setAfterCallNavigation(value: String, editor: SharedPreferences.Editor) =
        _set_after_call_Navigation(value, editor)
    /**
     * Stages REMOVE_ADS_BGCOLOR exactly as given, with no format check. removeAdsBgColor hands the
     * text back unchanged, so any parsing happens in the caller.
     */
    fun setRemoveAdsBgColor2(value: String, editor: SharedPreferences.Editor) =
        _set_removeAdsBgColor(value, editor)
    /**
     * INAPP_SHOW_COUNT is kept as text. inappShowCount returns it unparsed with an empty-string
     * fallback, so a reader that needs a number must parse it and handle the empty case.
     */
    fun setInappShowCount2(value: String, editor: SharedPreferences.Editor) =
        _set_inappShowCount(value, editor)
    /**
     * Stages INAPP_BENEFIT_TITLE, the same key that the public setInappBenefitTitle(String?,
     * Editor) overload stages. inappBenefitTitle and its Java form getInappBenefitTitle read it.
     */
    fun setInappBenefitTitle2(value: String, editor: SharedPreferences.Editor) =
        _set_inappBenefitTitle(value, editor)
    /**
     * Unlike the String setters around it, this one stages an Int with putInt. IAP_CROSS_LIMIT
     * must therefore only be read with getInt, as the IAP_CROSS_LIMIT property does with a 0
     * fallback. Reading this key with getString would throw ClassCastException.
     */
    @JvmStatic fun setIapCrossLimit(value: Int, editor: SharedPreferences.Editor) =
        _set_IAP_CROSS_LIMIT(value, editor)
    /**
     * Stages FULL_ADS_start_date, which the private setFullAdsStartDate(String?, Editor) overload
     * also stages. getFullAdsStartDate returns an empty string until one of them has been saved.
     */
    fun setFullAdsStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_fullAdsStartDate(value, editor)
    /**
     * INAPP_IS_SHOW_FEATURE_ICON holds a flag as text, not a Boolean, so inappIsShowFeatureIcon
     * returns a string and readers compare text. Putting a Boolean under this key would make that
     * getter throw ClassCastException.
     */
    fun setInappIsShowFeatureIcon2(value: String, editor: SharedPreferences.Editor) =
        _set_inappIsShowFeatureIcon(value, editor)
    /**
     * RATE_APP_start_date is read by rateAppStartDate, which falls back to an empty string when
     * the key is absent.
     */
    fun setRateAppStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppStartDate(value, editor)
    fun setRewardedVideoNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoNavigation(value, editor)
    /**
     * Takes provider data as raw text. getAppOpenAdsProviders decodes APP_OPEN_ADS_providers as a
     * JSON array of AdsProviders, so the caller must pass array text. Any other text makes that
     * getter throw Gson's JsonSyntaxException when it reads the key, not when this call stages it.
     */
    @JvmStatic fun setAppOpenAdsProviders(value: String, editor: SharedPreferences.Editor) =
        _set_appOpenAdsProviders(value, editor)
    /**
     * The helper behind this takes String? and is also reached by writePref20.
     * after_call_StartDate therefore has both a non-null and a nullable entry point, and both
     * stage the same key.
     */
    @JvmStatic fun setAfterCallStartDate(value: String, editor: SharedPreferences.Editor) =
        _set_after_call_StartDate(value, editor)
    /**
     * Stages iap_cross_threshold, which the iap_cross_threshold property and its Java form read
     * back with an empty-string fallback.
     */
    @JvmStatic fun setIapCrossThreshold(value: String, editor: SharedPreferences.Editor) =
        _set_iap_cross_threshold(value, editor)
    /**
     * CP_navigation_count is kept as text. getCpNavigationCount reads it through the
     * CP_NAVIGATION_COUNT constant with an empty fallback.
     */
    fun setCpNavigationCount2(value: String, editor: SharedPreferences.Editor) =
        _set_cpNavigationCount(value, editor)
    fun setRateAppBgColor2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppBgColor(value, editor)
    /**
     * Stages ExitAppList as raw text. getExitAppList decodes it as a JSON array of
     * ExitAppListResponse and replaces only a null decode result with an empty list, so text that
     * is not JSON still throws there.
     */
    fun setExitAppList2(value: String, editor: SharedPreferences.Editor) =
        _set_exitAppList(value, editor)
    /**
     * Exit_Top_Banner_Header, in this mixed case, is the key getExitTopBannerHeader reads through
     * EXIT_TOP_BANNER_HEADER. The public setExitTopBannerHeader(String?, Editor) stages it too.
     */
    fun setExitTopBannerHeader2(value: String, editor: SharedPreferences.Editor) =
        _set_exitTopBannerHeader(value, editor)

    fun setShareUrl2(value: String, editor: SharedPreferences.Editor) =
        _set_shareUrl(value, editor)
    /**
     * FULL_ADS_PAGE_EVENT_LIST must hold a JSON object whose values are arrays of PageEvents, the
     * shape getFullAdsPageEventList decodes. That getter's fallback is {} rather than [].
     */
    fun setFullAdsPageEventList2(value: String, editor: SharedPreferences.Editor) =
        _set_fullAdsPageEventList(value, editor)
    /**
     * Stages CP_package_name, which getCpPackageName reads through the CP_PACKAGE_NAME constant.
     */
    fun setCpPackageName2(value: String, editor: SharedPreferences.Editor) =
        _set_cpPackageName(value, editor)
    fun setLaunchFullAdsStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_launchFullAdsStartDate(value, editor)
    /**
     * daily_credit_threshold is lower case both here and in the CREDIT_DAILY_CREDIT_THRESHOLD
     * constant that getDailyCreditThreshold uses, so the literal and that constant must stay
     * equal.
     */
    fun setDailyCreditThreshold2(value: String, editor: SharedPreferences.Editor) =
        _set_dailyCreditThreshold(value, editor)
    fun setNativeMediumNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_nativeMediumNavigation(value, editor)
    /**
     * iap_cross_count is stored as text, and the iap_cross_count property returns it with an
     * empty-string fallback.
     */
    @JvmStatic fun setIapCrossCount(value: String, editor: SharedPreferences.Editor) =
        _set_iap_cross_count(value, editor)
    /**
     * Stages is_premium as text. The is_premium property falls back to "false" when the key is
     * absent, so readers always get a string to compare.
     */
    fun setIsPremium(value: String, editor: SharedPreferences.Editor) =
        _set_is_premium(value, editor)
    /**
     * APP_OPEN_ADS_status is read by getAppOpenAdsStatus, which returns "false" when no status has
     * been saved.
     */
    fun setAppOpenAdsStatus2(value: String, editor: SharedPreferences.Editor) =
        _set_appOpenAdsStatus(value, editor)
    /**
     * Accepts a list of any element type and stages it as Gson JSON under inapp_closed_keys. The
     * inappClosedKeys property decodes that text as ArrayList<String>, so the elements should be
     * strings for that read to give them back.
     */
    fun setInappClosedKeys2(
        value: ArrayList<*>,
        editor: SharedPreferences.Editor
    ) = _set_inappClosedKeys(value, editor)

    /**
     * INAPP_TOP_TITLE is read by inappTopTitle and by its Java form getInappTopTitle, both with an
     * empty fallback.
     */
    fun setInappTopTitle2(value: String, editor: SharedPreferences.Editor) =
        _set_inappTopTitle(value, editor)

    fun setInappBackgroundUrl2(value: String, editor: SharedPreferences.Editor) =
        _set_inappBackgroundUrl(value, editor)

    fun setRewardedVideoStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoStartDate(value, editor)

    /**
     * Stages INAPP_PUBLIC_KEY as plain text in this app's private preference file. inappPublicKey
     * returns it, or an empty string when it is absent.
     */
    fun setInappPublicKey2(value: String, editor: SharedPreferences.Editor) =
        _set_inappPublicKey(value, editor)

    /**
     * TOP_BANNER_providers must hold a JSON array of AdsProviders. topBannerProviders decodes it
     * with a [] fallback, so an absent key reads back as an empty list.
     */
    fun setTopBannerProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerProviders(value, editor)

    fun setMoreAppPromptText2(value: String, editor: SharedPreferences.Editor) =
        _set_moreAppPromptText(value, editor)

    /**
     * ABOUTDETAIL_TWITTER is read by getAboutDetailTwitter through its constant. The one-argument
     * setAboutDetailTwitter writes the same key and applies at once.
     */
    @JvmStatic fun setAboutDetailTwitter(value: String, editor: SharedPreferences.Editor) =
        _set_aboutDetailTwitter(value, editor)

    /**
     * retention_offer_start_time is a Long key. retentionOfferStartTime reads it with getLong and
     * a 0 fallback, so a stored 0 cannot be told apart from an absent key.
     */
    fun setRetentionOfferStartTime2(value: Long, editor: SharedPreferences.Editor) =
        _set_retentionOfferStartTime(value, editor)

    /**
     * CDO_CAMPIAN_LIST is decoded by getCdoAfterCallScreenCampianListResponse as a JSON array of
     * CdoCampianList. The constant used there is named CDO_UNINSTALL_SCREEN_CAMPIAN_LIST but holds
     * this same string.
     */
    fun setCdoAfterCallScreenCampianListResponse2(value: String, editor: SharedPreferences.Editor) =
        _set_cdoAfterCallScreenCampianListResponse(value, editor)

    /**
     * REWARDED_VIDEO_providers must be a JSON array of AdsProviders, because
     * rewardedVideoProviders decodes it that way with a [] fallback.
     */
    fun setRewardedVideoProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoProviders(value, editor)

    fun setInappIsDontShowButton2(value: String, editor: SharedPreferences.Editor) =
        _set_inappIsDontShowButton(value, editor)

    fun setTopBannerCallNative2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerCallNative(value, editor)

    /**
     * days_after_installation is kept as text. getDaysafterinstallation returns it unparsed with
     * an empty fallback. The private setDaysafterinstallation overload, reached by writePref15,
     * stages the same key.
     */
    fun setDaysAfterInstallation(value: String, editor: SharedPreferences.Editor) =
        _set_daysafterinstallation(value, editor)

    /**
     * INLINE_PAGE_LIST must be a JSON array of strings. Stored text ["home","settings"] comes back
     * from getInlinePageList as a two-item List<String>, and stored [] gives an empty list.
     */
    fun setInlinePageList2(value: String, editor: SharedPreferences.Editor) =
        _set_inlinePageList(value, editor)

    fun setRemoveAdsTextColor2(value: String, editor: SharedPreferences.Editor) =
        _set_removeAdsTextColor(value, editor)

    fun setCpStartDay2(value: String, editor: SharedPreferences.Editor) =
        _set_cpStartDay(value, editor)

    /**
     * LAUNCH_FULL_ADS_show_after is read by launchFullAdsShowAfter, whose fallback is "0" rather
     * than the empty string most getters here use.
     */
    fun setLaunchFullAdsShowAfter2(value: String, editor: SharedPreferences.Editor) =
        _set_launchFullAdsShowAfter(value, editor)

    /**
     * Unlike its neighbours, this wrapper calls the public setTopBannerStartDate(String?, Editor)
     * overload instead of a private helper. That overload returns the Editor, so this wrapper can
     * be chained.
     */
    fun setTopBannerStartDate2(value: String, editor: SharedPreferences.Editor) =
        setTopBannerStartDate(value, editor)

    /**
     * BOTTOM_BANNER_navigation is read by getBottomBannerNavigation through
     * BOTTOM_BANNER_NAVIGATION, with an empty fallback.
     */
    @JvmStatic fun setBottomBannerNavigation(value: String, editor: SharedPreferences.Editor) =
        _set_bottomBannerNavigation(value, editor)

    fun setInappTheme2PremiumDefault2(value: String, editor: SharedPreferences.Editor) =
        _set_inappTheme2PremiumDefault(value, editor)

    /**
     * INAPP_EXPERIMENT_START_DATE is read by the inappExperimentStartDate property. The public
     * setInappExperimentStartDate(String?, Editor) stages the same key.
     */
    fun setInappExperimentStartDate2(value: String, editor: SharedPreferences.Editor) =
        _set_inappExperimentStartDate(value, editor)

    fun setLaunchRepeatRemoveAds2(value: String, editor: SharedPreferences.Editor) =
        _set_launchRepeatRemoveAds(value, editor)

    @JvmStatic fun setAboutDetailWebsiteLink(value: String, editor: SharedPreferences.Editor) =
        _set_aboutDetailWebsiteLink(value, editor)

    /**
     * notification_cards must hold a JSON array of NotificationCard objects, the shape
     * getNotification_cards decodes with a [] fallback.
     */
    @JvmStatic fun setNotificationCards(value: String, editor: SharedPreferences.Editor) =
        _set_notification_cards(value, editor)

    /**
     * FULL_ADS_providers is decoded by getFullAdsProviders as a JSON array of AdsProviders, so the
     * text staged here must be array text.
     */
    fun setFullAdsProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_fullAdsProviders(value, editor)

    fun setExitRepeatRate2(value: String, editor: SharedPreferences.Editor) =
        _set_exitRepeatRate(value, editor)

    /**
     * APP_OPEN_ADS_start_date has two readers, getAppOpenAdsStartDate and appOpenStartDate. Both
     * return an empty string while nothing is saved.
     */
    @JvmStatic fun setAppOpenAdsStartDate(value: String, editor: SharedPreferences.Editor) =
        _set_appOpenAdsStartDate(value, editor)

    fun setTopBannerNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerNavigation(value, editor)

    /**
     * is_rateapp is kept as text, and the is_rateapp property returns "false" when the key is
     * absent. writePref29 stages the same key through putIsRateapp.
     */
    fun setIsRateApp(value: String, editor: SharedPreferences.Editor) = _set_is_rateapp(value, editor)

    /**
     * offer_exp_minutes is stored as text and read by offerexpminutes, or by getOfferexpminutes
     * from Java, with an empty fallback.
     */
    @JvmStatic fun setOfferExpMinutes(value: String, editor: SharedPreferences.Editor) =
        _set_offerexpminutes(value, editor)

    fun setRectangleBannerNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_rectangleBannerNavigation(value, editor)

    /**
     * The key ends in Click_type with a lower-case t, matching the EXIT_TOP_BANNER_CLICK_TYPE
     * constant that getExitTopBannerClickType uses.
     */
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

    /**
     * NATIVE_LARGE_providers must hold a JSON array of AdsProviders for getNativeLargeProviders to
     * decode.
     */
    fun setNativeLargeProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_nativeLargeProviders(value, editor)

    /**
     * billing_response_list is decoded by billingResponseList as a JSON array of Billing. Text
     * that is not a JSON array makes that property throw when it is read, not when it is staged
     * here.
     */
    @JvmStatic fun setBillingResponseList(value: String, editor: SharedPreferences.Editor) =
        _set_billingResponseList(value, editor)

    fun setAboutDetailDescription2(value: String, editor: SharedPreferences.Editor) =
        _set_aboutDetailDescription(value, editor)

    fun setRateAppRateUrl2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppRateUrl(value, editor)

    /**
     * INAPP_EXPERIMENT_TYPE is read by inappExperimentType, and by Java through
     * getInappExperimentType, with an empty fallback.
     */
    @JvmStatic fun setInappExperimentType(value: String, editor: SharedPreferences.Editor) =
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

    /**
     * SPLASH_CACHING_TIMING is read by splashCachingTiming, which returns "7" as text when the key
     * is absent.
     */
    fun setSplashCachingTiming2(value: String, editor: SharedPreferences.Editor) =
        _set_splashCachingTiming(value, editor)

    /**
     * retention_prompt_toggle is read by the retention_prompt_toggle property with an empty
     * fallback.
     */
    @JvmStatic fun setRetentionPromptToggle(value: String, editor: SharedPreferences.Editor) =
        _set_retention_prompt_toggle(value, editor)

    /**
     * minute_offer_end_time_millis is a Long key. getMinuteOfferEndTimeMillis reads it with
     * getLong and returns 0 when nothing is saved.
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
     * minute_offer_base_time is a Long key, read by the minuteOfferBaseTime property with a 0
     * fallback.
     */
    fun setMinuteOfferBaseTime2(value: Long, editor: SharedPreferences.Editor) =
        _set_minuteOfferBaseTime(value, editor)

    fun setUpdatesPromptText2(value: String, editor: SharedPreferences.Editor) =
        _set_updatesPromptText(value, editor)

    /**
     * TOP_BANNER_collapsible is kept as text, and topBannerCollapsible falls back to "false" when
     * the key is absent.
     */
    fun setTopBannerCollapsible2(value: String, editor: SharedPreferences.Editor) =
        _set_topBannerCollapsible(value, editor)

    fun setShareText2(value: String, editor: SharedPreferences.Editor) =
        _set_shareText(value, editor)

    /**
     * ONBOARD_BANNER_RESET_OCCURRENCE_DAYS is read by onboardBannerResetOccurrenceDays with an
     * empty fallback.
     */
    fun setOnboardBannerResetOccurrenceDays2(value: String, editor: SharedPreferences.Editor) =
        _set_onboardBannerResetOccurrenceDays(value, editor)

    fun setRewardedVideoStatus2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoStatus(value, editor)

    fun setExitRepeatExit2(value: String, editor: SharedPreferences.Editor) =
        _set_exitRepeatExit(value, editor)

    fun setOnboardFullAdsProviders2(value: String, editor: SharedPreferences.Editor) =
        _set_onboardFullAdsProviders(value, editor)

    /**
     * iap_retention_days_toggle is read by the iap_retention_days_toggle property with an
     * empty-string fallback.
     */
    @JvmStatic fun setIapRetentionDaysToggle(value: String, editor: SharedPreferences.Editor) =
        _set_iap_retention_days_toggle(value, editor)

    fun setRateAppHeaderText2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppHeaderText(value, editor)

    fun setRateAppNavigation2(value: String, editor: SharedPreferences.Editor) =
        _set_rateAppNavigation(value, editor)

    /**
     * iap_subs_exp_time_toggle is a different key from iap_subs_exp_time. The first is read by
     * iap_subs_exp_time_toggle, the second by iapsubsexptime.
     */
    @JvmStatic fun setIapSubsExpTimeToggle(value: String, editor: SharedPreferences.Editor) =
        _set_iap_subs_exp_time_toggle(value, editor)

    /**
     * Stages after_call, the key that getAfterCall reads through AFTER_CALL_SCREEN_data.
     */
    @JvmStatic fun setAfterCall(value: String, editor: SharedPreferences.Editor) =
        _set_afterCall(value, editor)

    fun setExitTopBannerSrc2(value: String, editor: SharedPreferences.Editor) =
        _set_exitTopBannerSrc(value, editor)

    /**
     * cross_promotion_list must be a JSON array of CrossPromotionalBannerResponse, because
     * getCrossPromotionList decodes it that way.
     */
    fun setCrossPromotionList2(value: String, editor: SharedPreferences.Editor) =
        _set_crossPromotionList(value, editor)

    /**
     * is_offer is kept as text, and isoffer returns "false" when it is absent.
     */
    @JvmStatic fun setIsOffer(value: String, editor: SharedPreferences.Editor) =
        _set_isoffer(value, editor)

    fun setNativeMediumCallNative2(value: String, editor: SharedPreferences.Editor) =
        _set_nativeMediumCallNative(value, editor)

    fun setCreditWatchAdsCoin2(value: String, editor: SharedPreferences.Editor) =
        _set_creditWatchAdsCoin(value, editor)

    /**
     * ONBOARD_BANNER_LAST_RESET_OCCURRENCE is an Int key. It is staged with putInt and read by
     * onboardBannerLastResetOccurrence with getInt and a 0 fallback.
     */
    fun setOnboardBannerLastResetOccurrence2(value: Int, editor: SharedPreferences.Editor) =
        _set_onboardBannerLastResetOccurrence(value, editor)

    /**
     * REWARDED_VIDEO_freeusecount is kept as text. rewardedVideoFreeUseCount falls back to "false"
     * rather than to a number.
     */
    fun setRewardedVideoFreeUseCount2(value: String, editor: SharedPreferences.Editor) =
        _set_rewardedVideoFreeUseCount(value, editor)

    fun setExitBottomBannerSrc2(value: String, editor: SharedPreferences.Editor) =
        _set_exitBottomBannerSrc(value, editor)

    /**
     * billing_premium_response_list must hold a JSON array of BillingPremium for
     * billingPremiumResponseList to decode.
     */
    @JvmStatic fun setBillingPremiumResponseList(value: String, editor: SharedPreferences.Editor) =
        _set_billingPremiumResponseList(value, editor)

    /**
     * FULL_ADS_navigation_timer is read by getFullAdsNavigationTimer, which returns "40" as text
     * when nothing is saved.
     */
    fun setFullAdsNavigationTimer2(value: String, editor: SharedPreferences.Editor) =
        _set_fullAdsNavigationTimer(value, editor)

    /**
     * BOTTOM_BANNER_providers holds raw JSON text, which getBottomBannerProviders decodes as a
     * list of AdsProviders with a [] fallback.
     */
    @JvmStatic fun setBottomBannerProviders(value: String, editor: SharedPreferences.Editor) = _set_bottomBannerProviders(value, editor)
    @JvmStatic fun setBottomBannerCallNative(value: String, editor: SharedPreferences.Editor) = _set_bottomBannerCallNative(value, editor)
    /**
     * The key keeps the RACT spelling. getBannerRectangleTimeOut returns "2.5" as text when the
     * key is absent, so the caller parses whatever is stored here.
     */
    @JvmStatic fun setBannerRectangleTimeOut(value: String, editor: SharedPreferences.Editor) = _set_bannerRectangleTimeOut(value, editor)
    @JvmStatic fun setAfterCallShowItem(value: String, editor: SharedPreferences.Editor) = _set_after_call_show_item(value, editor)
    @JvmStatic fun setAppOpenAdsNavigation(value: String, editor: SharedPreferences.Editor) = _set_appOpenAdsNavigation(value, editor)
    /**
     * The after-call provider key is aftercallProviders, with no underscores, unlike the other
     * after_call keys. getAfter_call_Providers decodes it as a JSON array of AdsProviders.
     */
    @JvmStatic fun setAfterCallProviders(value: String, editor: SharedPreferences.Editor) = _set_after_call_Providers(value, editor)
    @JvmStatic fun setAboutDetailPrivacyPolicy(value: String, editor: SharedPreferences.Editor) = _set_aboutDetailPrivacyPolicy(value, editor)
    @JvmStatic fun setAboutDetailTermAndCond(value: String, editor: SharedPreferences.Editor) = _set_aboutDetailTermAndCond(value, editor)
    @JvmStatic fun setAboutDetailFaq(value: String, editor: SharedPreferences.Editor) = _set_aboutDetailFaq(value, editor)
    /**
     * BOTTOM_BANNER_collapsible is read by getBottomBannerCollapsible, whose fallback is "false".
     */
    @JvmStatic fun setBottomBannerCollapsible(value: String, editor: SharedPreferences.Editor) = _set_bottomBannerCollapsible(value, editor)

    // --- Private Setters with Actual Logic ---

    private fun _set_IAP_CROSS_LIMIT(value: Int, editor: SharedPreferences.Editor) =
        // Key strings are matched exactly, including case and spelling. Mixed forms such as
        // APP_OPEN_ADS_providers and Exit_Top_Banner_Src must stay as they are. Changing any key
        // makes readers miss values already stored under the old one.
        editor.putInt("IAP_CROSS_LIMIT", value)

    private fun _set_aboutDetailInsta(value: String, editor: SharedPreferences.Editor) =
        editor.putString("ABOUTDETAIL_INSTA", value)

    private fun _set_after_call_Navigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("after_call_Navigation", value)
    }

    private fun _set_appOpenAdsProviders(value: String, editor: SharedPreferences.Editor) =
        editor.putString("APP_OPEN_ADS_providers", value)

    private fun _set_appOpenAdsStartDate(value: String, editor: SharedPreferences.Editor) =
        editor.putString("APP_OPEN_ADS_start_date", value)

    private fun _set_appOpenAdsStatus(value: String, editor: SharedPreferences.Editor) {
        editor.putString("APP_OPEN_ADS_status", value)
    }

    private fun _set_bottomBannerNavigation(value: String, editor: SharedPreferences.Editor) =
        editor.putString("BOTTOM_BANNER_navigation", value)

    private fun _set_fullAdsPageEventList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_PAGE_EVENT_LIST", value)
    }

    private fun _set_inappIsShowFeatureIcon(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_IS_SHOW_FEATURE_ICON", value)
    }

    private fun _set_removeAdsBgColor(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REMOVE_ADS_BGCOLOR", value)
    }

    private fun _set_inappShowCount(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_SHOW_COUNT", value)
    }

    private fun _set_inappBenefitTitle(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_BENEFIT_TITLE", value)
    }

    private fun _set_fullAdsStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_start_date", value)
    }

    private fun _set_splashCachingTiming(value: String, editor: SharedPreferences.Editor) {
        editor.putString("SPLASH_CACHING_TIMING", value)
    }

    private fun _set_exitTopBannerHeader(value: String, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Top_Banner_Header", value)
    }

    private fun _set_fullAdsNavigationTimer(value: String, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_navigation_timer", value)
    }

    private fun _set_rateAppStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_start_date", value)
    }

    private fun _set_bottomBannerProviders(value: String, editor: SharedPreferences.Editor) =
        editor.putString("BOTTOM_BANNER_providers", value)

    private fun _set_shareUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("SHARE_URL", value)
    }

    private fun _set_after_call_show_item(value: String, editor: SharedPreferences.Editor) =
        editor.putString("after_call_show_item", value)

    private fun _set_aboutDetailFaq(value: String, editor: SharedPreferences.Editor) =
        editor.putString("ABOUTDETAIL_FAQ", value)

    private fun _set_iap_cross_threshold(value: String, editor: SharedPreferences.Editor) =
        editor.putString("iap_cross_threshold", value)

    private fun _set_bottomBannerCollapsible(value: String, editor: SharedPreferences.Editor) =
        editor.putString("BOTTOM_BANNER_collapsible", value)

    private fun _set_launchFullAdsStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("LAUNCH_FULL_ADS_start_date", value)
    }

    private fun _set_bannerRectangleTimeOut(value: String, editor: SharedPreferences.Editor) =
        editor.putString("BANNER_RACT_TIME_OUT_TIMING", value)

    /**
     * Exit_Buttom_Banner_Src, spelled this way, is the key getExitBottomBannerSrc reads. The
     * private setExitBottomBannerSrc, reached through writePref6, stages the same key.
     */
    private fun _set_exitBottomBannerSrc(value: String, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Buttom_Banner_Src", value)
    }

    private fun _set_after_call_Providers(value: String, editor: SharedPreferences.Editor) =
        editor.putString("aftercallProviders", value)

    private fun _set_iap_cross_count(value: String, editor: SharedPreferences.Editor) =
        editor.putString("iap_cross_count", value)

    private fun _set_cpNavigationCount(value: String, editor: SharedPreferences.Editor) {
        editor.putString("CP_navigation_count", value)
    }

    private fun _set_rateAppNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_navigation", value)
    }

    private fun _set_exitAppList(value: String, editor: SharedPreferences.Editor) {
        // ExitAppList is also staged by the public setExitAppList(String?, Editor) overload. Both
        // paths put the raw text that getExitAppList decodes.
        editor.putString("ExitAppList", value)
    }

    private fun _set_afterCall(value: String, editor: SharedPreferences.Editor) =
        editor.putString("after_call", value)

    /**
     * notification_cards is the key getNotification_cards decodes. It is separate from
     * timer_notification_cards and inapp_history_cards, which hold other NotificationCard lists.
     */
    private fun _set_notification_cards(value: String, editor: SharedPreferences.Editor) =
        editor.putString("notification_cards", value)

    private fun _set_inappExperimentStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_EXPERIMENT_START_DATE", value)
    }

    private fun _set_exitTopBannerSrc(value: String, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Top_Banner_Src", value)
    }

    private fun _set_rateAppBgColor(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_BG_COLOR", value)
    }

    private fun _set_offerexpminutes(value: String, editor: SharedPreferences.Editor) =
        editor.putString("offer_exp_minutes", value)

    private fun _set_launchFullAdsShowAfter(value: String, editor: SharedPreferences.Editor) {
        editor.putString("LAUNCH_FULL_ADS_show_after", value)
    }

    /**
     * Takes String? because writePref17 forwards a nullable value. With null, putString removes
     * ABOUTDETAIL_FACEBOOK once the editor is applied, and getAboutDetailFacebook returns an empty
     * string again.
     */
    private fun _set_aboutDetailFacebook(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_FACEBOOK", value)
    }

    private fun _set_fullAdsProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_providers", value)
    }

    private fun _set_cpStartDay(value: String, editor: SharedPreferences.Editor) {
        editor.putString("CP_startday", value)
    }

    /**
     * Also reached by writePref20 with a value that may be null. A null removes
     * after_call_StartDate, after which getAfter_call_StartDate falls back to an empty string.
     */
    private fun _set_after_call_StartDate(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("after_call_StartDate", value)

    private fun _set_rewardedVideoProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_providers", value)
    }

    /**
     * Only writePref18 calls this helper, and getAboutDetailOurApp reads the key through
     * ABOUTDETAIL_OURAPP.
     */
    private fun _set_aboutDetailOurApp(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_OURAPP", value)
    }

    private fun _set_daysafterinstallation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("days_after_installation", value)
    }

    private fun _set_inlinePageList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INLINE_PAGE_LIST", value)
    }

    private fun _set_rewardedVideoStartDate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_start_date", value)
    }

    private fun _set_removeAdsTextColor(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REMOVE_ADS_TEXTCOLOR", value)
    }

    private fun _set_aboutDetailTermAndCond(value: String, editor: SharedPreferences.Editor) =
        editor.putString("ABOUTDETAIL_TERM_AND_COND", value)

    private fun _set_inappExperimentId(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_EXPERIMENT_ID", value)
    }

    private fun _set_aboutDetailPrivacyPolicy(value: String, editor: SharedPreferences.Editor) =
        editor.putString("ABOUTDETAIL_PRIVACYPOLICY", value)

    private fun _set_launchFullAdsNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("LAUNCH_FULL_ADS_navigation", value)
    }

    private fun _set_moreAppPromptText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("MOREAPP_prompttext", value)
    }

    private fun _set_billingPremiumResponseList(value: String, editor: SharedPreferences.Editor) =
        editor.putString("billing_premium_response_list", value)

    private fun _set_exitNegButtonText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Neg_Button_Text", value)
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

    private fun _set_onboardBannerResetOccurrenceDays(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ONBOARD_BANNER_RESET_OCCURRENCE_DAYS", value)
    }

    private fun _set_iap_subs_exp_time_toggle(value: String, editor: SharedPreferences.Editor) =
        editor.putString("iap_subs_exp_time_toggle", value)

    private fun _set_creditWatchAdsCoin(value: String, editor: SharedPreferences.Editor) {
        editor.putString("CREDIT_WATCHADS_COIN", value)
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

    private fun _set_bottomBannerCallNative(value: String, editor: SharedPreferences.Editor) =
        editor.putString("BOTTOM_BANNER_call_native", value)

    private fun _set_billingResponseList(value: String, editor: SharedPreferences.Editor) =
        editor.putString("billing_response_list", value)

    private fun _set_aboutDetailDescription(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ABOUTDETAIL_DESCRIPTION", value)
    }

    private fun _set_rewardedVideoFreeUseCount(value: String, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_freeusecount", value)
    }

    /**
     * putLong here pairs with getLong in retentionOfferStartTime, so this key must never be read
     * as text.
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
        editor.putString("UPDATES_prompttext", value)
    }

    private fun _set_inappVideoUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_VIDEO_URL", value)
    }

    private fun _set_rateAppRateAppText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_rateapptext", value)
    }

    private fun _set_launchRepeatRemoveAds(value: String, editor: SharedPreferences.Editor) {
        editor.putString("LAUNCH_REPEAT_REMOVEADS", value)
    }

    private fun _set_inappTheme2OfferIcon(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_THEME2_OFFER_ICON", value)
    }

    private fun _set_topBannerCollapsible(value: String, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_collapsible", value)
    }

    private fun _set_isoffer(value: String, editor: SharedPreferences.Editor) =
        editor.putString("is_offer", value)

    private fun _set_rectangleBannerNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RECTANGLE_BANNER_navigation", value)
    }

    private fun _set_crossPromotionList(value: String, editor: SharedPreferences.Editor) {
        editor.putString("cross_promotion_list", value)
    }

    private fun _set_rateAppRateUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RATE_APP_rateurl", value)
    }

    private fun _set_inappTheme2PremiumDefault(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_THEME2_PREMIUM_DEFAULT", value)
    }

    private fun _set_dailyCreditThreshold(value: String, editor: SharedPreferences.Editor) {
        editor.putString("daily_credit_threshold", value)
    }

    private fun _set_rectangleBannerCallNative(value: String, editor: SharedPreferences.Editor) {
        editor.putString("RECTANGLE_BANNER_call_native", value)
    }

    private fun _set_inappIsDontShowButton(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_IS_DONTSHOW_BUTTON", value)
    }

    private fun _set_nativeMediumNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("NATIVE_MEDIUM_navigation", value)
    }

    private fun _set_cdoAfterCallScreenCampianListResponse(value: String, editor: SharedPreferences.Editor) {
        editor.putString("CDO_CAMPIAN_LIST", value)
    }

    private fun _set_onboardFullAdsProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ONBOARD_FULL_ADS_providers", value)
    }

    private fun _set_moreAppImageUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("MOREAPP_IMAGE_URL", value)
    }

    private fun _set_shareText(value: String, editor: SharedPreferences.Editor) {
        editor.putString("SHARE_TEXT", value)
    }

    private fun _set_topBannerProviders(value: String, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_providers", value)
    }

    private fun _set_onboardBannerCallNative(value: String, editor: SharedPreferences.Editor) {
        editor.putString("ONBOARD_BANNER_call_native", value)
    }

    private fun _set_inappExperimentType(value: String, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_EXPERIMENT_TYPE", value)

    private fun _set_topBannerNavigation(value: String, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_navigation", value)
    }

    private fun _set_exitRepeatRate(value: String, editor: SharedPreferences.Editor) {
        editor.putString("EXIT_REPEAT_RATE", value)
    }

    private fun _set_minuteOfferEndTimeMillis(value: Long, editor: SharedPreferences.Editor) {
        editor.putLong("minute_offer_end_time_millis", value)
    }

    private fun _set_aboutDetailTwitter(value: String, editor: SharedPreferences.Editor) =
        editor.putString("ABOUTDETAIL_TWITTER", value)

    private fun _set_aboutDetailWebsiteLink(value: String, editor: SharedPreferences.Editor) =
        editor.putString("ABOUTDETAIL_WEBSITELINK", value)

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
     * putInt here pairs with getInt in onboardBannerLastResetOccurrence. The public
     * setOnboardBannerLastResetOccurrence(Int, Editor) stages the same key.
     */
    private fun _set_onboardBannerLastResetOccurrence(value: Int, editor: SharedPreferences.Editor) {
        editor.putInt("ONBOARD_BANNER_LAST_RESET_OCCURRENCE", value)
    }

    private fun _set_appOpenAdsNavigation(value: String, editor: SharedPreferences.Editor) =
        editor.putString("APP_OPEN_ADS_navigation", value)

    private fun _set_exitRepeatExit(value: String, editor: SharedPreferences.Editor) {
        editor.putString("EXIT_REPEAT_EXIT", value)
    }

    private fun _set_inappBackgroundUrl(value: String, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_BACKGROUND_URL", value)
    }

    private fun _set_cpPackageName(value: String, editor: SharedPreferences.Editor) {
        editor.putString("CP_package_name", value)
    }

    private fun _set_exitTopBannerClickType(value: String, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Top_Banner_Click_type", value)
    }

    private fun _set_inappClosedKeys(value: ArrayList<*>?, editor: SharedPreferences.Editor) {
        // A null list stages nothing, so any value already stored under inapp_closed_keys is kept
        // rather than cleared. The public wrapper only accepts a non-null list, so this path
        // matters only for direct calls.
        value ?: return
        // Gson writes the list as a JSON array, so a list of "a" and "b" is staged as ["a","b"],
        // and inappClosedKeys decodes that back into a two-item ArrayList<String>.
        val json = GsonBuilder().create().toJson(value)
        editor.putString("inapp_closed_keys", json)
    }

    private fun _set_retention_prompt_toggle(value: String, editor: SharedPreferences.Editor) =
        editor.putString("retention_prompt_toggle", value)

    // Exit, credit, cross promotion, IAP cross, ETC, INAPP and CP keys
    // Each helper writes a single value into the given editor under a fixed key.

    /* =========================================================
       Custom Exit / Home Exit
       ========================================================= */

    @JvmStatic fun setExitAppList(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("ExitAppList", value)

    /**
     * EXIT_TYPE is read by getExitType. Passing null removes the key once the editor is applied,
     * and the getter then returns an empty string.
     */
    @JvmStatic fun setExitType(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("EXIT_TYPE", value)

    /**
     * EXIT_NON_REPEAT_COUNT holds raw text that getExitNonRepeatCount decodes as a JSON array of
     * NonRepeatCount. The constant it reads through is named EXIT_APPLIST_NON_REPEAT_COUNT.
     */
    @JvmStatic fun setExitNonRepeatCount(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("EXIT_NON_REPEAT_COUNT", value)

    /**
     * Private and reached only through writePref12. It stages the same EXIT_REPEAT_EXIT key as
     * _set_exitRepeatExit, and getExitRepeatExit reads it.
     */
    private fun setExitRepeatExit(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("EXIT_REPEAT_EXIT", value)
    }

    /**
     * Reached only through writePref16. EXIT_REPEAT_RATE is the key getExitRepeatRate reads.
     */
    private fun setExitRepeatRate(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("EXIT_REPEAT_RATE", value)
    }

    /**
     * The key has an underscore between FULL and ADS, while the constant getExitRepeatFullAds
     * reads through is named EXIT_REPEAT_FULLADS. The string value is what must match.
     */
    @JvmStatic fun setExitRepeatFullAds(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("EXIT_REPEAT_FULL_ADS", value)

    @JvmStatic fun setExitRepeatRemoveAds(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("EXIT_REPEAT_REMOVEADS", value)

    /**
     * The block body makes this return Unit rather than the Editor. Exit_Msz_Text is read by
     * getExitMszText.
     */
    fun setExitMszText2(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Msz_Text", value)
    }

    /**
     * Reached only through writePref19. Exit_Pos_Button_Text is read by getExitPosButtonText.
     */
    private fun setExitPosButtonText(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Pos_Button_Text", value)
    }

    fun setExitPosButtonTextColor2(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Pos_Button_TextColor", value)
    }

    /**
     * Reached only through writePref28. It stages Exit_Pos_Button_Bg, which getExitPosButtonBg
     * reads.
     */
    private fun setExitPosButtonBg(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Pos_Button_Bg", value)
    }

    /**
     * Stages Exit_Neg_Button_Text, the same key that setExitNegButtonText2 stages through
     * _set_exitNegButtonText. getExitNegButtonText reads it.
     */
    @JvmStatic fun setExitNegButtonText(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("Exit_Neg_Button_Text", value)

    @JvmStatic fun setExitNegButtonTextColor(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("Exit_Neg_Button_TextColor", value)

    @JvmStatic fun setExitNegButtonBg(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("Exit_Neg_Button_Bg", value)

    @JvmStatic fun setExitTopBannerHeader(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("Exit_Top_Banner_Header", value)

    @JvmStatic fun setExitTopBannerSrc(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("Exit_Top_Banner_Src", value)

    @JvmStatic fun setExitTopBannerClickType(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("Exit_Top_Banner_Click_type", value)

    /**
     * Exit_Top_Banner_Click_Value uses a capital V, while the click-type key uses a lower-case t.
     * Each must match its constant exactly.
     */
    @JvmStatic fun setExitTopBannerClickValue(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("Exit_Top_Banner_Click_Value", value)

    /**
     * Reached only through writePref6.
     */
    private fun setExitBottomBannerSrc(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("Exit_Buttom_Banner_Src", value)
    }

    /* =========================================================
       CREDIT SYSTEM
       ========================================================= */

    @JvmStatic fun setCreditStatus(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CREDIT_STATUS", value)

    /**
     * The block body makes this return Unit. creditDailyCoin reads CREDIT_DAILY_COIN back.
     */
    fun setCreditDailyCoin2(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("CREDIT_DAILY_COIN", value)
    }

    @JvmStatic fun setCreditWatchAdsCoin(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CREDIT_WATCHADS_COIN", value)

    fun setCreditWelcomeCoin2(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("CREDIT_WELCOME_COIN", value)
    }

    /**
     * Private and reached only through writePref11. It stages FULL_ADS_start_date, which
     * _set_fullAdsStartDate also stages.
     */
    private fun setFullAdsStartDate(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("FULL_ADS_start_date", value)
    }

    /**
     * The key is the lower-case credit_exhaust_offer, read by the credit_exhaust_offer property.
     */
    @JvmStatic fun setCreditExhaustOffer(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("credit_exhaust_offer", value)

    /* =========================================================
       CROSS PROMOTION
       ========================================================= */

    @JvmStatic fun setCrossPromotionList(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("cross_promotion_list", value)

    /* =========================================================
       IAP CROSS SETTINGS
       ========================================================= */

    @JvmStatic fun setIapCrossThresholdToggle(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("iap_cross_threshold_toggle", value)

    /**
     * iap_page_Cross_Status has a capital C in the middle. getIap_page_Cross_Status returns "NA"
     * rather than an empty string when the key is absent.
     */
    @JvmStatic fun setIapPageCrossStatus(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("iap_page_Cross_Status", value)

    /**
     * iap_prompt_text is read by the iap_prompt_text property, which returns "3" as text when the
     * key is absent.
     */
    @JvmStatic fun setIapPromptText(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("iap_prompt_text", value)

    /**
     * iap_retention_days is read by the iap_retention_days property with an empty fallback.
     */
    @JvmStatic fun setIapRetentionDays(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("iap_retention_days", value)

    private fun _set_iap_retention_days_toggle(value: String, editor: SharedPreferences.Editor) =
        editor.putString("iap_retention_days_toggle", value)

    /**
     * Stages iap_subs_exp_time, which iapsubsexptime reads. It is a different key from
     * iap_subs_exp_time_toggle.
     */
    @JvmStatic fun setIapsubsexptime(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("iap_subs_exp_time", value)

    //ETC KEYS (General)
    @JvmStatic fun setEtc12(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("ETC_1", value)

    /**
     * ETC_1 to ETC_5 are generic text slots read by getEtc1 to getEtc5 with empty fallbacks. The
     * trailing 2 in these setter names is not part of the key.
     */
    @JvmStatic fun setEtc22(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("ETC_2", value)

    @JvmStatic fun setEtc32(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("ETC_3", value)

    @JvmStatic fun setEtc42(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("ETC_4", value)

    @JvmStatic fun setEtc52(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("ETC_5", value)

    //INAPP_ prefixed keys
    @JvmStatic fun setInappBenefitTitle(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_BENEFIT_TITLE", value)

    /**
     * INAPP_BENEFIT_SUBTITLE is read by inappBenefitSubtitle with an empty fallback.
     */
    @JvmStatic fun setInappBenefitSubtitle(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_BENEFIT_SUBTITLE", value)

    private fun setInappPublicKey(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_PUBLIC_KEY", value)
    }

    @JvmStatic fun setInappShowAfterLaunch(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_SHOW_AFTER_LAUNCH", value)

    /**
     * Reached only through writePref8. It stages the same INAPP_SHOW_COUNT key as
     * _set_inappShowCount.
     */
    private fun setInappShowCount(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_SHOW_COUNT", value)
    }

    @JvmStatic fun setInappIsShowIcon(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_IS_SHOW_ICON", value)

    @JvmStatic fun setInappThemeType(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_THEME_TYPE", value)

    @JvmStatic fun setInappTopTitle(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_TOP_TITLE", value)

    /**
     * INAPP_CONTINUE_BTN_TIMER is read by inappContinueBtnTimer, which returns "3" as text when
     * the key is absent.
     */
    @JvmStatic fun setInappContinueBtnTimer(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_CONTINUE_BTN_TIMER", value)

    @JvmStatic fun setInappIsDontShowButton(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_IS_DONTSHOW_BUTTON", value)

    /**
     * Reached only through writePref23. It stages INAPP_BACKGROUND_URL, which inappBackgroundUrl
     * reads.
     */
    private fun setInappBackgroundUrl(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_BACKGROUND_URL", value)
    }

    @JvmStatic fun setInappThumbUrl(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_THUMB_URL", value)

    @JvmStatic fun setInappExperimentId(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_EXPERIMENT_ID", value)

    /**
     * Reached only through writePref26. INAPP_EXPERIMENT_STATUS is read by inappExperimentStatus.
     */
    private fun setInappExperimentStatus(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_EXPERIMENT_STATUS", value)
    }

    /**
     * INAPP_EXPERIMENT_BANNERID has no underscore between BANNER and ID, and
     * inappExperimentBannerId reads it.
     */
    @JvmStatic fun setInappExperimentBannerId(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_EXPERIMENT_BANNERID", value)

    @JvmStatic fun setInappExperimentStartDate(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_EXPERIMENT_START_DATE", value)

    /**
     * INAPP_EXPERIMENT_END_DATE is read by inappExperimentEndDate with an empty fallback.
     */
    @JvmStatic fun setInappExperimentEndDate(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_EXPERIMENT_END_DATE", value)

    /**
     * INAPP_EXPERIMENT_ISTIMER is read by inappExperimentIsTimer. The block body makes this return
     * Unit.
     */
    fun setInappExperimentIsTimer2(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("INAPP_EXPERIMENT_ISTIMER", value)
    }

    //INAPP feature icon, theme2 icons, closed cards, history
    @JvmStatic fun setInappIsShowFeatureIcon(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_IS_SHOW_FEATURE_ICON", value)

    /**
     * Reached only through writePref25. inappTheme2PremiumDefault reads the key.
     */
    private fun setInappTheme2PremiumDefault(
        value: String?,
        editor: SharedPreferences.Editor
    ) {
        editor.putString("INAPP_THEME2_PREMIUM_DEFAULT", value)
    }

    @JvmStatic fun setInappTheme2OfferIcon(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("INAPP_THEME2_OFFER_ICON", value)

    // Lists are stored as JSON
    @JvmStatic fun setInappClosedKeys(list: ArrayList<*>?, editor: SharedPreferences.Editor) =
        editor.putString("inapp_closed_keys", Gson().toJson(list))

    /**
     * Unlike _set_inappClosedKeys, this does not skip a null list. Gson turns null into the text
     * null, and that text is staged under inapp_history_cards.
     */
    @JvmStatic fun setInappHistoryCards(list: ArrayList<*>?, editor: SharedPreferences.Editor) =
        editor.putString("inapp_history_cards", Gson().toJson(list))

    //CP_ prefixed keys
    @JvmStatic fun setCpCampImg(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CP_camp_img", value)

    /**
     * CP_cpname is read by getCpCpName through the CP_CPNAME constant.
     */
    @JvmStatic fun setCpCpName(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CP_cpname", value)

    @JvmStatic fun setCpStartDay(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CP_startday", value)

    @JvmStatic fun setCpPackageName(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CP_package_name", value)

    /**
     * CP_camp_click_link is read by getCpCampClickLink with an empty fallback.
     */
    @JvmStatic fun setCpCampClickLink(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CP_camp_click_link", value)

    @JvmStatic fun setCpNavigationCount(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CP_navigation_count", value)

    /**
     * The block body makes this return Unit. getCpIsStart reads CP_is_start.
     */
    fun setCpIsStart2(value: String?, editor: SharedPreferences.Editor) {
        editor.putString("CP_is_start", value)
    }

    /**
     * CP_is_exit is read by getCpIsExit with an empty fallback.
     */
    @JvmStatic fun setCpIsExit(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("CP_is_exit", value)

    //GAME / OTHER
    private fun setDaysafterinstallation(value: String?, editor: SharedPreferences.Editor) {
        // This private overload is reached only through writePref15.
        editor.putString("days_after_installation", value)
    }

    /**
     * FEEDBACK_email is read by getFeedbackEmail through a constant with the same mixed-case name.
     */
    @JvmStatic fun setFeedbackEmail(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("FEEDBACK_email", value)

    /**
     * FULL_ADS_navigation is read by getFullAdsNavigation with an empty fallback.
     */
    @JvmStatic fun setFullAdsNavigation(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("FULL_ADS_navigation", value)

    @JvmStatic fun setFullAdsNavigationTimer(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("FULL_ADS_navigation_timer", value)

    @JvmStatic fun setFullAdsProviders(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("FULL_ADS_providers", value)

    /**
     * Raw text for FULL_ADS_PAGE_EVENT_LIST. It must be a JSON object, not an array, for
     * getFullAdsPageEventList to decode it.
     */
    @JvmStatic fun setFullAdsPageEventList(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("FULL_ADS_PAGE_EVENT_LIST", value)

    /**
     * credit_response_list must be a JSON array of CreditResponse, the shape creditResponseList
     * decodes.
     */
    @JvmStatic fun setCreditResponseList(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("credit_response_list", value)

    /**
     * game_providers_list is decoded by getGameProvidersResponceArrayList as a JSON array of
     * GameProvidersResponce.
     */
    @JvmStatic fun setGameProvidersResponceArrayList(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("game_providers_list", value)

    @JvmStatic fun setDailyCreditThreshold(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("daily_credit_threshold", value)

    /**
     * BOTTOM_BANNER_start_date is read by getBottomBannerStartDate through its constant.
     */
    @JvmStatic fun setBottomBannerStartDate(value: String?, editor: SharedPreferences.Editor) =
        editor.putString("BOTTOM_BANNER_start_date", value)

    /**
     * Reached only through writePref10. It stages CDO_CAMPIAN_LIST exactly as given.
     */
    private fun setCdoAfterCallScreenCampianListResponse(
        value: String?,
        editor: SharedPreferences.Editor
    ) {
        editor.putString("CDO_CAMPIAN_LIST", value)
    }

    // Inline, launch, more-app, native, offer, onboard, rate, rectangle, remove-ads and retention keys
    @JvmStatic fun setInappVideoUrl(value: String?, e: SharedPreferences.Editor) = e.putString("INAPP_VIDEO_URL", value)

    /**
     * INLINE_BANNER_call_native is read by inlineBannerCallNative with an empty fallback.
     */
    @JvmStatic fun setInlineBannerCallNative(value: String?, e: SharedPreferences.Editor) = e.putString("INLINE_BANNER_call_native", value)

    @JvmStatic fun setInlineBannerNavigation(value: String?, e: SharedPreferences.Editor) = e.putString("INLINE_BANNER_navigation", value)

    /**
     * INLINE_BANNER_providers must be a JSON array of AdsProviders, because
     * getInlineBannerProviders decodes it that way.
     */
    @JvmStatic fun setInlineBannerProviders(value: String?, e: SharedPreferences.Editor) = e.putString("INLINE_BANNER_providers", value)

    @JvmStatic fun setInlineBannerStartDate(value: String?, e: SharedPreferences.Editor) = e.putString("INLINE_BANNER_start_date", value)

    /**
     * This stages raw INLINE_PAGE_LIST text, the same key that setInlinePageList2 stages. The text
     * must stay a JSON array of strings.
     */
    @JvmStatic fun setInlinePageList(value: String?, e: SharedPreferences.Editor) = e.putString("INLINE_PAGE_LIST", value)
    /**
     * These four flags are real Booleans: each is staged with putBoolean and read with getBoolean,
     * with false as the fallback. The keys keep the spellings Expaire, Retansion and Retension.
     */
    @JvmStatic fun setIsLimitAlreadyExpaire(value: Boolean, e: SharedPreferences.Editor) = e.putBoolean("isLimitAlreadyExpaire", value)
    @JvmStatic fun setIsShowRetansionPrompt(value: Boolean, e: SharedPreferences.Editor) = e.putBoolean("isShowRetansionPrompt", value)
    @JvmStatic fun setIsShowRetensionNotification(value: Boolean, e: SharedPreferences.Editor) = e.putBoolean("isShowRetensionNotification", value)
    @JvmStatic fun setIsShowSubscriptionExpaireNotification(value: Boolean, e: SharedPreferences.Editor) = e.putBoolean("isShowSubscriptionExpaireNotification", value)
    private fun putIsPremium(value: String?, e: SharedPreferences.Editor) { e.putString("is_premium", value) }
    private fun putIsRateapp(value: String?, e: SharedPreferences.Editor) { e.putString("is_rateapp", value) }
    private fun putIsoffer(value: String?, e: SharedPreferences.Editor) { e.putString("is_offer", value) }

    /**
     * last_offer_config_key is read by the lastOfferConfigKey property with an empty fallback.
     */
    @JvmStatic fun setLastOfferConfigKey(value: String?, e: SharedPreferences.Editor) = e.putString("last_offer_config_key", value)

    @JvmStatic fun setLaunchFullAdsNavigation(value: String?, e: SharedPreferences.Editor) = e.putString("LAUNCH_FULL_ADS_navigation", value)

    /**
     * LAUNCH_FULL_ADS_providers must hold a JSON array of AdsProviders for launchFullAdsProviders
     * to decode.
     */
    @JvmStatic fun setLaunchFullAdsProviders(value: String?, e: SharedPreferences.Editor) = e.putString("LAUNCH_FULL_ADS_providers", value)

    @JvmStatic fun setLaunchFullAdsShowAfter(value: String?, e: SharedPreferences.Editor) = e.putString("LAUNCH_FULL_ADS_show_after", value)

    /**
     * Reached only through writePref13.
     */
    private fun putLaunchFullAdsStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_FULL_ADS_start_date", value) }

    /**
     * Reached only through writePref7. LAUNCH_NON_REPEAT_COUNT must be a JSON array of
     * LaunchNonRepeatCount, which getLaunchNonRepeatCount decodes.
     */
    private fun putLaunchNonRepeatCount(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_NON_REPEAT_COUNT", value) }

    /**
     * LAUNCH_REPEAT_EXIT is read by launchRepeatExit.
     */
    @JvmStatic fun setLaunchRepeatExit(value: String?, e: SharedPreferences.Editor) = e.putString("LAUNCH_REPEAT_EXIT", value)

    @JvmStatic fun setLaunchRepeatFullAds(value: String?, e: SharedPreferences.Editor) = e.putString("LAUNCH_REPEAT_FULL_ADS", value)

    /**
     * The block body makes this return Unit. LAUNCH_REPEAT_RATE is read by launchRepeatRate.
     */
    fun setLaunchRepeatRate2(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_REPEAT_RATE", value) }

    private fun putLaunchRepeatRemoveAds(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_REPEAT_REMOVEADS", value) }
    /**
     * Both are Long keys, and each pairs with a getLong reader that falls back to 0.
     */
    @JvmStatic fun setMinuteOfferBaseTime(value: Long, e: SharedPreferences.Editor) = e.putLong("minute_offer_base_time", value)
    @JvmStatic fun setMinuteOfferEndTimeMillis(value: Long, e: SharedPreferences.Editor) = e.putLong("minute_offer_end_time_millis", value)

    /**
     * minutes_after_installation is kept as text and read by minutesafterinstallation.
     */
    @JvmStatic fun setMinutesAfterInstallation(value: String?, e: SharedPreferences.Editor) = e.putString("minutes_after_installation", value)

    @JvmStatic fun setMoreAppImageUrl(value: String?, e: SharedPreferences.Editor) = e.putString("MOREAPP_IMAGE_URL", value)

    /**
     * MOREAPP_moreurl is read by moreAppMoreUrl.
     */
    @JvmStatic fun setMoreAppMoreUrl(value: String?, e: SharedPreferences.Editor) = e.putString("MOREAPP_moreurl", value)

    @JvmStatic fun setMoreAppNavigation(value: String?, e: SharedPreferences.Editor) = e.putString("MOREAPP_navigation", value)

    @JvmStatic fun setMoreAppPromptText(value: String?, e: SharedPreferences.Editor) = e.putString("MOREAPP_prompttext", value)

    @JvmStatic fun setMoreAppStartDate(value: String?, e: SharedPreferences.Editor) = e.putString("MOREAPP_start_date", value)

    @JvmStatic fun setMoreAppSubText(value: String?, e: SharedPreferences.Editor) = e.putString("MOREAPP_SUBTEXT", value)

    @JvmStatic fun setMoreAppText(value: String?, e: SharedPreferences.Editor) = e.putString("MOREAPP_TEXT", value)

    /**
     * more_feature_list must be a JSON array of MoreFeature, the shape getMoreFeatureList decodes.
     */
    @JvmStatic fun setMoreFeatureList(value: String?, e: SharedPreferences.Editor) = e.putString("more_feature_list", value)

    /**
     * NATIVE_LARGE_call_native is read by nativeLargeCallNative.
     */
    @JvmStatic fun setNativeLargeCallNative(value: String?, e: SharedPreferences.Editor) = e.putString("NATIVE_LARGE_call_native", value)

    /**
     * Reached only through writePref4.
     */
    private fun putNativeLargeNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_LARGE_navigation", value) }

    @JvmStatic fun setNativeLargeProviders(value: String?, e: SharedPreferences.Editor) = e.putString("NATIVE_LARGE_providers", value)

    /**
     * NATIVE_LARGE_start_date is read by nativeLargeStartDate.
     */
    @JvmStatic fun setNativeLargeStartDate(value: String?, e: SharedPreferences.Editor) = e.putString("NATIVE_LARGE_start_date", value)

    private fun putNativeMediumCallNative(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_MEDIUM_call_native", value) }

    /**
     * Reached only through writePref21.
     */
    private fun putNativeMediumNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_MEDIUM_navigation", value) }

    private fun putNativeMediumProviders(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_MEDIUM_providers", value) }

    /**
     * Reached only through writePref5.
     */
    private fun putNativeMediumStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_MEDIUM_start_date", value) }

    private fun putNotificationCards(value: String?, e: SharedPreferences.Editor) { e.putString("notification_cards", value) }

    /**
     * offer_start_time is a Long key, read by the offerStartTime property with a 0 fallback.
     */
    @JvmStatic fun setOfferStartTime(value: Long, e: SharedPreferences.Editor) = e.putLong("offer_start_time", value)

    /**
     * offerTimeExceedP2P is a Boolean key, read by the offerTimeExceedP2P property, which gives
     * false when the key is absent.
     */
    @JvmStatic fun setOfferTimeExceedP2P(value: Boolean, e: SharedPreferences.Editor) = e.putBoolean("offerTimeExceedP2P", value)

    /**
     * offer_exp_days is read by offerexpdays with an empty fallback.
     */
    @JvmStatic fun setOfferExpDays(value: String?, e: SharedPreferences.Editor) = e.putString("offer_exp_days", value)

    private fun putOfferexpminutes(value: String?, e: SharedPreferences.Editor) { e.putString("offer_exp_minutes", value) }

    /**
     * The key is offermode, all lower case with no separator, and the offermode property reads it.
     */
    @JvmStatic fun setOfferMode(value: String?, e: SharedPreferences.Editor) = e.putString("offermode", value)

    @JvmStatic fun setOnboardBannerCallNative(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_BANNER_call_native", value)

    @JvmStatic fun setOnboardBannerCollapsible(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_BANNER_collapsible", value)

    /**
     * This is an Int key, so stage it only with putInt to match the getInt in
     * onboardBannerLastResetOccurrence.
     */
    @JvmStatic fun setOnboardBannerLastResetOccurrence(value: Int, e: SharedPreferences.Editor) = e.putInt("ONBOARD_BANNER_LAST_RESET_OCCURRENCE", value)

    @JvmStatic fun setOnboardBannerNavigation(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_BANNER_navigation", value)

    /**
     * ONBOARD_BANNER_OCCURRENCE falls back to "1" in onboardBannerOccurrence. Passing null here
     * removes the key, so that fallback comes back.
     */
    @JvmStatic fun setOnboardBannerOccurrence(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_BANNER_OCCURRENCE", value)

    @JvmStatic fun setOnboardBannerProviders(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_BANNER_providers", value)

    @JvmStatic fun setOnboardBannerResetOccurrenceDays(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_BANNER_RESET_OCCURRENCE_DAYS", value)

    @JvmStatic fun setOnboardBannerStartDate(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_BANNER_start_date", value)

    /**
     * ONBOARD_FULL_ADS_navigation falls back to "3" in onboardFullAdsNavigation.
     */
    @JvmStatic fun setOnboardFullAdsNavigation(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_FULL_ADS_navigation", value)

    @JvmStatic fun setOnboardFullAdsProviders(value: String?, e: SharedPreferences.Editor) = e.putString("ONBOARD_FULL_ADS_providers", value)

    /**
     * The block body makes this return Unit. ONBOARD_FULL_ADS_start_date is read by
     * onboardFullAdsStartDate.
     */
    fun setOnboardFullAdsStartDate2(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_FULL_ADS_start_date", value) }

    /**
     * RATE_APP_appurl is read by rateAppAppUrl, whose fallback is a built-in link instead of an
     * empty string. Passing null here brings that fallback back.
     */
    @JvmStatic fun setRateAppAppUrl(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_appurl", value)

    @JvmStatic fun setRateAppBgColor(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_BG_COLOR", value)

    @JvmStatic fun setRateAppButtonBg(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_BUTTON_BG", value)

    @JvmStatic fun setRateAppButtonTextColor(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_BUTTON_TEXT_COLOR", value)

    /**
     * Reached only through writePref24. RATE_APP_BUTTON_TEXT is read by rateAppButtonText.
     */
    private fun putRateAppButtonText(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_BUTTON_TEXT", value) }

    @JvmStatic fun setRateAppHeaderText(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_HEADER_TEXT", value)

    @JvmStatic fun setRateAppNavigation(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_navigation", value)

    @JvmStatic fun setRateAppRateAppText(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_rateapptext", value)

    @JvmStatic fun setRateAppRateUrl(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_rateurl", value)

    @JvmStatic fun setRateAppStartDate(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_start_date", value)

    @JvmStatic fun setRateAppTextColor(value: String?, e: SharedPreferences.Editor) = e.putString("RATE_APP_TEXT_COLOR", value)
    /**
     * rate_task_complete_count is an Int key. setIncrementRateTaskCompleteCount reads it through
     * rateTaskCompleteCount and writes it back plus one.
     */
    @JvmStatic fun setRateTaskCompleteCount(value: Int, e: SharedPreferences.Editor) = e.putInt("rate_task_complete_count", value)
    /**
     * rate_task_shown_count works with rateTaskShownCount and setIncrementRateTaskShownCount in
     * the same way.
     */
    @JvmStatic fun setRateTaskShownCount(value: Int, e: SharedPreferences.Editor) = e.putInt("rate_task_shown_count", value)
    @JvmStatic fun setRectangleBannerCallNative(value: String?, e: SharedPreferences.Editor) = e.putString("RECTANGLE_BANNER_call_native", value)

    /**
     * Reached only through writePref9.
     */
    private fun putRectangleBannerNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("RECTANGLE_BANNER_navigation", value) }

    @JvmStatic fun setRectangleBannerProviders(value: String?, e: SharedPreferences.Editor) = e.putString("RECTANGLE_BANNER_providers", value)

    @JvmStatic fun setRectangleBannerStartDate(value: String?, e: SharedPreferences.Editor) = e.putString("RECTANGLE_BANNER_start_date", value)

    private fun putRemoveAdsBgColor(value: String?, e: SharedPreferences.Editor) { e.putString("REMOVE_ADS_BGCOLOR", value) }

    /**
     * The block body makes this return Unit. REMOVE_ADS_DESCRIPTION is read by
     * removeAdsDescription.
     */
    fun setRemoveAdsDescription2(value: String?, e: SharedPreferences.Editor) { e.putString("REMOVE_ADS_DESCRIPTION", value) }

    @JvmStatic fun setRemoveAdsTextColor(value: String?, e: SharedPreferences.Editor) = e.putString("REMOVE_ADS_TEXTCOLOR", value)
    /**
     * This is the same Long key that setRetentionOfferStartTime2 stages through its private
     * helper.
     */
    @JvmStatic fun setRetentionOfferStartTime(value: Long, e: SharedPreferences.Editor) = e.putLong("retention_offer_start_time", value)

    private fun putRetentionPromptToggle(value: String?, e: SharedPreferences.Editor) { e.putString("retention_prompt_toggle", value) }

    private fun putRewardedVideoFreeUseCount(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_freeusecount", s)
    }

    @JvmStatic fun setRewardedVideoNavigation(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("REWARDED_VIDEO_navigation", s)

    /**
     * REWARDED_VIDEO_perdaylimit is read by rewardedVideoPerDayLimit, which returns "false" when
     * the key is absent.
     */
    @JvmStatic fun setRewardedVideoPerDayLimit(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("REWARDED_VIDEO_perdaylimit", s)

    private fun putRewardedVideoProviders(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_providers", s)
    }

    /**
     * Reached only through writePref14.
     */
    private fun putRewardedVideoStartDate(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("REWARDED_VIDEO_start_date", s)
    }

    @JvmStatic fun setRewardedVideoStatus(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("REWARDED_VIDEO_status", s)

    @JvmStatic fun setShareText(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("SHARE_TEXT", s)

    @JvmStatic fun setShareUrl(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("SHARE_URL", s)

    /**
     * showOnboardingFulladsOnPage falls back to "3" in the property of the same name.
     */
    @JvmStatic fun setShowOnboardingFulladsOnPage(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("showOnboardingFulladsOnPage", s)

    /**
     * show_offer_timer falls back to "false" in showoffertimer.
     */
    @JvmStatic fun setShowOfferTimer(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("show_offer_timer", s)

    @JvmStatic fun setSplashCachingTiming(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("SPLASH_CACHING_TIMING", s)

    @JvmStatic fun setTopBannerCallNative(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("TOP_BANNER_call_native", s)

    /**
     * Reached only through writePref22.
     */
    private fun putTopBannerCollapsible(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("TOP_BANNER_collapsible", s)
    }

    @JvmStatic fun setTopBannerNavigation(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("TOP_BANNER_navigation", s)

    @JvmStatic fun setTopBannerProviders(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("TOP_BANNER_providers", s)

    /**
     * setTopBannerStartDate2 also forwards here, so both stage TOP_BANNER_start_date and return
     * the Editor.
     */
    @JvmStatic fun setTopBannerStartDate(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("TOP_BANNER_start_date", s)

    @JvmStatic fun setUpdatesAppUrl(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("UPDATES_appurl", s)

    @JvmStatic fun setUpdatesNavigation(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("UPDATES_navigation", s)

    @JvmStatic fun setUpdatesPromptText(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("UPDATES_prompttext", s)

    /**
     * Reached only through writePref27. UPDATES_start_date is read by updatesStartDate.
     */
    private fun putUpdatesStartDate(s: String?, editor: SharedPreferences.Editor) {
        editor.putString("UPDATES_start_date", s)
    }

    /**
     * The key ends in updateTYPE with exactly that casing, and updatesUpdateType reads it.
     */
    @JvmStatic fun setUpdatesUpdateType(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("UPDATES_updateTYPE", s)

    @JvmStatic fun setUpdatesVersion(s: String?, editor: SharedPreferences.Editor) =
        editor.putString("UPDATES_version", s)

    // Runs the given changes on a fresh editor and applies them asynchronously.
    private fun edit(function: (SharedPreferences.Editor) -> Any?) {
        // A new editor on each call keeps each setter's change in its own batch. Whatever the
        // function returns, such as the Editor from putString, is discarded.
        val editor = prefs.edit()
        function(editor)
        // apply updates the in-memory values at once, so a getter called right after sees the
        // change. It writes to disk in the background and reports no failure.
        editor.apply()
    }

    fun getAboutDetailDescription(): String? {
        // The about-detail getters fall back to an empty string, so callers cannot tell an absent
        // key from a stored empty string.
        return prefs.getString("ABOUTDETAIL_DESCRIPTION", "")
    }

    fun getAboutDetailFacebook(): String? {
        return prefs.getString("ABOUTDETAIL_FACEBOOK", "")
    }

        /**
         * The getters use these constants, while the setters spell the same strings as literals.
         * Renaming a key means changing both places, or the getters stop finding saved values.
         */
        private const val BOTTOM_BANNER_START_DATE ="BOTTOM_BANNER_start_date"
        private const val BOTTOM_BANNER_NAVIGATION ="BOTTOM_BANNER_navigation"
        private const val BOTTOM_BANNER_PROVIDERS ="BOTTOM_BANNER_providers"
        private const val BOTTOM_BANNER_COLLAPSIBLE ="BOTTOM_BANNER_collapsible"
        private const val BOTTOM_BANNER_CALL_NATIVE = "BOTTOM_BANNER_call_native"
        private const val BANNER_RACT_TIME_OUT_TIMING ="BANNER_RACT_TIME_OUT_TIMING"
        private const val EXIT_TOP_BANNER_SRC = "Exit_Top_Banner_Src"
        private const val EXIT_TOP_BANNER_HEADER = "Exit_Top_Banner_Header"
        private const val EXIT_TOP_BANNER_CLICK_TYPE = "Exit_Top_Banner_Click_type"
        private const val EXIT_TOP_BANNER_CLICK_VALUE = "Exit_Top_Banner_Click_Value"
        private const val EXIT_MSZ_TEXT = "Exit_Msz_Text"
        private const val EXIT_POS_BUTTON_TEXT = "Exit_Pos_Button_Text"
        private const val EXIT_POS_BUTTON_BG = "Exit_Pos_Button_Bg"
        private const val EXIT_POS_BUTTON_TEXTCOLOR = "Exit_Pos_Button_TextColor"
        private const val EXIT_NEG_BUTTON_TEXT = "Exit_Neg_Button_Text"
        private const val EXIT_NEG_BUTTON_BG  = "Exit_Neg_Button_Bg"
        private const val EXIT_NEG_BUTTON_TEXTCOLOR = "Exit_Neg_Button_TextColor"
        private const val EXIT_BUTTOM_BANNER_SRC = "Exit_Buttom_Banner_Src"
        private const val EXIT_TYPE  = "EXIT_TYPE"
        private const val EXIT_REPEAT_RATE = "EXIT_REPEAT_RATE"
        /**
         * The constant is named EXIT_REPEAT_FULLADS but holds EXIT_REPEAT_FULL_ADS. The value, not
         * the constant name, is what setExitRepeatFullAds stages.
         */
        private const val EXIT_REPEAT_FULLADS  = "EXIT_REPEAT_FULL_ADS"
        private const val EXIT_REPEAT_EXIT = "EXIT_REPEAT_EXIT"
        private const val EXIT_REPEAT_REMOVEADS  = "EXIT_REPEAT_REMOVEADS"
        /**
         * The constant is named EXIT_APPLIST_NON_REPEAT_COUNT but holds EXIT_NON_REPEAT_COUNT, the
         * key that setExitNonRepeatCount(String?, Editor) stages.
         */
        private const val EXIT_APPLIST_NON_REPEAT_COUNT = "EXIT_NON_REPEAT_COUNT"
        private const val EXIT_APP_LIST = "ExitAppList"
        private const val CROSS_PROMOTION_LIST = "cross_promotion_list"
        private const val FEEDBACK_email = "FEEDBACK_email"
        private const val CREDIT_STATUS = "CREDIT_STATUS"
        /**
         * Holds the lower-case daily_credit_threshold, unlike the upper-case credit keys around
         * it.
         */
        private const val CREDIT_DAILY_CREDIT_THRESHOLD = "daily_credit_threshold"
        private const val CREDIT_WELCOME_COIN = "CREDIT_WELCOME_COIN"
        private const val CREDIT_DAILY_COIN = "CREDIT_DAILY_COIN"
        private const val CREDIT_WATCHADS_COIN = "CREDIT_WATCHADS_COIN"
        private const val CREDIT_RESPONSE_LIST = "credit_response_list"
        private const val CREDIT_EXHAUST_OFFER = "credit_exhaust_offer"
        private const val BILLING_RESPONSE_LIST = "billing_response_list"
        private const val BILLING_PREMIUM_RESPONSE_LIST = "billing_premium_response_list"
        private const val DAYS_AFTER_INSTALLATION = "days_after_installation"

        private const val CDO_UNINSTALL_SCREEN_CAMPIAN_LIST = "CDO_CAMPIAN_LIST"

        private const val ABOUTDETAIL_OURAPP = "ABOUTDETAIL_OURAPP"
        private const val ABOUTDETAIL_TERM_AND_COND = "ABOUTDETAIL_TERM_AND_COND"
        private const val ABOUTDETAIL_PRIVACYPOLICY = "ABOUTDETAIL_PRIVACYPOLICY"
        private const val ABOUTDETAIL_FAQ = "ABOUTDETAIL_FAQ"
        private const val ABOUTDETAIL_INSTA = "ABOUTDETAIL_INSTA"
        private const val ABOUTDETAIL_TWITTER = "ABOUTDETAIL_TWITTER"
        private const val ABOUTDETAIL_WEBSITELINK = "ABOUTDETAIL_WEBSITELINK"

        private const val APP_OPEN_ADS_providers = "APP_OPEN_ADS_providers"
        private const val APP_OPEN_ADS_navigation = "APP_OPEN_ADS_navigation"
        private const val APP_OPEN_ADS_start_date = "APP_OPEN_ADS_start_date"
        private const val APP_OPEN_ADS_status = "APP_OPEN_ADS_status"

        private const val FULL_ADS_providers = "FULL_ADS_providers"
        private const val FULL_ADS_navigation = "FULL_ADS_navigation"
        private const val FULL_ADS_start_date = "FULL_ADS_start_date"
        private const val FULL_ADS_navigation_Timer = "FULL_ADS_navigation_timer"
        private const val FULL_ADS_PAGE_EVENT_LIST = "FULL_ADS_PAGE_EVENT_LIST"

        private const val AFTER_CALL_SCREEN_data = "after_call"
        /**
         * Holds aftercallProviders, with no underscores, unlike the other after_call values in
         * this group.
         */
        private const val AFTER_CALL_SCREEN_providers = "aftercallProviders"
        private const val AFTER_CALL_SCREEN_navigation = "after_call_Navigation"
        private const val AFTER_CALL_SCREEN_StartDate = "after_call_StartDate"
        private const val AFTER_CALL_SCREEN_show_item = "after_call_show_item"

        private const val ETC_1 = "ETC_1"
        private const val ETC_2 = "ETC_2"
        private const val ETC_3 = "ETC_3"
        private const val ETC_4 = "ETC_4"
        private const val ETC_5 = "ETC_5"

        private const val CP_PACKAGE_NAME = "CP_package_name"
        private const val CP_CPNAME = "CP_cpname"
        private const val CP_CAMP_CLICK_LINK = "CP_camp_click_link"
        private const val CP_CAMP_IMG = "CP_camp_img"
        private const val CP_IS_START = "CP_is_start"
        private const val CP_IS_EXIT = "CP_is_exit"
        private const val CP_STARTDAY = "CP_startday"
        private const val CP_NAVIGATION_COUNT = "CP_navigation_count"

    fun getAboutDetailFaq(): String? {
        return prefs.getString(ABOUTDETAIL_FAQ,"")
    }

    fun getAboutDetailInsta(): String? {
        return prefs.getString(ABOUTDETAIL_INSTA,"")
    }

    fun getAboutDetailOurApp(): String? {
        return prefs.getString(ABOUTDETAIL_OURAPP,"")
    }

    fun getAboutDetailPrivacyPolicy(): String? {
        return prefs.getString(ABOUTDETAIL_PRIVACYPOLICY,"")
    }

    fun getAboutDetailTermAndCond(): String? {
        return prefs!!.getString(ABOUTDETAIL_TERM_AND_COND, "")
    }

    fun getAboutDetailTwitter(): String? {
        return prefs.getString(ABOUTDETAIL_TWITTER,"")
    }

    fun getAboutDetailWebsiteLink(): String? {
        return prefs.getString(ABOUTDETAIL_WEBSITELINK,"")
    }

    fun getAfterCall(): String? {
        return prefs.getString(AFTER_CALL_SCREEN_data,"")
    }

    fun getAfter_call_Navigation(): String? {
        return prefs!!.getString(AFTER_CALL_SCREEN_navigation, "")
    }

    fun getAfter_call_Providers(): List<AdsProviders> {
        // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
        // builds AdsProviders objects instead of plain maps. When the key is absent, the []
        // fallback decodes to an empty list.
        val gson: List<AdsProviders> = Gson().fromJson(prefs.getString(AFTER_CALL_SCREEN_providers,"[]"),object : TypeToken<List<AdsProviders?>?>() {}.type)
        return gson
    }

    fun getAfter_call_StartDate(): String? {
        return prefs!!.getString(AFTER_CALL_SCREEN_StartDate, "")
    }

    fun getAfter_call_show_item(): String? {
        return prefs!!.getString(AFTER_CALL_SCREEN_show_item, "")
    }

    fun getAppOpenAdsNavigation(): String? {
        // Falls back to "1" as text, not to an empty string, when no navigation value is saved.
        return prefs!!.getString(APP_OPEN_ADS_navigation, "1")
    }

    /**
     * The element type is declared nullable, so a null entry in the stored array comes back as a
     * null element.
     */
    fun getAppOpenAdsProviders(): List<AdsProviders?> {
        return Gson().fromJson(
            prefs.getString(APP_OPEN_ADS_providers,"[]"),
            object : TypeToken<List<AdsProviders?>?>() {}.type
        )
    }

    fun getAppOpenAdsStartDate(): String? {
        return prefs!!.getString(APP_OPEN_ADS_start_date, "")
    }

    fun getAppOpenAdsStatus(): String? {
        // For example, setAppOpenAdsStatus(null) removes the key, and this getter then returns
        // "false" again.
        return prefs!!.getString(APP_OPEN_ADS_status, "false")
    }

    fun getBannerRectangleTimeOut(): String? {
        return prefs.getString(BANNER_RACT_TIME_OUT_TIMING, "2.5")
    }

    /**
     * Computed on every access: each read decodes the stored JSON again and returns a new list, so
     * changing the returned list does not change what is saved.
     */
    val billingPremiumResponseList: java.util.ArrayList<BillingPremium> get() {
        return Gson().fromJson(prefs.getString(BILLING_PREMIUM_RESPONSE_LIST, "[]"), object : TypeToken<java.util.ArrayList<BillingPremium?>?>(){}.type)
    }

    val billingResponseList: java.util.ArrayList<Billing> get() {
        return Gson().fromJson(prefs.getString(BILLING_RESPONSE_LIST, "[]"), object : TypeToken<java.util.ArrayList<Billing?>?>(){}.type)
    }

    fun getBottomBannerCallNative(): String? {
        return prefs.getString(BOTTOM_BANNER_CALL_NATIVE,"")
    }

    fun getBottomBannerCollapsible(): String? {
        // Returns the text "false" when the key is absent; this flag is never read as a Boolean.
        return prefs.getString(BOTTOM_BANNER_COLLAPSIBLE, "false")
    }

    fun getBottomBannerNavigation(): String? {
        return prefs.getString(BOTTOM_BANNER_NAVIGATION,"")
    }

    fun getBottomBannerProviders(): List<AdsProviders> {
        val `object`: List<AdsProviders> = Gson().fromJson(prefs.getString(BOTTOM_BANNER_PROVIDERS, "[]"), object : TypeToken<List<AdsProviders?>?>() {}.type)
        return `object`
    }

    fun getBottomBannerStartDate(): String? {
        return prefs.getString(BOTTOM_BANNER_START_DATE,"")
    }

    /**
     * Decodes CDO_CAMPIAN_LIST into an ArrayList of CdoCampianList. The [] fallback gives an empty
     * list when nothing is saved.
     */
    fun getCdoAfterCallScreenCampianListResponse(): java.util.ArrayList<CdoCampianList> {
        return Gson().fromJson(prefs.getString(CDO_UNINSTALL_SCREEN_CAMPIAN_LIST, "[]"), object : TypeToken<java.util.ArrayList<CdoCampianList?>?>(){}.type)
    }

    fun getCpCampClickLink(): String? {
        return prefs.getString(CP_CAMP_CLICK_LINK,"")
    }

    fun getCpCampImg(): String? {
        return prefs.getString(CP_CAMP_IMG,"")
    }

    fun getCpCpName(): String? {
        return prefs.getString(CP_CPNAME,"")
    }

    fun getCpIsExit(): String? {
        return prefs.getString(CP_IS_EXIT,"")
    }

    fun getCpIsStart(): String? {
        return prefs.getString(CP_IS_START,"")
    }

    fun getCpNavigationCount(): String? {
        return prefs.getString(CP_NAVIGATION_COUNT,"")
    }

    fun getCpPackageName(): String? {
        return prefs.getString(CP_PACKAGE_NAME,"")
    }

    fun getCpStartDay(): String? {
        return prefs.getString(CP_STARTDAY,"")
    }

    /**
     * Properties like this one read prefs fresh on every access; none of them keeps a cached
     * value.
     */
    val creditDailyCoin: String? get() {
        return prefs.getString(CREDIT_DAILY_COIN,"")
    }

    val creditResponseList: java.util.ArrayList<CreditResponse> get() {
        return Gson().fromJson(prefs.getString(CREDIT_RESPONSE_LIST, "[]"), object : TypeToken<java.util.ArrayList<CreditResponse?>?>(){}.type)
    }

    val creditStatus: String? get() {
        return prefs.getString(CREDIT_STATUS,"")
    }

    val creditWatchAdsCoin: String? get() {
        return prefs.getString(CREDIT_WATCHADS_COIN,"")
    }

    val creditWelcomeCoin: String? get() {
        return prefs.getString(CREDIT_WELCOME_COIN,"")
    }

    val credit_exhaust_offer: String? get() {
        return prefs!!.getString(CREDIT_EXHAUST_OFFER, "")
    }

    /**
     * Decodes cross_promotion_list as an ArrayList of CrossPromotionalBannerResponse. Malformed
     * text throws Gson's JsonSyntaxException here.
     */
    fun getCrossPromotionList(): java.util.ArrayList<CrossPromotionalBannerResponse> {
        return Gson().fromJson(prefs.getString(CROSS_PROMOTION_LIST, "[]"), object : TypeToken<java.util.ArrayList<CrossPromotionalBannerResponse?>?>(){}.type)
    }

    fun getDailyCreditThreshold(): String? {
        return prefs.getString(CREDIT_DAILY_CREDIT_THRESHOLD,"")
    }

    fun getDaysafterinstallation(): String? {
        return prefs.getString(DAYS_AFTER_INSTALLATION, "")
    }

    fun getEtc1(): String? {
        return prefs.getString(ETC_1,"")
    }

    fun getEtc2(): String? {
        return prefs.getString(ETC_2,"")
    }

    fun getEtc3(): String? {
        return prefs.getString(ETC_3,"")
    }

    fun getEtc4(): String? {
        return prefs.getString(ETC_4,"")
    }

    fun getEtc5(): String? {
        return prefs.getString(ETC_5,"")
    }

    fun getExitAppList(): List<ExitAppListResponse> {
        // Unlike most list getters here, this one checks the fromJson result. Stored text null
        // decodes to null and becomes an empty list, and an absent key gives an empty list through
        // the [] fallback.
        val listType: Type = object : TypeToken<List<ExitAppListResponse>>() {}.type
        return Gson().fromJson(prefs!!.getString(EXIT_APP_LIST, "[]"), listType)
            ?: emptyList()
    }

    fun getExitBottomBannerSrc(): String? {
        return prefs.getString(EXIT_BUTTOM_BANNER_SRC,"")
    }

    fun getExitMszText(): String? {
        return prefs.getString(EXIT_MSZ_TEXT,"")
    }

    fun getExitNegButtonBg(): String? {
        return prefs.getString(EXIT_NEG_BUTTON_BG,"")
    }

    fun getExitNegButtonText(): String? {
        return prefs.getString(EXIT_NEG_BUTTON_TEXT,"")
    }

    fun getExitNegButtonTextColor(): String? {
        return prefs.getString(EXIT_NEG_BUTTON_TEXTCOLOR,"")
    }

    fun getExitNonRepeatCount(): List<NonRepeatCount> {
        // Uses the same null guard as getExitAppList, reading EXIT_NON_REPEAT_COUNT.
        val listType: Type = object : TypeToken<List<NonRepeatCount>>() {}.type
        return Gson().fromJson(prefs!!.getString(EXIT_APPLIST_NON_REPEAT_COUNT, "[]"), listType)
            ?: emptyList()
    }

    fun getExitPosButtonBg(): String? {
        return prefs.getString(EXIT_POS_BUTTON_BG,"")
    }

    fun getExitPosButtonText(): String? {
        return prefs.getString(EXIT_POS_BUTTON_TEXT,"")
    }

    fun getExitPosButtonTextColor(): String? {
        return prefs.getString(EXIT_POS_BUTTON_TEXTCOLOR,"")
    }

    fun getExitRepeatExit(): String? {
        return prefs.getString(EXIT_REPEAT_EXIT,"")
    }

    fun getExitRepeatFullAds(): String? {
        return prefs.getString(EXIT_REPEAT_FULLADS,"")
    }

    fun getExitRepeatRate(): String? {
        return prefs.getString(EXIT_REPEAT_RATE,"")
    }

    fun getExitRepeatRemoveAds(): String? {
        return prefs.getString(EXIT_REPEAT_REMOVEADS,"")
    }

    fun getExitTopBannerClickType(): String? {
        return prefs.getString(EXIT_TOP_BANNER_CLICK_TYPE,"")
    }

    fun getExitTopBannerClickValue(): String? {
        return prefs.getString(EXIT_TOP_BANNER_CLICK_VALUE,"")
    }

    fun getExitTopBannerHeader(): String? {
        return prefs.getString(EXIT_TOP_BANNER_HEADER,"")
    }

    fun getExitTopBannerSrc(): String? {
        return prefs.getString(EXIT_TOP_BANNER_SRC,"")
    }

    fun getExitType(): String? {
        return prefs.getString(EXIT_TYPE,"")
    }

    fun getFeedbackEmail(): String? {
        return prefs.getString(FEEDBACK_email,"")
    }

    fun getFullAdsNavigation(): String? {
        return prefs.getString(FULL_ADS_navigation,"")
    }

    fun getFullAdsNavigationTimer(): String? {
        // Returns "40" as text when the key is absent; callers parse the value themselves.
        return prefs.getString(FULL_ADS_navigation_Timer,"40")
    }

    fun getFullAdsPageEventList(): Map<String, List<PageEvents>> {
        // The {} fallback decodes to an empty map. Stored {"home":[]} gives a one-entry map whose
        // list is empty, while a stored array instead of an object throws.
        return Gson().fromJson(prefs.getString(FULL_ADS_PAGE_EVENT_LIST, "{}"), object : TypeToken<Map<String, List<PageEvents>>>(){}.type)
    }

    fun getFullAdsProviders(): List<AdsProviders> {
        val `object`: List<AdsProviders> = Gson().fromJson(prefs.getString(FULL_ADS_providers, "[]"), object : TypeToken<List<AdsProviders?>?>() {}.type)
        return `object`
    }

    fun getFullAdsStartDate(): String? {
        return prefs.getString(FULL_ADS_start_date,"")
    }

    // Game provider helpers
    fun getGameProvidersResponceArrayList(): ArrayList<GameProvidersResponce> {
        // game_providers_list is decoded into a new ArrayList of GameProvidersResponce on each
        // call.
        val json = prefs.getString("game_providers_list", "[]")
        return Gson().fromJson(json, object : TypeToken<ArrayList<GameProvidersResponce>>() {}.type)
    }

    // IAP cross/subscription helpers
    fun getIap_page_Cross_Status(): String? = prefs.getString("iap_page_Cross_Status", "NA")

    /**
     * Reads with getInt and a 0 fallback. Assigning calls the one-argument setIAP_CROSS_LIMIT,
     * which applies at once through edit instead of staging in a caller's editor.
     */
    var IAP_CROSS_LIMIT: Int
        get() = prefs.getInt("IAP_CROSS_LIMIT", 0)
        set(value) = setIAP_CROSS_LIMIT(value)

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
     * Falls back to "3" as text.
     */
    val iap_prompt_text: String?
        get() = prefs.getString("iap_prompt_text", "3")

    // InApp helpers
    fun gettimernotificationCards(): ArrayList<NotificationCard> {
        // Reads timer_notification_cards, a different key from notification_cards, as an ArrayList
        // of NotificationCard.
        val json = prefs.getString("timer_notification_cards", "[]")
        return Gson().fromJson(json, object : TypeToken<ArrayList<NotificationCard>>() {}.type)
    }
    fun getNotification_cards(): java.util.ArrayList<NotificationCard> {
        val json = prefs.getString("notification_cards", "[]")
        return com.google.gson.Gson().fromJson(json, object : TypeToken<ArrayList<NotificationCard>>() {}.type)
    }
    /**
     * Each read decodes inapp_history_cards anew, so to change the list you read it, modify it and
     * assign it back. The assignment calls the one-argument setInappHistoryCards, which applies at
     * once.
     */
    var inappHistoryCards: java.util.ArrayList<NotificationCard> get() {
        val json = prefs.getString("inapp_history_cards", "[]")
        return com.google.gson.Gson().fromJson(json, object : TypeToken<ArrayList<NotificationCard>>() {}.type)
    }
        set(value) = setInappHistoryCards(value)
    /**
     * To add a closed key, read the list, add to it and assign it back. The assignment goes
     * through setInappClosedKeys(ArrayList<String>) and applies at once.
     */
    var inappClosedKeys: java.util.ArrayList<String> get() {
        val json = prefs.getString("inapp_closed_keys", "[]")
        return com.google.gson.Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }
        set(value) = setInappClosedKeys(value)
    /**
     * Returns 0 when nothing is saved, so 0 also means unset.
     */
    fun getMinuteOfferEndTimeMillis(): Long {
        return prefs.getLong("minute_offer_end_time_millis", 0L)
    }
    /**
     * The getter reads minute_offer_base_time with a 0 fallback. The setter calls the one-argument
     * setMinuteOfferBaseTime, which applies at once.
     */
    var minuteOfferBaseTime: Long get() {
        return prefs.getLong("minute_offer_base_time", 0L)
    }
        set(value) = setMinuteOfferBaseTime(value)
    /**
     * Reads last_offer_config_key with an empty fallback. Assignment goes through the one-argument
     * setLastOfferConfigKey.
     */
    var lastOfferConfigKey: String? get() {
        return prefs.getString("last_offer_config_key", "")
    }
        set(value) = setLastOfferConfigKey(value)

    /**
     * Returns "false" as text when the key is absent.
     */
    val isoffer: String? get() {
        return prefs.getString("is_offer", "false")
    }
    val minutesafterinstallation: String? get() {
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
     * Falls back to "3" as text.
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
        // The explicit type argument and the elvis together turn a null decode result, such as
        // stored text null, into an empty list.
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
     * Falls back to "0" as text.
     */
    val launchFullAdsShowAfter: String?
        get() = prefs.getString("LAUNCH_FULL_ADS_show_after", "0")

    // Ads generic providers
    val launchFullAdsProviders: List<AdsProviders> get() {
        val json = prefs.getString("LAUNCH_FULL_ADS_providers", "[]")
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
    val nativeMediumProviders: List<AdsProviders> get() {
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
        // Decodes INLINE_PAGE_LIST as a List<String>, which is empty when nothing is saved.
        val json = prefs.getString("INLINE_PAGE_LIST", "[]")
        return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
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
     * Unlike the other rate-app values, the fallback here is a built-in link rather than an empty
     * string, so this returns empty only when an empty string was saved.
     */
    val rateAppAppUrl: String? get() = prefs.getString("RATE_APP_appurl", "https://play.google.com/store/apps/developer?id=ExampleStudio")
    val rateAppTextColor: String? get() = prefs.getString("RATE_APP_TEXT_COLOR", "")
    val rateAppButtonBg: String? get() = prefs.getString("RATE_APP_BUTTON_BG", "")
    val rateAppButtonTextColor: String? get() = prefs.getString("RATE_APP_BUTTON_TEXT_COLOR", "")
    val rateAppNavigation: String? get() = prefs.getString("RATE_APP_navigation", "")

    val topBannerNavigation: String? get() = prefs.getString("TOP_BANNER_navigation", "")
    val topBannerProviders: List<AdsProviders>
        get() = Gson().fromJson(prefs.getString("TOP_BANNER_providers", "[]"), object :
            TypeToken<List<AdsProviders>>() {}.type)
    val topBannerStartDate: String? get() = prefs.getString("TOP_BANNER_start_date", "")
    val topBannerCollapsible: String? get() = prefs.getString("TOP_BANNER_collapsible", "false")
    val topBannerCallNative: String? get() = prefs.getString("TOP_BANNER_call_native", "")

    /**
     * Reads the same APP_OPEN_ADS_start_date key as getAppOpenAdsStartDate, with the same empty
     * fallback.
     */
    val appOpenStartDate: String? get() = prefs.getString("APP_OPEN_ADS_start_date", "")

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
     * Falls back to "3" as text.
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
     * Falls back to "1", and getOnboardBannerOccurrence relies on this fallback to assert
     * non-null.
     */
    val onboardBannerOccurrence: String? get() =
        prefs.getString("ONBOARD_BANNER_OCCURRENCE","1")
    val onboardBannerResetOccurrenceDays:String? get()=
        prefs.getString("ONBOARD_BANNER_RESET_OCCURRENCE_DAYS","")
    val onboardBannerCallNative: String? get() = prefs.getString("ONBOARD_BANNER_call_native", "")
    /**
     * An Int key read with getInt, giving 0 when it is absent.
     */
    val onboardBannerLastResetOccurrence: Int
        get() = prefs.getInt("ONBOARD_BANNER_LAST_RESET_OCCURRENCE", 0)

    val removeAdsBgColor: String? get() = prefs.getString("REMOVE_ADS_BGCOLOR", "")
    val removeAdsDescription: String? get() = prefs.getString("REMOVE_ADS_DESCRIPTION", "")
    val removeAdsTextColor: String? get() = prefs.getString("REMOVE_ADS_TEXTCOLOR", "")

    val rewardedVideoStatus: String? get() = prefs.getString("REWARDED_VIDEO_status", "false")
    val rewardedVideoNavigation: String? get() = prefs.getString("REWARDED_VIDEO_navigation", "")
    val rewardedVideoStartDate: String? get() = prefs.getString("REWARDED_VIDEO_start_date", "")
    /**
     * These two fall back to the text "false", so a reader that parses them as numbers must handle
     * that fallback.
     */
    val rewardedVideoFreeUseCount: String? get() = prefs.getString("REWARDED_VIDEO_freeusecount", "false")
    val rewardedVideoPerDayLimit: String? get() = prefs.getString("REWARDED_VIDEO_perdaylimit", "false")
    val rewardedVideoProviders: List<AdsProviders>
        get() = Gson().fromJson(prefs.getString("REWARDED_VIDEO_providers", "[]"),
            object : TypeToken<List<AdsProviders>>() {}.type)

    /**
     * Falls back to "7" as text.
     */
    val splashCachingTiming: String? get() = prefs.getString("SPLASH_CACHING_TIMING", "7")

    val retentionOfferStartTime: Long
        get() = prefs.getLong("retention_offer_start_time", 0)
    /**
     * The getter reads offer_start_time with getLong and a 0 fallback. The setter calls the
     * one-argument setOfferStartTime, which applies at once.
     */
    var offerStartTime: Long get() = prefs.getLong("offer_start_time", 0)
        set(value) = setOfferStartTime(value)

    val offerexpminutes: String? get() = prefs.getString("offer_exp_minutes", "")
    val offerexpdays: String? get() = prefs.getString("offer_exp_days", "")
    val offermode: String? get() = prefs.getString("offermode", "")
    val showoffertimer: String? get() = prefs.getString("show_offer_timer", "false")
    val is_premium: String? get() = prefs.getString("is_premium", "false")
    /**
     * The getter reads the Boolean offerTimeExceedP2P, which is false when absent. The setter
     * calls the one-argument setOfferTimeExceedP2P.
     */
    var offerTimeExceedP2P: Boolean get() = prefs.getBoolean("offerTimeExceedP2P", false)
        set(value) = setOfferTimeExceedP2P(value)
    val retention_prompt_toggle: String? get() = prefs.getString("retention_prompt_toggle", "")

    val is_rateapp: String? get() = prefs.getString("is_rateapp", "false")

    /**
     * Both counts are Int keys read with getInt, giving 0 when they are absent.
     */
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
     * Falls back to "3" as text.
     */
    val showOnboardingFulladsOnPage: String?
        get() = prefs.getString("showOnboardingFulladsOnPage","3")

    /**
     * Each of these setters opens and applies its own editor through edit, so every call is a
     * separate apply. A null argument removes the key, and the matching getter then returns its
     * fallback.
     */
    fun setAboutDetailDescription(description: String?) { edit { it.putString("ABOUTDETAIL_DESCRIPTION", description) } }
    fun setAboutDetailFacebook(facebook: String?) { edit { it.putString("ABOUTDETAIL_FACEBOOK", facebook) } }
    fun setAboutDetailFaq(faq: String?) { edit { it.putString("ABOUTDETAIL_FAQ", faq) } }
    fun setAboutDetailInsta(insta: String?) { edit { it.putString("ABOUTDETAIL_INSTA", insta) } }
    fun setAboutDetailOurApp(ourApp: String?) { edit { it.putString("ABOUTDETAIL_OURAPP", ourApp) } }
    fun setAboutDetailPrivacyPolicy(privacyPolicy: String?) { edit { it.putString("ABOUTDETAIL_PRIVACYPOLICY", privacyPolicy) } }
    fun setAboutDetailTermAndCond(termAndCond: String?) { edit { it.putString("ABOUTDETAIL_TERM_AND_COND", termAndCond) } }
    fun setAboutDetailTwitter(twitter: String?) { edit { it.putString("ABOUTDETAIL_TWITTER", twitter) } }
    fun setAboutDetailWebsiteLink(websiteLink: String?) { edit { it.putString("ABOUTDETAIL_WEBSITELINK", websiteLink) } }

    fun setAfterCall(afterCall: String?) { edit { it.putString("after_call", afterCall) } }
    fun setAfter_call_Navigation(navigation: String?) { edit { it.putString("after_call_Navigation", navigation) } }
    /**
     * The list is turned into JSON before edit runs, so what is saved is exactly the array text
     * getAfter_call_Providers decodes. An empty list saves [] and reads back empty.
     */
    fun setAfter_call_Providers(value: List<AdsProviders>) {
        val json: String = Gson().toJson(value)
        edit { it.putString("aftercallProviders", json) }
    }
    fun setAfter_call_StartDate(startDate: String?) { edit { it.putString("after_call_StartDate", startDate) } }
    fun setAfter_call_show_item(showItem: String?) { edit { it.putString("after_call_show_item", showItem) } }

    fun setAppOpenAdsNavigation(navigation: String?) { edit { it.putString("APP_OPEN_ADS_navigation", navigation) } }
    /**
     * The same JSON-first pattern for APP_OPEN_ADS_providers, which getAppOpenAdsProviders reads.
     */
    fun setAppOpenAdsProviders(value: List<AdsProviders>) {
        val json: String = Gson().toJson(value)
        edit { it.putString("APP_OPEN_ADS_providers", json) }
    }
    fun setAppOpenAdsStartDate(startDate: String?) { edit { it.putString("APP_OPEN_ADS_start_date", startDate) } }
    fun setAppOpenAdsStatus(status: String?) { edit { it.putString("APP_OPEN_ADS_status", status) } }

    fun setBannerRectangleTimeOut(timeOut: String?) { edit { it.putString("BANNER_RACT_TIME_OUT_TIMING", timeOut) } }

    /**
     * Written as JSON text, the shape billingPremiumResponseList decodes.
     */
    fun setBillingPremiumResponseList(value: ArrayList<BillingPremium>) {
        // Serialising first means a Gson failure throws before edit opens an editor, which leaves
        // the saved list untouched.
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
     * Reads the current count and saves it plus one. With 4 saved the key becomes 5, and with
     * nothing saved the 0 fallback makes the first call save 1. Because apply updates memory at
     * once, two calls in a row on one thread go from nothing to 2.
     */
    fun setIncrementRateTaskCompleteCount() { edit { it.putInt("rate_task_complete_count", rateTaskCompleteCount + 1) } }
    /**
     * The same read-then-write as the complete count, applied to rate_task_shown_count.
     */
    fun setIncrementRateTaskShownCount() { edit { it.putInt("rate_task_shown_count", rateTaskShownCount + 1) } }

    /**
     * Writes the key directly with putBoolean, whereas setLimitAlreadyExpaire below passes the
     * value to a writer object.
     */
    fun setIsLimitAlreadyExpaire(isLimitAlreadyExpaire: Boolean) { edit { it.putBoolean("isLimitAlreadyExpaire", isLimitAlreadyExpaire) } }

    fun setIsShowSubscriptionExpaireNotification(isShow: Boolean) { edit { it.putBoolean("isShowSubscriptionExpaireNotification", isShow) } }

    fun setIsShowRetansionPrompt(isShow: Boolean) { edit { it.putBoolean("isShowRetansionPrompt", isShow) } }

    fun setIsShowRetensionNotification(isShow: Boolean) { edit { it.putBoolean("isShowRetensionNotification", isShow) } }

    /**
     * From here on most setters pass the value and a number to a writer object, and edit calls
     * that object with a fresh editor and then applies. These lines do not name a key, so the
     * writer object's own code decides what is written; check it before changing a getter's key.
     */
    fun setTopBannerNavigation(packageName: String?) = edit(StringPrefStorer(packageName, 23))

    fun setLimitAlreadyExpaire(packagename: Boolean) = edit(BooleanPrefWriter(packagename, 0))

    fun setShowSubscriptionExpaireNotification(packagename: Boolean) = edit(BooleanPrefWriter(packagename, 3))

    fun setShowRetensionNotification(packagename: Boolean) = edit(BooleanPrefWriter(packagename, 2))

    fun setRetention_prompt_toggle(notificationCard: String?) = edit(StringPrefSaver(notificationCard, 5))

    fun setShowRetansionPrompt(packagename: Boolean) = edit(BooleanPrefWriter(packagename, 4))

    fun setFeedbackEmail(remoteConfig: String?) = edit(StringPrefCommitter(remoteConfig, 19))

    /**
     * The list becomes JSON text first, [] for an empty list, and that text is what the writer
     * object receives. getLaunchNonRepeatCount decodes a JSON array of LaunchNonRepeatCount.
     */
    fun setLaunchNonRepeatCount(remoteConfig: List<LaunchNonRepeatCount>) {
        val json = Gson().toJson(remoteConfig)
        edit(DispatchFunction(json, 7))
    }

    fun setLaunchRepeatFullAds(remoteConfig: String?) = edit(StringPrefCommitter(remoteConfig, 9))

    /**
     * orEmpty turns a null argument into "", so this writer never receives null, unlike the
     * setters that pass the nullable value straight through.
     */
    fun setLaunchRepeatRemoveAds(remoteConfig: String?) = edit(PrefsEditorFunction(remoteConfig.orEmpty(), 0))

    fun setLaunchRepeatExit(exitRepeatExit: String?) = edit(StringPrefStorer(exitRepeatExit, 16))

    fun setLaunchRepeatRate(exitRatePopup: String?) = edit(PrefsEditorFunction(exitRatePopup.orEmpty(), 20))

    fun setExitNonRepeatCount(nonRepeatCount: List<NonRepeatCount>) {
        // Serialising before edit means a Gson failure throws before any editor is opened. An
        // empty list becomes [].
        val json = Gson().toJson(nonRepeatCount)
        edit(StringPrefCommitter(json, 0))
    }

    fun setExitRepeatFullAds(exitRepeatFullAds: String?) = edit(StringPrefApplier(exitRepeatFullAds, 29))

    fun setExitRepeatRemoveAds(exitRepeatRemoveAds: String?) = edit(StringPrefWriter(exitRepeatRemoveAds, 5))

    fun setExitRepeatExit(exitRepeatExit: String?) = edit(DispatchFunction(exitRepeatExit, 12))

    fun setExitRepeatRate(exitRatePopup: String?) = edit(DispatchFunction(exitRatePopup, 16))

    fun setExitTopBannerClickType(exitTopBannerClickType: String?) = edit(StringPrefStorer(exitTopBannerClickType, 5))

    fun setExitTopBannerClickValue(exitTopBannerClickValue: String?) = edit(StringPrefSaver(exitTopBannerClickValue, 2))

    fun setExitTopBannerSrc(exitTopBannerSrc: String?) = edit(StringPrefApplier(exitTopBannerSrc, 0))

    fun setExitTopBannerHeader(exitTopBannerHeader: String?) = edit(StringPrefApplier(exitTopBannerHeader, 17))

    fun setExitMszText(exitMszText: String?) = edit(PrefsEditorFunction(exitMszText.orEmpty(), 6))

    fun setExitNegButtonTextColor(exitNegButtonTextColor: String?) = edit(StringPrefWriter(exitNegButtonTextColor, 13))

    fun setExitPosButtonText(exitPosButtonText: String?) = edit(DispatchFunction(exitPosButtonText, 19))

    fun setExitPosButtonBg(exitPosButtonBg: String?) = edit(DispatchFunction(exitPosButtonBg, 28))

    fun setExitNegButtonText(exitNegButtonText: String?) = edit(StringPrefCommitter(exitNegButtonText, 26))

    fun setExitBottomBannerSrc(exitMbannerSrc: String?) = edit(DispatchFunction(exitMbannerSrc, 6))

    fun setExitAppList(exitAppList: List<ExitAppListResponse>) {
        // getExitAppList decodes text of the shape built here, a JSON array of
        // ExitAppListResponse.
        val json = Gson().toJson(exitAppList)
        edit(StringPrefWriter(json, 25))
    }

    fun setExitNegButtonBg(exitNegButtonBg: String?) = edit(StringPrefSaver(exitNegButtonBg, 12))

    fun setExitPosButtonTextColor(exitPosButtonTextColor: String?) = edit(PrefsEditorFunction(exitPosButtonTextColor.orEmpty(), 17))

    fun setExitType(exitType: String?) = edit(StringPrefStorer(exitType, 29))

    fun setMoreAppImageUrl(imgURL: String?) = edit(StringPrefCommitter(imgURL, 17))

    fun setMoreAppSubText(subtext: String?) = edit(StringPrefSaver(subtext, 17))

    fun setMoreAppMoreUrl(moreurl: String?) = edit(StringPrefApplier(moreurl, 22))

    fun setMoreAppText(apptext: String?) = edit(StringPrefStorer(apptext, 19))

    fun setMoreAppPromptText(apptext: String?) = edit(StringPrefSaver(apptext, 6))

    fun setMoreAppNavigation(appNavigation: String?) = edit(StringPrefApplier(appNavigation, 10))

    fun setMoreAppStartDate(remoteConfig: String?) = edit(StringPrefWriter(remoteConfig, 22))

    fun setMoreFeatureList(moreFeatureList: ArrayList<MoreFeature>) {
        // Gson turns the list into array text before the writer object receives it, and
        // getMoreFeatureList decodes that shape.
        val json = Gson().toJson(moreFeatureList)
        edit(StringPrefApplier(json, 2))
    }

    /**
     * The same JSON-first pattern; getCrossPromotionList decodes an array of
     * CrossPromotionalBannerResponse.
     */
    fun setCrossPromotionList(crossPromotionList: ArrayList<CrossPromotionalBannerResponse>) {
        val json = Gson().toJson(crossPromotionList)
        edit(StringPrefApplier(json, 3))
    }

    fun setEtc3(etc2: String?) = edit(StringPrefSaver(etc2, 3))

    fun setEtc4(etc3: String?) = edit(StringPrefCommitter(etc3, 22))

    fun setEtc5(etc4: String?) = edit(StringPrefCommitter(etc4, 13))

    fun setEtc1(etc1: String?) = edit(StringPrefCommitter(etc1, 16))

    fun setEtc2(etc2: String?) = edit(PrefsEditorFunction(etc2.orEmpty(), 16))

    fun setDailyCreditThreshold(creditCount: String?) = edit(StringPrefSaver(creditCount, 26))

    /**
     * launchFullAdsProviders decodes a JSON array of AdsProviders, the shape built here.
     */
    fun setLaunchFullAdsProviders(remoteConfig: List<AdsProviders>) {
        val json = Gson().toJson(remoteConfig)
        edit(StringPrefCommitter(json, 11))
    }

    fun setLaunchFullAdsNavigation(launchFullAdsNavigation: String?) = edit(StringPrefSaver(launchFullAdsNavigation, 4))

    fun setLaunchFullAdsStartDate(launchFullAdsStartDate: String?) = edit(DispatchFunction(launchFullAdsStartDate, 13))

    fun setFullAdsStartDate(fullAdsStartDate: String?) = edit(DispatchFunction(fullAdsStartDate, 11))

    fun setLaunchFullAdsShowAfter(launchFullAdsNavigationTimer: String?) = edit(StringPrefApplier(launchFullAdsNavigationTimer, 5))

    fun setFullAdsNavigationTimer(fullAdsNavigationTimer: String?) = edit(StringPrefCommitter(fullAdsNavigationTimer, 5))

    fun setOnboardBannerStartDate(onboardBannerStartDate: String?) = edit(StringPrefApplier(onboardBannerStartDate, 12))

    /**
     * The provider list goes in as JSON array text, the shape that onboardBannerProviders decodes.
     */
    fun setOnboardBannerProviders(onboardBannerProviders: List<AdsProviders>) {
        val json = Gson().toJson(onboardBannerProviders)
        edit(StringPrefStorer(json, 6))
    }

    fun setOnboardBannerCallNative(onboardBannerCallNative: String?) = edit(StringPrefStorer(onboardBannerCallNative, 17))

    fun setOnboardFullAdsNavigation(onboardFullAdsNavigation: String?) = edit(StringPrefApplier(onboardFullAdsNavigation, 1))

    /**
     * The array text built here is the shape that onboardFullAdsProviders decodes.
     */
    fun setOnboardFullAdsProviders(onboardFullAdsProviders: List<AdsProviders>) {
        val json = Gson().toJson(onboardFullAdsProviders)
        edit(StringPrefSaver(json, 15))
    }

    fun setOnboardBannerNavigation(onboardBannerNavigation: String?) = edit(StringPrefWriter(onboardBannerNavigation, 10))

    fun setOnboardBannerOccurrence(onboardBannerOccurrence: String?) = edit(StringPrefCommitter(onboardBannerOccurrence, 23))

    fun setOnboardBannerCollapsible(onboardBannerCollapsible: String?) = edit(StringPrefApplier(onboardBannerCollapsible, 8))

    /**
     * This Int setter uses a different writer type from the String setters, and
     * onboardBannerLastResetOccurrence reads its key with getInt.
     */
    fun setOnboardBannerLastResetOccurrence(onboardBannerLastResetOccurrence: Int) = edit(NotificationByIdLoader(onboardBannerLastResetOccurrence, 2))

    fun setOnboardBannerResetOccurrenceDays(onboardBannerResetOccurrenceDays: String?) = edit(StringPrefCommitter(onboardBannerResetOccurrenceDays, 28))

    fun setSplashCachingTiming(splashCachingTiming: String?) = edit(StringPrefSaver(splashCachingTiming, 1))

    fun setOnboardFullAdsStartDate(onboardFullAdsStartDate: String?) = edit(PrefsEditorFunction(onboardFullAdsStartDate.orEmpty(), 12))

    fun setShowOnboardingFulladsOnPage(showOnboardingFulladsOnPage: String?) = edit(StringPrefCommitter(showOnboardingFulladsOnPage, 15))

    fun setCpIsStart(cpIsStart: String?) = edit(PrefsEditorFunction(cpIsStart.orEmpty(), 11))

    fun setCpIsExit(cpIsExit: String?) = edit(StringPrefSaver(cpIsExit, 8))

    fun setCpCampClickLink(cpCampClickLink: String?) = edit(StringPrefSaver(cpCampClickLink, 7))

    fun setCpCampImg(cpCampImg: String?) = edit(StringPrefSaver(cpCampImg, 16))

    fun setCpPackageName(cpPackageName: String?) = edit(StringPrefStorer(cpPackageName, 14))

    fun setCpStartDay(cpStartDay: String?) = edit(StringPrefApplier(cpStartDay, 20))

    fun setCpNavigationCount(cpNavigationCount: String?) = edit(StringPrefStorer(cpNavigationCount, 25))

    fun setCpCpName(cpCpName: String?) = edit(StringPrefApplier(cpCpName, 23))

    fun setRemoveAdsDescription(removeAdsDescription: String?) = edit(PrefsEditorFunction(removeAdsDescription.orEmpty(), 13))

    fun setRemoveAdsBgColor(removeAdsBgColor: String?) = edit(PrefsEditorFunction(removeAdsBgColor.orEmpty(), 3))

    fun setRemoveAdsTextColor(removeAdsTextColor: String?) = edit(StringPrefStorer(removeAdsTextColor, 15))

    fun setShareText(shareText: String?) = edit(StringPrefApplier(shareText, 27))

    fun setShareUrl(shareUrl: String?) = edit(StringPrefSaver(shareUrl, 9))

    fun setUpdatesVersion(updateVersion: String?) = edit(StringPrefStorer(updateVersion, 7))

    fun setUpdatesUpdateType(updateType: String?) = edit(StringPrefApplier(updateType, 13))

    fun setUpdatesAppUrl(updateAppUrl: String?) = edit(StringPrefSaver(updateAppUrl, 19))

    fun setUpdatesStartDate(updateStartDate: String?) = edit(DispatchFunction(updateStartDate, 27))

    fun setUpdatesNavigation(updateNavigation: String?) = edit(StringPrefApplier(updateNavigation, 14))

    fun setUpdatesPromptText(updatePromptText: String?) = edit(StringPrefStorer(updatePromptText, 9))

    fun setRewardedVideoStatus(rewardedVideoStatus: String?) = edit(StringPrefWriter(rewardedVideoStatus, 23))

    fun setRewardedVideoPerDayLimit(rewardedVideoPerDayLimit: String?) = edit(StringPrefWriter(rewardedVideoPerDayLimit, 16))

    fun setRewardedVideoFreeUseCount(rewardedVideoFreeUseCount: String?) = edit(PrefsEditorFunction(rewardedVideoFreeUseCount.orEmpty(), 4))

    fun setRewardedVideoStartDate(rewardedVideoStartDate: String?) = edit(DispatchFunction(rewardedVideoStartDate, 14))

    fun setRewardedVideoNavigation(rewardedVideoNavigation: String?) = edit(StringPrefWriter(rewardedVideoNavigation, 28))

    /**
     * rewardedVideoProviders decodes array text of the shape built here.
     */
    fun setRewardedVideoProviders(rewardedVideoProviders: List<AdsProviders>) {
        val json = Gson().toJson(rewardedVideoProviders)
        edit(PrefsEditorFunction(json, 1))
    }

    fun setInlineBannerProviders(inlineBannerProviders: List<AdsProviders>) {
        val json = Gson().toJson(inlineBannerProviders)
        edit(StringPrefCommitter(json, 25))
    }

    fun setInlineBannerStartDate(inlineBannerStartDate: String?) = edit(StringPrefSaver(inlineBannerStartDate, 20))

    fun setInlineBannerNavigation(inlineBannerNavigation: String?) = edit(StringPrefWriter(inlineBannerNavigation, 0))

    fun setInlineBannerCallNative(inlineBannerCallNative: String?) = edit(StringPrefWriter(inlineBannerCallNative, 27))

    /**
     * Stored JSON for a list of "home" and "settings" is ["home","settings"], which
     * getInlinePageList turns back into the same two strings.
     */
    fun setInlinePageList(inlinePageList: List<String>) {
        val json = Gson().toJson(inlinePageList)
        edit(StringPrefCommitter(json, 3))
    }

    /**
     * nativeMediumProviders decodes a JSON array of AdsProviders, the shape Gson produces here.
     */
    fun setNativeMediumProviders(nativeMediumProviders: List<AdsProviders>) {
        val json = Gson().toJson(nativeMediumProviders)
        edit(PrefsEditorFunction(json, 15))
    }

    fun setNativeMediumStartDate(nativeMediumStartDate: String?) = edit(DispatchFunction(nativeMediumStartDate, 5))

    fun setNativeMediumNavigation(nativeMediumNavigation: String?) = edit(DispatchFunction(nativeMediumNavigation, 21))

    fun setNativeMediumCallNative(nativeMediumCallNative: String?) = edit(PrefsEditorFunction(nativeMediumCallNative.orEmpty(), 9))

    /**
     * getNativeLargeProviders decodes array text of the shape built here.
     */
    fun setNativeLargeProviders(nativeLargeProviders: List<AdsProviders>) {
        val json = Gson().toJson(nativeLargeProviders)
        edit(StringPrefApplier(json, 7))
    }

    fun setNativeLargeStartDate(nativeLargeStartDate: String?) = edit(StringPrefWriter(nativeLargeStartDate, 21))

    fun setNativeLargeNavigation(nativeLargeNavigation: String?) = edit(DispatchFunction(nativeLargeNavigation, 4))

    fun setNativeLargeCallNative(nativeLargeCallNative: String?) = edit(StringPrefSaver(nativeLargeCallNative, 25))

    /**
     * rectangleBannerProviders decodes array text of the shape built here.
     */
    fun setRectangleBannerProviders(rectangleBannerProviders: List<AdsProviders>) {
        val json = Gson().toJson(rectangleBannerProviders)
        edit(StringPrefWriter(json, 26))
    }

    fun setRectangleBannerStartDate(rectangleBannerStartDate: String?) = edit(StringPrefApplier(rectangleBannerStartDate, 21))

    fun setRectangleBannerNavigation(rectangleBannerNavigation: String?) = edit(DispatchFunction(rectangleBannerNavigation, 9))

    fun setRectangleBannerCallNative(rectangleBannerCallNative: String?) = edit(StringPrefWriter(rectangleBannerCallNative, 8))

    fun setOfferexpminutes(offerexpminutes: String?) = edit(StringPrefSaver(offerexpminutes, 11))

    fun setOffermode(offermode: String?) = edit(StringPrefStorer(offermode, 26))

    fun setMinutesafterinstallation(minutesafterinstallation: String?) = edit(StringPrefSaver(minutesafterinstallation, 13))

    fun setDaysafterinstallation(daysafterinstallation: String?) = edit(DispatchFunction(daysafterinstallation, 15))

    fun setOfferexpdays(offerexpdays: String?) = edit(StringPrefApplier(offerexpdays, 26))

    fun setShowoffertimer(showoffertimer: String?) = edit(StringPrefWriter(showoffertimer, 4))

    fun setCredit_exhaust_offer(credit_exhaust_offer: String?) = edit(StringPrefWriter(credit_exhaust_offer, 1))

    fun setIsoffer(isoffer: String?) = edit(StringPrefWriter(isoffer, 20))

    fun setInappExperimentStatus(inappExpriment: String?) = edit(DispatchFunction(inappExpriment, 26))

    fun setInappTheme2OfferIcon(inappOfferIcon: String?) = edit(StringPrefApplier(inappOfferIcon, 4))

    fun setInappTheme2PremiumDefault(InappTheme2OffImg: String?) = edit(DispatchFunction(InappTheme2OffImg, 25))

    fun setInappThemeType(inappThemeType: String?) = edit(StringPrefWriter(inappThemeType, 17))

    fun setInappShowCount(showAfterCount: String?) = edit(DispatchFunction(showAfterCount, 8))

    fun setInappThumbUrl(InappThumbUrl: String?) = edit(StringPrefCommitter(InappThumbUrl, 29))

    fun setInappVideoUrl(InappVideoUrl: String?) = edit(StringPrefSaver(InappVideoUrl, 27))

    fun setInappBackgroundUrl(InappBackgroundUrl: String?) = edit(DispatchFunction(InappBackgroundUrl, 23))

    fun setInappShowAfterLaunch(inappShowAfterLaunch: String?) = edit(StringPrefCommitter(inappShowAfterLaunch, 12))

    fun setInappTopTitle(inappTopTitle: String?) = edit(StringPrefCommitter(inappTopTitle, 18))

    fun setInappBenefitTitle(inappBenefitTitle: String?) = edit(StringPrefStorer(inappBenefitTitle, 1))

    fun setInappBenefitSubtitle(InappBenefitSubtitle: String?) = edit(StringPrefStorer(InappBenefitSubtitle, 10))

    fun setInappPublicKey(InappPublicKey: String?) = edit(PrefsEditorFunction(InappPublicKey.orEmpty(), 2))

    fun setInappIsDontShowButton(inappIsTimerEnable: String?) = edit(StringPrefCommitter(inappIsTimerEnable, 7))

    fun setInappIsShowFeatureIcon(InappIsShowFeatureIcon: String?) = edit(StringPrefApplier(InappIsShowFeatureIcon, 19))

    fun setInappIsShowIcon(inappIsShowIcon: String?) = edit(StringPrefCommitter(inappIsShowIcon, 2))

    fun setInappContinueBtnTimer(inappIsShowIcon: String?) = edit(StringPrefStorer(inappIsShowIcon, 3))

    fun setInappExperimentId(inapp_expriment_id: String?) = edit(StringPrefCommitter(inapp_expriment_id, 14))

    fun setInappExperimentBannerId(inappExperimentBannerId: String?) = edit(StringPrefStorer(inappExperimentBannerId, 22))

    fun setInappExperimentType(inappExperimentType: String?) = edit(StringPrefWriter(inappExperimentType, 6))

    fun setInappExperimentStartDate(inappExperimentStartDate: String?) = edit(StringPrefWriter(inappExperimentStartDate, 14))

    fun setInappExperimentEndDate(inappExperimentEndDate: String?) = edit(StringPrefSaver(inappExperimentEndDate, 14))

    fun setInappExperimentIsTimer(inappExperimentIsTimer: String?) = edit(PrefsEditorFunction(inappExperimentIsTimer.orEmpty(), 10))

    /**
     * Because of orEmpty, set_premium(null) passes "" to the writer object, so the object never
     * receives null.
     */
    fun set_premium(remoteConfig: String?) = edit(PrefsEditorFunction(remoteConfig.orEmpty(), 18))

    @JvmName("offerTimeExceedP2P")
    fun setOfferTimeExceedP2P(offertimeexceedp2p: Boolean) = edit(BooleanPrefWriter(offertimeexceedp2p, 1))

    /**
     * Java sees this as offerStartTime(long), and the offerStartTime property setter also calls
     * it.
     */
    @JvmName("offerStartTime")
    fun setOfferStartTime(starttime: Long) = edit(LongPrefWriter(starttime, 0))

    /**
     * Java sees this as minuteOfferBaseTime(long), the same name as its getter form.
     */
    @JvmName("minuteOfferBaseTime")
    fun setMinuteOfferBaseTime(offerBasetime: Long) = edit(LongPrefWriter(offerBasetime, 2))

    fun setMinuteOfferEndTimeMillis(endterminMillis: Long) = edit(LongPrefWriter(endterminMillis, 1))

    fun setRetentionOfferStartTime(starttime: Long) = edit(LongPrefWriter(starttime, 3))

    /**
     * Java sees this as inappClosedKeys(ArrayList), and the inappClosedKeys property setter calls
     * it as well.
     */
    @JvmName("inappClosedKeys")
    fun setInappClosedKeys(inappClosedKeys: ArrayList<String>) = edit(ListPrefWriter(inappClosedKeys, 0))

    /**
     * Java sees this as inappHistoryCards(ArrayList), and the inappHistoryCards property setter
     * calls it.
     */
    @JvmName("inappHistoryCards")
    fun setInappHistoryCards(inappHistoryCards: ArrayList<NotificationCard>) = edit(ListPrefWriter(inappHistoryCards, 1))

    fun setGameProvidersResponceArrayList(arraylist: ArrayList<GameProvidersResponce>) {
        val json = Gson().toJson(arraylist)
        edit(StringPrefCommitter(json, 4))
    }

    fun setCreditResponseList(creditResponseList: ArrayList<CreditResponse>) {
        val json = Gson().toJson(creditResponseList)
        edit(StringPrefSaver(json, 21))
    }

    fun setCdoAfterCallScreenCampianListResponse(afterCallScreenCampianListResponse: ArrayList<CdoCampianList>) {
        val json = Gson().toJson(afterCallScreenCampianListResponse)
        edit(DispatchFunction(json, 10))
    }

    /**
     * The map is serialised as a JSON object, for example {"home":[]}, which is the shape
     * getFullAdsPageEventList expects.
     */
    fun setFullAdsPageEventList(adsPageEventList: Map<String, List<PageEvents>>) {
        val json = Gson().toJson(adsPageEventList)
        edit(StringPrefSaver(json, 29))
    }

    fun setFullAdsNavigation(fullAdsNavigation: String?) = edit(StringPrefStorer(fullAdsNavigation, 21))
    fun setFullAdsProviders(fullAdsProviders: List<AdsProviders>) {
        val json = Gson().toJson(fullAdsProviders)
        edit(StringPrefCommitter(json, 1))
    }

    /**
     * Java sees this as IAP_CROSS_LIMIT(int). The IAP_CROSS_LIMIT property setter calls it too, so
     * both paths apply at once through edit.
     */
    @JvmName("IAP_CROSS_LIMIT")
    fun setIAP_CROSS_LIMIT(data: Int) = edit(NotificationByIdLoader(data, 0))

    fun setCreditWelcomeCoin(data: String?) = edit(PrefsEditorFunction(data.orEmpty(), 14))

    fun setCreditWatchAdsCoin(data: String?) = edit(StringPrefSaver(data, 0))

    fun setCreditDailyCoin(credit_day_welcome: String?) = edit(PrefsEditorFunction(credit_day_welcome.orEmpty(), 8))
   fun setCreditStatus(credit_day_coin: String?) = edit(StringPrefApplier(credit_day_coin, 6))
    /**
     * getNotification_cards decodes array text of the shape built here.
     */
    fun setNotification_cards(notification_cards: ArrayList<NotificationCard>) {
        val json = Gson().toJson(notification_cards)
        edit(StringPrefStorer(json, 13))
    }

    fun setIap_retention_days(iap_retention_days: String?) = edit(StringPrefStorer(iap_retention_days, 4))
    fun setIap_prompt_text(iap_prompt_text: String?) = edit(StringPrefStorer(iap_prompt_text, 0))
    fun setIap_retention_days_toggle(iap_retention_days_toggle: String?) =
        edit(StringPrefApplier(iap_retention_days_toggle, 25))

    fun setIap_cross_count(iap_last_offer_count: String?) =
        edit(StringPrefWriter(iap_last_offer_count, 19))

    fun setIap_cross_threshold_toggle(iap_cross_threshold_toggle: String?) =
        edit(StringPrefApplier(iap_cross_threshold_toggle, 9))

    fun setIap_cross_threshold(iap_cross_threshold: String?) =
        edit(StringPrefApplier(iap_cross_threshold, 28))

    fun setIap_subs_exp_time_toggle(iap_subs_exp_time_toggle: String?) =
        edit(StringPrefWriter(iap_subs_exp_time_toggle, 24))

    fun setIapsubsexptime(iap_subs_exp_time_toggle: String?) =
        edit(StringPrefApplier(iap_subs_exp_time_toggle, 16))

    fun setIap_page_Cross_Status(iap_page_page_cross_offer: String?) =
        edit(StringPrefApplier(iap_page_page_cross_offer, 11))

    /**
     * Java sees this as lastOfferConfigKey(String), and the lastOfferConfigKey property setter
     * also calls it.
     */
    @JvmName("lastOfferConfigKey")
    fun setLastOfferConfigKey(lastOfferConfigKey: String?) = edit(StringPrefStorer(lastOfferConfigKey, 12))

    fun set_rateapp(rateapp: String?) = edit(DispatchFunction(rateapp, 29))

    fun setRateAppTextColor(bgclr: String?) = edit(StringPrefStorer(bgclr, 28))

    fun setRateAppBgColor(rate_app_bgclr: String?) = edit(StringPrefSaver(rate_app_bgclr, 24))

    fun setRateAppRateUrl(rate_app_rate_url: String?) = edit(StringPrefSaver(rate_app_rate_url, 10))

    fun setRateAppAppUrl(rate_app_app_url: String?) = edit(StringPrefCommitter(rate_app_app_url, 21))

    fun setRateAppRateAppText(rate_app_app_text: String?) = edit(StringPrefApplier(rate_app_app_text, 18))

    fun setRateAppStartDate(startdate: String?) = edit(StringPrefCommitter(startdate, 20))

    fun setRateAppButtonText(rate_btn_text: String?) = edit(DispatchFunction(rate_btn_text, 24))

    fun setRateAppButtonTextColor(rate_btn_text_clr: String?) = edit(StringPrefCommitter(rate_btn_text_clr, 10))

    fun setRateAppButtonBg(rate_btn_bg: String?) = edit(StringPrefWriter(rate_btn_bg, 11))

    fun setRateAppHeaderText(rate_header_text: String?) = edit(StringPrefCommitter(rate_header_text, 6))

    fun setRateAppNavigation(appNavigation: String?) = edit(StringPrefWriter(appNavigation, 12))

    /**
     * Sets the count outright, unlike setIncrementRateTaskCompleteCount, which adds one to the
     * saved value.
     */
    fun setRateTaskCompleteCount(rateTaskCompleteCount: Int) = edit(NotificationByIdLoader(rateTaskCompleteCount, 1))

    /**
     * Sets the shown count outright, unlike setIncrementRateTaskShownCount.
     */
    fun setRateTaskShownCount(rateTaskShownCount: Int) = edit(NotificationByIdLoader(rateTaskShownCount, 3))

    fun setTopBannerCollapsible(collapsible: String?) = edit(DispatchFunction(collapsible, 22))

    fun setTopBannerCallNative(callNative: String?) = edit(StringPrefSaver(callNative, 23))

    /**
     * Gson produces array text here, which topBannerProviders decodes.
     */
    fun setTopBannerProviders(adsProviders: List<AdsProviders>) {
        val json = Gson().toJson(adsProviders)
        edit(StringPrefWriter(json, 7))
    }

    fun setTopBannerStartDate(startDate: String?) = edit(StringPrefWriter(startDate, 9))

    /**
     * getBottomBannerProviders decodes array text of the shape built here.
     */
    fun setBottomBannerProviders(adsProviders: List<AdsProviders>) {
        val json = Gson().toJson(adsProviders)
        edit(StringPrefWriter(json, 2))
    }

    fun setBottomBannerStartDate(startDate: String?) = edit(StringPrefCommitter(startDate, 27))

    fun setBottomBannerNavigation(navigation: String?) = edit(StringPrefApplier(navigation, 15))

    // The same values in the getX() form that Kotlin callers also use
    @JvmName("billingResponseList") fun getBillingResponseList() = billingResponseList
    @JvmName("IAP_CROSS_LIMIT") fun getIAP_CROSS_LIMIT() = IAP_CROSS_LIMIT
    @JvmName("iap_cross_threshold") fun getIap_cross_threshold() = iap_cross_threshold
    @JvmName("iap_cross_threshold_toggle") fun getIap_cross_threshold_toggle() = iap_cross_threshold_toggle
    @JvmName("inappBenefitSubtitle") fun getInappBenefitSubtitle() = inappBenefitSubtitle
    @JvmName("inappBenefitTitle") fun getInappBenefitTitle() = inappBenefitTitle
    @JvmName("inappContinueBtnTimer") fun getInappContinueBtnTimer() = inappContinueBtnTimer
    @JvmName("inappExperimentBannerId") fun getInappExperimentBannerId() = inappExperimentBannerId
    @JvmName("inappExperimentEndDate") fun getInappExperimentEndDate() = inappExperimentEndDate
    @JvmName("inappExperimentId") fun getInappExperimentId() = inappExperimentId
    @JvmName("inappExperimentStatus") fun getInappExperimentStatus() = inappExperimentStatus
    @JvmName("inappExperimentType") fun getInappExperimentType() = inappExperimentType
    @JvmName("inappTheme2OfferIcon") fun getInappTheme2OfferIcon() = inappTheme2OfferIcon
    @JvmName("inappTheme2PremiumDefault") fun getInappTheme2PremiumDefault() = inappTheme2PremiumDefault
    @JvmName("inappTopTitle") fun getInappTopTitle() = inappTopTitle
    @JvmName("inappVideoUrl") fun getInappVideoUrl() = inappVideoUrl
    @JvmName("inappIsShowFeatureIcon") fun getInappIsShowFeatureIcon() = inappIsShowFeatureIcon
    @JvmName("inappIsShowIcon") fun getInappIsShowIcon() = inappIsShowIcon
    @JvmName("inappThemeType") fun getInappThemeType() = inappThemeType
    @JvmName("isoffer") fun getIsoffer() = isoffer
    @JvmName("lastOfferConfigKey") fun getLastOfferConfigKey() = lastOfferConfigKey
    @JvmName("launchRepeatFullAds") fun getLaunchRepeatFullAds() = launchRepeatFullAds
    @JvmName("minuteOfferBaseTime") fun getMinuteOfferBaseTime() = minuteOfferBaseTime
    @JvmName("minutesafterinstallation") fun getMinutesafterinstallation() = minutesafterinstallation
    /**
     * Decodes NATIVE_MEDIUM_providers again on every call, through the nativeMediumProviders
     * property.
     */
    @JvmName("nativeMediumProviders") fun getNativeMediumProviders() = nativeMediumProviders
    @JvmName("offerexpdays") fun getOfferexpdays() = offerexpdays
    @JvmName("offerexpminutes") fun getOfferexpminutes() = offerexpminutes
    @JvmName("offerStartTime") fun getOfferStartTime() = offerStartTime
    @JvmName("offerTimeExceedP2P") fun getOfferTimeExceedP2P() = offerTimeExceedP2P
    /**
     * The !! holds because onboardBannerOccurrence falls back to "1", so getString returns a
     * string whenever the key is absent or holds text.
     */
    @JvmName("onboardBannerOccurrence") fun getOnboardBannerOccurrence(): String = onboardBannerOccurrence!!
    @JvmName("onboardBannerProviders") fun getOnboardBannerProviders() = onboardBannerProviders
    @JvmName("rectangleBannerProviders") fun getRectangleBannerProviders() = rectangleBannerProviders
    @JvmName("retentionOfferStartTime") fun getRetentionOfferStartTime() = retentionOfferStartTime
    @JvmName("showoffertimer") fun getShowoffertimer() = showoffertimer
    @JvmName("showOnboardingFulladsOnPage") fun getShowOnboardingFulladsOnPage() = showOnboardingFulladsOnPage
    @JvmName("credit_exhaust_offer") fun getCredit_exhaust_offer() = credit_exhaust_offer
    /**
     * These three JvmNames drop the is prefix, so Java calls limitAlreadyExpaire() to read the
     * flag.
     */
    @JvmName("limitAlreadyExpaire") fun isLimitAlreadyExpaire() = isLimitAlreadyExpaire
    @JvmName("showRetensionNotification") fun isShowRetensionNotification() = isShowRetensionNotification
    @JvmName("showSubscriptionExpaireNotification") fun isShowSubscriptionExpaireNotification() = isShowSubscriptionExpaireNotification

    // The writers that app.actions.DispatchFunction hands an editor to, by kind
    fun writePref4(value: String?, editor: SharedPreferences.Editor) = putNativeLargeNavigation(value, editor)
    fun writePref5(value: String?, editor: SharedPreferences.Editor) = putNativeMediumStartDate(value, editor)
    fun writePref6(value: String?, editor: SharedPreferences.Editor) = setExitBottomBannerSrc(value, editor)
    /**
     * Stages raw LAUNCH_NON_REPEAT_COUNT text, which must be a JSON array of LaunchNonRepeatCount
     * for getLaunchNonRepeatCount to decode.
     */
    fun writePref7(value: String?, editor: SharedPreferences.Editor) = putLaunchNonRepeatCount(value, editor)
    fun writePref8(value: String?, editor: SharedPreferences.Editor) = setInappShowCount(value, editor)
    fun writePref9(value: String?, editor: SharedPreferences.Editor) = putRectangleBannerNavigation(value, editor)
    /**
     * Stages CDO_CAMPIAN_LIST as given. The text must be array JSON for
     * getCdoAfterCallScreenCampianListResponse to decode it.
     */
    fun writePref10(value: String?, editor: SharedPreferences.Editor) = setCdoAfterCallScreenCampianListResponse(value, editor)
    fun writePref11(value: String?, editor: SharedPreferences.Editor) = setFullAdsStartDate(value, editor)
    /**
     * Stages EXIT_REPEAT_EXIT through the private two-argument setExitRepeatExit overload, not the
     * one-argument one.
     */
    fun writePref12(value: String?, editor: SharedPreferences.Editor) = setExitRepeatExit(value, editor)
    fun writePref13(value: String?, editor: SharedPreferences.Editor) = putLaunchFullAdsStartDate(value, editor)
    fun writePref14(value: String?, editor: SharedPreferences.Editor) = putRewardedVideoStartDate(value, editor)
    fun writePref15(value: String?, editor: SharedPreferences.Editor) = setDaysafterinstallation(value, editor)
    fun writePref16(value: String?, editor: SharedPreferences.Editor) = setExitRepeatRate(value, editor)
    /**
     * A null here removes ABOUTDETAIL_FACEBOOK once the editor is applied.
     */
    fun writePref17(value: String?, editor: SharedPreferences.Editor) = _set_aboutDetailFacebook(value, editor)
    /**
     * Stages ABOUTDETAIL_OURAPP, which getAboutDetailOurApp reads.
     */
    fun writePref18(value: String?, editor: SharedPreferences.Editor) = _set_aboutDetailOurApp(value, editor)
    fun writePref19(value: String?, editor: SharedPreferences.Editor) = setExitPosButtonText(value, editor)
    /**
     * Stages after_call_StartDate; a null removes it.
     */
    fun writePref20(value: String?, editor: SharedPreferences.Editor) = _set_after_call_StartDate(value, editor)
    fun writePref21(value: String?, editor: SharedPreferences.Editor) = putNativeMediumNavigation(value, editor)
    /**
     * Stages TOP_BANNER_collapsible, whose getter falls back to "false".
     */
    fun writePref22(value: String?, editor: SharedPreferences.Editor) = putTopBannerCollapsible(value, editor)
    fun writePref23(value: String?, editor: SharedPreferences.Editor) = setInappBackgroundUrl(value, editor)
    /**
     * Stages RATE_APP_BUTTON_TEXT, which rateAppButtonText reads.
     */
    fun writePref24(value: String?, editor: SharedPreferences.Editor) = putRateAppButtonText(value, editor)
    fun writePref25(value: String?, editor: SharedPreferences.Editor) = setInappTheme2PremiumDefault(value, editor)
    /**
     * Stages INAPP_EXPERIMENT_STATUS, which inappExperimentStatus reads.
     */
    fun writePref26(value: String?, editor: SharedPreferences.Editor) = setInappExperimentStatus(value, editor)
    fun writePref27(value: String?, editor: SharedPreferences.Editor) = putUpdatesStartDate(value, editor)
    fun writePref28(value: String?, editor: SharedPreferences.Editor) = setExitPosButtonBg(value, editor)
    /**
     * Stages is_rateapp as text. A null removes it, and the is_rateapp property then returns
     * "false".
     */
    fun writePref29(value: String?, editor: SharedPreferences.Editor) = putIsRateapp(value, editor)
}
