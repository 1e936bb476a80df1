package engine.app.server.v2

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v4.AdsProviders
import engine.app.server.v4.PageEvents
import engine.dynamicnotification.helper.encryption.NotificationDataHandler
import engine.dynamicnotification.listener.NotificationFoundData
import org.json.JSONObject

/**
 * Parses the engine server's answers. The config (master data) is one JSON object of sections: each ad placement
 * (provider list and its settings), launch, exit, rate, updates, share, more apps, remove ads, cross promotion,
 * about, in-app billing, offer, credit, the master notification schedule and the in-app message cards. Each value is
 * stored through SlavePrefs' setters (and so through its writer classes); a key the answer leaves out keeps its
 * stored value.
 */
class DataHubHandler {
    private val gson = Gson()

    fun parseMasterData(context: Context, json: String) {
        val data = JSONObject(json)
        val hub = DataHubPreference(context)
        data.str("app_name") { hub.appname = it }
        data.section("notification") {
            str("master_notification_live") { hub.masterNotificationLive = it }
            str("master_notification_repeat_days") { hub.masterNotificationRepeatDays = it }
            str("force_master_reschedule") { hub.forceMasterReschedule = it }
        }
        data.list<NotificationCard>("notification_cards", SlavePrefs::setNotification_cards)
        parseAds(data)
        data.section("LAUNCH") {
            list<LaunchNonRepeatCount>("non_repeat_count", SlavePrefs::setLaunchNonRepeatCount)
            str("repeat_full_ads", SlavePrefs::setLaunchRepeatFullAds)
            str("repeat_removeads", SlavePrefs::setLaunchRepeatRemoveAds)
            str("repeat_exit", SlavePrefs::setLaunchRepeatExit)
            str("repeat_rate", SlavePrefs::setLaunchRepeatRate)
        }
        data.section("EXIT") {
            str("type", SlavePrefs::setExitType)
            list<NonRepeatCount>("non_repeat_count", SlavePrefs::setExitNonRepeatCount)
            str("repeat_full_ads", SlavePrefs::setExitRepeatFullAds)
            str("repeat_removeads", SlavePrefs::setExitRepeatRemoveAds)
            str("repeat_exit", SlavePrefs::setExitRepeatExit)
            str("repeat_rate", SlavePrefs::setExitRepeatRate)
            str("top_banner_src", SlavePrefs::setExitTopBannerSrc)
            str("top_banner_header", SlavePrefs::setExitTopBannerHeader)
            str("top_banner_click_type", SlavePrefs::setExitTopBannerClickType)
            str("top_banner_click_value", SlavePrefs::setExitTopBannerClickValue)
            str("msz_text", SlavePrefs::setExitMszText)
            str("pos_button_text", SlavePrefs::setExitPosButtonText)
            str("pos_button_bg", SlavePrefs::setExitPosButtonBg)
            str("pos_button_text_color", SlavePrefs::setExitPosButtonTextColor)
            str("neg_button_text", SlavePrefs::setExitNegButtonText)
            str("neg_button_bg", SlavePrefs::setExitNegButtonBg)
            str("neg_button_text_color", SlavePrefs::setExitNegButtonTextColor)
            str("bottom_banner_src", SlavePrefs::setExitBottomBannerSrc)
            list<ExitAppListResponse>("app_list", SlavePrefs::setExitAppList)
        }
        data.section("RATE_APP") {
            str("is_rateapp", SlavePrefs::set_rateapp)
            str("text_color", SlavePrefs::setRateAppTextColor)
            str("bg_color", SlavePrefs::setRateAppBgColor)
            str("rate_url", SlavePrefs::setRateAppRateUrl)
            str("app_url", SlavePrefs::setRateAppAppUrl)
            str("text", SlavePrefs::setRateAppRateAppText)
            str("start_date", SlavePrefs::setRateAppStartDate)
            str("button_text", SlavePrefs::setRateAppButtonText)
            str("button_text_color", SlavePrefs::setRateAppButtonTextColor)
            str("button_bg", SlavePrefs::setRateAppButtonBg)
            str("header_text", SlavePrefs::setRateAppHeaderText)
            str("navigation", SlavePrefs::setRateAppNavigation)
        }
        data.section("UPDATES") {
            str("version", SlavePrefs::setUpdatesVersion)
            str("update_type", SlavePrefs::setUpdatesUpdateType)
            str("app_url", SlavePrefs::setUpdatesAppUrl)
            str("start_date", SlavePrefs::setUpdatesStartDate)
            str("navigation", SlavePrefs::setUpdatesNavigation)
            str("prompt_text", SlavePrefs::setUpdatesPromptText)
        }
        data.section("SHARE") {
            str("text", SlavePrefs::setShareText)
            str("url", SlavePrefs::setShareUrl)
        }
        data.section("MORE_APP") {
            str("image_url", SlavePrefs::setMoreAppImageUrl)
            str("sub_text", SlavePrefs::setMoreAppSubText)
            str("more_url", SlavePrefs::setMoreAppMoreUrl)
            str("text", SlavePrefs::setMoreAppText)
            str("prompt_text", SlavePrefs::setMoreAppPromptText)
            str("navigation", SlavePrefs::setMoreAppNavigation)
            str("start_date", SlavePrefs::setMoreAppStartDate)
        }
        data.section("REMOVE_ADS") {
            str("description", SlavePrefs::setRemoveAdsDescription)
            str("bg_color", SlavePrefs::setRemoveAdsBgColor)
            str("text_color", SlavePrefs::setRemoveAdsTextColor)
        }
        data.section("CP") {
            str("is_start", SlavePrefs::setCpIsStart)
            str("is_exit", SlavePrefs::setCpIsExit)
            str("camp_click_link", SlavePrefs::setCpCampClickLink)
            str("camp_img", SlavePrefs::setCpCampImg)
            str("package_name", SlavePrefs::setCpPackageName)
            str("start_day", SlavePrefs::setCpStartDay)
            str("navigation_count", SlavePrefs::setCpNavigationCount)
            str("cp_name", SlavePrefs::setCpCpName)
        }
        data.section("ABOUT") {
            str("description", SlavePrefs::setAboutDetailDescription)
            str("facebook", SlavePrefs::setAboutDetailFacebook)
            str("faq", SlavePrefs::setAboutDetailFaq)
            str("insta", SlavePrefs::setAboutDetailInsta)
            str("our_app", SlavePrefs::setAboutDetailOurApp)
            str("privacy_policy", SlavePrefs::setAboutDetailPrivacyPolicy)
            str("term_and_cond", SlavePrefs::setAboutDetailTermAndCond)
            str("twitter", SlavePrefs::setAboutDetailTwitter)
            str("website_link", SlavePrefs::setAboutDetailWebsiteLink)
        }
        data.section("ETC") {
            str("feedback_email", SlavePrefs::setFeedbackEmail)
            str("is_premium", SlavePrefs::set_premium)
            str("etc1", SlavePrefs::setEtc1)
            str("etc2", SlavePrefs::setEtc2)
            str("etc3", SlavePrefs::setEtc3)
            str("etc4", SlavePrefs::setEtc4)
            str("etc5", SlavePrefs::setEtc5)
        }
        parseInApp(data)
        data.section("OFFER") {
            str("is_offer", SlavePrefs::setIsoffer)
            str("offermode", SlavePrefs::setOffermode)
            str("offer_exp_days", SlavePrefs::setOfferexpdays)
            str("offer_exp_minutes", SlavePrefs::setOfferexpminutes)
            str("minutes_after_installation", SlavePrefs::setMinutesafterinstallation)
            str("days_after_installation", SlavePrefs::setDaysafterinstallation)
            str("show_offer_timer", SlavePrefs::setShowoffertimer)
        }
        data.section("CREDIT") {
            str("status", SlavePrefs::setCreditStatus)
            str("daily_coin", SlavePrefs::setCreditDailyCoin)
            str("welcome_coin", SlavePrefs::setCreditWelcomeCoin)
            str("watchads_coin", SlavePrefs::setCreditWatchAdsCoin)
            str("daily_credit_threshold", SlavePrefs::setDailyCreditThreshold)
            str("exhaust_offer", SlavePrefs::setCredit_exhaust_offer)
            list<CreditResponse>("credit_response_list", SlavePrefs::setCreditResponseList)
        }
    }

    // Every placement carries its provider waterfall [{"provider_id","ad_id"}] and its own settings.
    private fun parseAds(data: JSONObject) {
        data.str("splash_caching_timing", SlavePrefs::setSplashCachingTiming)
        data.section("LAUNCH_FULL_ADS") {
            list<AdsProviders>("providers", SlavePrefs::setLaunchFullAdsProviders)
            str("navigation", SlavePrefs::setLaunchFullAdsNavigation)
            str("start_date", SlavePrefs::setLaunchFullAdsStartDate)
            str("show_after", SlavePrefs::setLaunchFullAdsShowAfter)
        }
        data.section("FULL_ADS") {
            list<AdsProviders>("providers", SlavePrefs::setFullAdsProviders)
            str("navigation", SlavePrefs::setFullAdsNavigation)
            str("start_date", SlavePrefs::setFullAdsStartDate)
            str("navigation_timer", SlavePrefs::setFullAdsNavigationTimer)
            optJSONObject("page_events")?.let {
                SlavePrefs.setFullAdsPageEventList(gson.fromJson(it.toString(), object : TypeToken<Map<String, List<PageEvents>>>() {}.type))
            }
        }
        data.section("TOP_BANNER") {
            list<AdsProviders>("providers", SlavePrefs::setTopBannerProviders)
            str("start_date", SlavePrefs::setTopBannerStartDate)
            str("collapsible", SlavePrefs::setTopBannerCollapsible)
            str("call_native", SlavePrefs::setTopBannerCallNative)
        }
        data.section("BOTTOM_BANNER") {
            list<AdsProviders>("providers", SlavePrefs::setBottomBannerProviders)
            str("start_date", SlavePrefs::setBottomBannerStartDate)
            str("navigation", SlavePrefs::setBottomBannerNavigation)
            str("collapsible", SlavePrefs::setBottomBannerCollapsible)
            str("call_native", SlavePrefs::setBottomBannerCallNative)
        }
        data.section("ONBOARD_BANNER") {
            list<AdsProviders>("providers", SlavePrefs::setOnboardBannerProviders)
            str("start_date", SlavePrefs::setOnboardBannerStartDate)
            str("navigation", SlavePrefs::setOnboardBannerNavigation)
            str("call_native", SlavePrefs::setOnboardBannerCallNative)
            str("collapsible", SlavePrefs::setOnboardBannerCollapsible)
            str("occurrence", SlavePrefs::setOnboardBannerOccurrence)
            str("reset_occurrence_days", SlavePrefs::setOnboardBannerResetOccurrenceDays)
        }
        data.section("ONBOARD_FULL_ADS") {
            list<AdsProviders>("providers", SlavePrefs::setOnboardFullAdsProviders)
            str("navigation", SlavePrefs::setOnboardFullAdsNavigation)
            str("start_date", SlavePrefs::setOnboardFullAdsStartDate)
            str("show_on_page", SlavePrefs::setShowOnboardingFulladsOnPage)
        }
        data.section("RECTANGLE_BANNER") {
            list<AdsProviders>("providers", SlavePrefs::setRectangleBannerProviders)
            str("start_date", SlavePrefs::setRectangleBannerStartDate)
            str("navigation", SlavePrefs::setRectangleBannerNavigation)
            str("call_native", SlavePrefs::setRectangleBannerCallNative)
            str("time_out", SlavePrefs::setBannerRectangleTimeOut)
        }
        data.section("INLINE_BANNER") {
            list<AdsProviders>("providers", SlavePrefs::setInlineBannerProviders)
            str("start_date", SlavePrefs::setInlineBannerStartDate)
            str("navigation", SlavePrefs::setInlineBannerNavigation)
            str("call_native", SlavePrefs::setInlineBannerCallNative)
            list<String>("page_list", SlavePrefs::setInlinePageList)
        }
        data.section("NATIVE_MEDIUM") {
            list<AdsProviders>("providers", SlavePrefs::setNativeMediumProviders)
            str("start_date", SlavePrefs::setNativeMediumStartDate)
            str("navigation", SlavePrefs::setNativeMediumNavigation)
            str("call_native", SlavePrefs::setNativeMediumCallNative)
        }
        data.section("NATIVE_LARGE") {
            list<AdsProviders>("providers", SlavePrefs::setNativeLargeProviders)
            str("start_date", SlavePrefs::setNativeLargeStartDate)
            str("navigation", SlavePrefs::setNativeLargeNavigation)
            str("call_native", SlavePrefs::setNativeLargeCallNative)
        }
        data.section("REWARDED_VIDEO") {
            list<AdsProviders>("providers", SlavePrefs::setRewardedVideoProviders)
            str("status", SlavePrefs::setRewardedVideoStatus)
            str("per_day_limit", SlavePrefs::setRewardedVideoPerDayLimit)
            str("free_use_count", SlavePrefs::setRewardedVideoFreeUseCount)
            str("start_date", SlavePrefs::setRewardedVideoStartDate)
            str("navigation", SlavePrefs::setRewardedVideoNavigation)
        }
        data.section("APP_OPEN_ADS") {
            list<AdsProviders>("providers", SlavePrefs::setAppOpenAdsProviders)
            str("status", SlavePrefs::setAppOpenAdsStatus)
            str("navigation", SlavePrefs::setAppOpenAdsNavigation)
            str("start_date", SlavePrefs::setAppOpenAdsStartDate)
        }
    }

    // Billing pages: the plans, the premium comparison, the page's look, its experiment and the offer prompts.
    private fun parseInApp(data: JSONObject) = data.section("INAPP") {
        list<Billing>("billing_response_list", SlavePrefs::setBillingResponseList)
        list<BillingPremium>("billing_premium_response_list", SlavePrefs::setBillingPremiumResponseList)
        str("theme_type", SlavePrefs::setInappThemeType)
        str("public_key", SlavePrefs::setInappPublicKey)
        str("show_count", SlavePrefs::setInappShowCount)
        str("show_after_launch", SlavePrefs::setInappShowAfterLaunch)
        str("top_title", SlavePrefs::setInappTopTitle)
        str("benefit_title", SlavePrefs::setInappBenefitTitle)
        str("benefit_subtitle", SlavePrefs::setInappBenefitSubtitle)
        str("thumb_url", SlavePrefs::setInappThumbUrl)
        str("video_url", SlavePrefs::setInappVideoUrl)
        str("background_url", SlavePrefs::setInappBackgroundUrl)
        str("is_dont_show_button", SlavePrefs::setInappIsDontShowButton)
        str("is_show_feature_icon", SlavePrefs::setInappIsShowFeatureIcon)
        str("is_show_icon", SlavePrefs::setInappIsShowIcon)
        str("continue_btn_timer", SlavePrefs::setInappContinueBtnTimer)
        str("theme2_offer_icon", SlavePrefs::setInappTheme2OfferIcon)
        str("theme2_premium_default", SlavePrefs::setInappTheme2PremiumDefault)
        str("experiment_status", SlavePrefs::setInappExperimentStatus)
        str("experiment_id", SlavePrefs::setInappExperimentId)
        str("experiment_banner_id", SlavePrefs::setInappExperimentBannerId)
        str("experiment_type", SlavePrefs::setInappExperimentType)
        str("experiment_start_date", SlavePrefs::setInappExperimentStartDate)
        str("experiment_end_date", SlavePrefs::setInappExperimentEndDate)
        str("experiment_is_timer", SlavePrefs::setInappExperimentIsTimer)
        str("iap_prompt_text", SlavePrefs::setIap_prompt_text)
        str("iap_retention_days", SlavePrefs::setIap_retention_days)
        str("iap_retention_days_toggle", SlavePrefs::setIap_retention_days_toggle)
        str("iap_subs_exp_time", SlavePrefs::setIapsubsexptime)
        str("iap_subs_exp_time_toggle", SlavePrefs::setIap_subs_exp_time_toggle)
        str("iap_cross_count", SlavePrefs::setIap_cross_count)
        str("iap_cross_threshold", SlavePrefs::setIap_cross_threshold)
        str("iap_cross_threshold_toggle", SlavePrefs::setIap_cross_threshold_toggle)
        str("iap_page_cross_status", SlavePrefs::setIap_page_Cross_Status)
        if (has("iap_cross_limit")) SlavePrefs.setIAP_CROSS_LIMIT(optInt("iap_cross_limit"))
    }

    /** A notification-data answer (FCM / topic alarms): the same list shape as the dynamic notifications. */
    fun parseNotificationData(json: String, listener: NotificationFoundData) =
        NotificationDataHandler(null).handleDecryptedData(json, listener)

    private fun JSONObject.section(key: String, block: JSONObject.() -> Unit) {
        optJSONObject(key)?.block()
    }

    private fun JSONObject.str(key: String, setter: (String?) -> Unit) {
        if (has(key)) setter(optString(key))
    }

    private inline fun <reified T> JSONObject.list(key: String, setter: (ArrayList<T>) -> Unit) {
        optJSONArray(key)?.let { setter(gson.fromJson(it.toString(), object : TypeToken<ArrayList<T>>() {}.type)) }
    }
}
