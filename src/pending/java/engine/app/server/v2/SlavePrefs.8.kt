package engine.app.server.v2

import com.google.gson.Gson

import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v4.AdsProviders
import engine.app.server.v4.CdoCampianList
import engine.app.server.v4.PageEvents

// Setters that wrap each value (lists and maps as Gson JSON) in a preference writer and pass it to edit.
class SlavePrefs private constructor() {

    /**
     * Every setter builds exactly one writer from the value and a fixed number and passes it to
     * edit; the number never depends on the value. In this file no two setters pair the same
     * writer class with the same number. A new setter that reused an existing pair would give edit
     * a writer that differs from that setter's only in its value.
     */
    fun setTopBannerNavigation(packageName: String?) = edit(StringPrefStorer(packageName, 23))

    /**
     * Boolean flags are handed to BooleanPrefWriter with fixed numbers 0 to 4 across this class,
     * each number used once.
     */
    fun setLimitAlreadyExpaire(packagename: Boolean) = edit(BooleanPrefWriter(packagename, 0))

    fun setShowSubscriptionExpaireNotification(packagename: Boolean) = edit(BooleanPrefWriter(packagename, 3))

    fun setShowRetensionNotification(packagename: Boolean) = edit(BooleanPrefWriter(packagename, 2))

    /**
     * A null string is passed to the writer unchanged; this class supplies no default and does no
     * trimming or checking of the text before edit.
     */
    fun setRetention_prompt_toggle(notificationCard: String?) = edit(StringPrefSaver(notificationCard, 5))

    fun setShowRetansionPrompt(packagename: Boolean) = edit(BooleanPrefWriter(packagename, 4))

    fun setFeedbackEmail(remoteConfig: String?) = edit(StringPrefCommitter(remoteConfig, 19))

    fun setLaunchNonRepeatCount(remoteConfig: List<LaunchNonRepeatCount>) {
        val json = Gson().toJson(remoteConfig)
        edit(StringPrefWritters.StringPrefWriterSeventh(json, 7))
    }

    fun setLaunchRepeatFullAds(remoteConfig: String?) = edit(StringPrefCommitter(remoteConfig, 9))

    /**
     * The same number appears with different writer classes: 0 here, 0 with StringPrefCommitter in
     * setExitNonRepeatCount, and 0 with StringPrefApplier in setExitTopBannerSrc. Only the class
     * and the number together single out one setter.
     */
    fun setLaunchRepeatRemoveAds(remoteConfig: String?) = edit(PrefsEditorFunction(remoteConfig, 0))

    fun setLaunchRepeatExit(exitRepeatExit: String?) = edit(StringPrefStorer(exitRepeatExit, 16))

    fun setLaunchRepeatRate(exitRatePopup: String?) = edit(PrefsEditorFunction(exitRatePopup, 20))

    fun setExitNonRepeatCount(nonRepeatCount: List<NonRepeatCount>) {
        val json = Gson().toJson(nonRepeatCount)
        edit(StringPrefCommitter(json, 0))
    }

    fun setExitRepeatFullAds(exitRepeatFullAds: String?) = edit(StringPrefApplier(exitRepeatFullAds, 29))

    fun setExitRepeatRemoveAds(exitRepeatRemoveAds: String?) = edit(StringPrefWriter(exitRepeatRemoveAds, 5))

    fun setExitRepeatExit(exitRepeatExit: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(exitRepeatExit, 12))

    fun setExitRepeatRate(exitRatePopup: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(exitRatePopup, 16))

    fun setExitTopBannerClickType(exitTopBannerClickType: String?) = edit(StringPrefStorer(exitTopBannerClickType, 5))

    fun setExitTopBannerClickValue(exitTopBannerClickValue: String?) = edit(StringPrefSaver(exitTopBannerClickValue, 2))

    fun setExitTopBannerSrc(exitTopBannerSrc: String?) = edit(StringPrefApplier(exitTopBannerSrc, 0))

    fun setExitTopBannerHeader(exitTopBannerHeader: String?) = edit(StringPrefApplier(exitTopBannerHeader, 17))

    fun setExitMszText(exitMszText: String?) = edit(PrefsEditorFunction(exitMszText, 6))

    fun setExitNegButtonTextColor(exitNegButtonTextColor: String?) = edit(StringPrefWriter(exitNegButtonTextColor, 13))

    fun setExitPosButtonText(exitPosButtonText: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(exitPosButtonText, 19))

    fun setExitPosButtonBg(exitPosButtonBg: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(exitPosButtonBg, 28))

    fun setExitNegButtonText(exitNegButtonText: String?) = edit(StringPrefCommitter(exitNegButtonText, 26))

    fun setExitBottomBannerSrc(exitMbannerSrc: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(exitMbannerSrc, 6))

    fun setExitAppList(exitAppList: List<ExitAppListResponse>) {
        val json = Gson().toJson(exitAppList)
        edit(StringPrefWriter(json, 25))
    }

    fun setExitNegButtonBg(exitNegButtonBg: String?) = edit(StringPrefSaver(exitNegButtonBg, 12))

    fun setExitPosButtonTextColor(exitPosButtonTextColor: String?) = edit(PrefsEditorFunction(exitPosButtonTextColor, 17))

    fun setExitType(exitType: String?) = edit(StringPrefStorer(exitType, 29))

    fun setMoreAppImageUrl(imgURL: String?) = edit(StringPrefCommitter(imgURL, 17))

    fun setMoreAppSubText(subtext: String?) = edit(StringPrefSaver(subtext, 17))

    fun setMoreAppMoreUrl(moreurl: String?) = edit(StringPrefApplier(moreurl, 22))

    fun setMoreAppText(apptext: String?) = edit(StringPrefStorer(apptext, 19))

    fun setMoreAppPromptText(apptext: String?) = edit(StringPrefSaver(apptext, 6))

    fun setMoreAppNavigation(appNavigation: String?) = edit(StringPrefApplier(appNavigation, 10))

    fun setMoreAppStartDate(remoteConfig: String?) = edit(StringPrefWriter(remoteConfig, 22))

    /**
     * The ArrayList is serialized in its current order, so element order is kept in the stored
     * JSON.
     */
    fun setMoreFeatureList(moreFeatureList: ArrayList<MoreFeature>) {
        val json = Gson().toJson(moreFeatureList)
        edit(StringPrefApplier(json, 2))
    }

    fun setCrossPromotionList(crossPromotionList: ArrayList<CrossPromotionalBannerResponse>) {
        val json = Gson().toJson(crossPromotionList)
        edit(StringPrefApplier(json, 3))
    }

    fun setEtc3(etc2: String?) = edit(StringPrefSaver(etc2, 3))

    fun setEtc4(etc3: String?) = edit(StringPrefCommitter(etc3, 22))

    fun setEtc5(etc4: String?) = edit(StringPrefCommitter(etc4, 13))

    fun setEtc1(etc1: String?) = edit(StringPrefCommitter(etc1, 16))

    fun setEtc2(etc2: String?) = edit(PrefsEditorFunction(etc2, 16))

    fun setDailyCreditThreshold(creditCount: String?) = edit(StringPrefSaver(creditCount, 26))

    /**
     * Each ad placement has its own AdsProviders setter, and each sends its JSON through a
     * different writer class and number pair. Providers for one placement are therefore never
     * stored by another placement's setter.
     */
    fun setLaunchFullAdsProviders(remoteConfig: List<AdsProviders>) {
        val json = Gson().toJson(remoteConfig)
        edit(StringPrefCommitter(json, 11))
    }

    fun setLaunchFullAdsNavigation(launchFullAdsNavigation: String?) = edit(StringPrefSaver(launchFullAdsNavigation, 4))

    fun setLaunchFullAdsStartDate(launchFullAdsStartDate: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(launchFullAdsStartDate, 13))

    fun setFullAdsStartDate(fullAdsStartDate: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(fullAdsStartDate, 11))

    fun setLaunchFullAdsShowAfter(launchFullAdsNavigationTimer: String?) = edit(StringPrefApplier(launchFullAdsNavigationTimer, 5))

    fun setFullAdsNavigationTimer(fullAdsNavigationTimer: String?) = edit(StringPrefCommitter(fullAdsNavigationTimer, 5))

    fun setOnboardBannerStartDate(onboardBannerStartDate: String?) = edit(StringPrefApplier(onboardBannerStartDate, 12))

    fun setOnboardBannerProviders(onboardBannerProviders: List<AdsProviders>) {
        val json = Gson().toJson(onboardBannerProviders)
        edit(StringPrefStorer(json, 6))
    }

    fun setOnboardBannerCallNative(onboardBannerCallNative: String?) = edit(StringPrefStorer(onboardBannerCallNative, 17))

    fun setOnboardFullAdsNavigation(onboardFullAdsNavigation: String?) = edit(StringPrefApplier(onboardFullAdsNavigation, 1))

    fun setOnboardFullAdsProviders(onboardFullAdsProviders: List<AdsProviders>) {
        val json = Gson().toJson(onboardFullAdsProviders)
        edit(StringPrefSaver(json, 15))
    }

    fun setOnboardBannerNavigation(onboardBannerNavigation: String?) = edit(StringPrefWriter(onboardBannerNavigation, 10))

    fun setOnboardBannerOccurrence(onboardBannerOccurrence: String?) = edit(StringPrefCommitter(onboardBannerOccurrence, 23))

    fun setOnboardBannerCollapsible(onboardBannerCollapsible: String?) = edit(StringPrefApplier(onboardBannerCollapsible, 8))

    /**
     * The Int is passed as given: this setter neither reads the stored count nor adds to it. The
     * caller must supply the complete new value.
     */
    fun setOnboardBannerLastResetOccurrence(onboardBannerLastResetOccurrence: Int) = edit(NotificationByIdLoader(onboardBannerLastResetOccurrence, 2))

    fun setOnboardBannerResetOccurrenceDays(onboardBannerResetOccurrenceDays: String?) = edit(StringPrefCommitter(onboardBannerResetOccurrenceDays, 28))

    fun setSplashCachingTiming(splashCachingTiming: String?) = edit(StringPrefSaver(splashCachingTiming, 1))

    fun setOnboardFullAdsStartDate(onboardFullAdsStartDate: String?) = edit(PrefsEditorFunction(onboardFullAdsStartDate, 12))

    fun setShowOnboardingFulladsOnPage(showOnboardingFulladsOnPage: String?) = edit(StringPrefCommitter(showOnboardingFulladsOnPage, 15))

    fun setCpIsStart(cpIsStart: String?) = edit(PrefsEditorFunction(cpIsStart, 11))

    fun setCpIsExit(cpIsExit: String?) = edit(StringPrefSaver(cpIsExit, 8))

    fun setCpCampClickLink(cpCampClickLink: String?) = edit(StringPrefSaver(cpCampClickLink, 7))

    fun setCpCampImg(cpCampImg: String?) = edit(StringPrefSaver(cpCampImg, 16))

    fun setCpPackageName(cpPackageName: String?) = edit(StringPrefStorer(cpPackageName, 14))

    fun setCpStartDay(cpStartDay: String?) = edit(StringPrefApplier(cpStartDay, 20))

    fun setCpNavigationCount(cpNavigationCount: String?) = edit(StringPrefStorer(cpNavigationCount, 25))

    fun setCpCpName(cpCpName: String?) = edit(StringPrefApplier(cpCpName, 23))

    fun setRemoveAdsDescription(removeAdsDescription: String?) = edit(PrefsEditorFunction(removeAdsDescription, 13))

    fun setRemoveAdsBgColor(removeAdsBgColor: String?) = edit(PrefsEditorFunction(removeAdsBgColor, 3))

    fun setRemoveAdsTextColor(removeAdsTextColor: String?) = edit(StringPrefStorer(removeAdsTextColor, 15))

    fun setShareText(shareText: String?) = edit(StringPrefApplier(shareText, 27))

    fun setShareUrl(shareUrl: String?) = edit(StringPrefSaver(shareUrl, 9))

    fun setUpdatesVersion(updateVersion: String?) = edit(StringPrefWriter(updateVersion, 15))

    fun setUpdatesUpdateType(updateType: String?) = edit(StringPrefApplier(updateType, 13))

    fun setUpdatesAppUrl(updateAppUrl: String?) = edit(StringPrefSaver(updateAppUrl, 19))

    fun setUpdatesStartDate(updateStartDate: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(updateStartDate, 27))

    fun setUpdatesNavigation(updateNavigation: String?) = edit(StringPrefApplier(updateNavigation, 14))

    fun setUpdatesPromptText(updatePromptText: String?) = edit(StringPrefStorer(updatePromptText, 9))

    fun setRewardedVideoStatus(rewardedVideoStatus: String?) = edit(StringPrefWriter(rewardedVideoStatus, 23))

    fun setRewardedVideoPerDayLimit(rewardedVideoPerDayLimit: String?) = edit(StringPrefWriter(rewardedVideoPerDayLimit, 16))

    fun setRewardedVideoFreeUseCount(rewardedVideoFreeUseCount: String?) = edit(PrefsEditorFunction(rewardedVideoFreeUseCount, 4))

    fun setRewardedVideoStartDate(rewardedVideoStartDate: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(rewardedVideoStartDate, 14))

    fun setRewardedVideoNavigation(rewardedVideoNavigation: String?) = edit(StringPrefWriter(rewardedVideoNavigation, 28))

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
     * Plain strings become a JSON array of strings: listOf("home", "settings") is stored as
     * ["home","settings"], and an empty list as [].
     */
    fun setInlinePageList(inlinePageList: List<String>) {
        val json = Gson().toJson(inlinePageList)
        edit(StringPrefCommitter(json, 3))
    }

    fun setNativeMediumProviders(nativeMediumProviders: List<AdsProviders>) {
        val json = Gson().toJson(nativeMediumProviders)
        edit(PrefsEditorFunction(json, 15))
    }

    fun setNativeMediumStartDate(nativeMediumStartDate: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(nativeMediumStartDate, 5))

    fun setNativeMediumNavigation(nativeMediumNavigation: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(nativeMediumNavigation, 21))

    fun setNativeMediumCallNative(nativeMediumCallNative: String?) = edit(PrefsEditorFunction(nativeMediumCallNative, 9))

    fun setNativeLargeProviders(nativeLargeProviders: List<AdsProviders>) {
        val json = Gson().toJson(nativeLargeProviders)
        edit(StringPrefApplier(json, 7))
    }

    fun setNativeLargeStartDate(nativeLargeStartDate: String?) = edit(StringPrefWriter(nativeLargeStartDate, 21))

    fun setNativeLargeNavigation(nativeLargeNavigation: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(nativeLargeNavigation, 4))

    fun setNativeLargeCallNative(nativeLargeCallNative: String?) = edit(StringPrefSaver(nativeLargeCallNative, 25))

    fun setRectangleBannerProviders(rectangleBannerProviders: List<AdsProviders>) {
        val json = Gson().toJson(rectangleBannerProviders)
        edit(StringPrefWriter(json, 26))
    }

    fun setRectangleBannerStartDate(rectangleBannerStartDate: String?) = edit(StringPrefApplier(rectangleBannerStartDate, 21))

    fun setRectangleBannerNavigation(rectangleBannerNavigation: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(rectangleBannerNavigation, 9))

    fun setRectangleBannerCallNative(rectangleBannerCallNative: String?) = edit(StringPrefWriter(rectangleBannerCallNative, 8))

    fun setOfferexpminutes(offerexpminutes: String?) = edit(StringPrefSaver(offerexpminutes, 11))

    fun setOffermode(offermode: String?) = edit(StringPrefStorer(offermode, 26))

    fun setMinutesafterinstallation(minutesafterinstallation: String?) = edit(StringPrefSaver(minutesafterinstallation, 13))

    fun setDaysafterinstallation(daysafterinstallation: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(daysafterinstallation, 15))

    fun setOfferexpdays(offerexpdays: String?) = edit(StringPrefApplier(offerexpdays, 26))

    fun setShowoffertimer(showoffertimer: String?) = edit(StringPrefWriter(showoffertimer, 4))

    fun setCredit_exhaust_offer(credit_exhaust_offer: String?) = edit(StringPrefWriter(credit_exhaust_offer, 1))

    fun setIsoffer(isoffer: String?) = edit(StringPrefWriter(isoffer, 20))

    fun setInappExperimentStatus(inappExpriment: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(inappExpriment, 26))

    fun setInappTheme2OfferIcon(inappOfferIcon: String?) = edit(StringPrefApplier(inappOfferIcon, 4))

    fun setInappTheme2PremiumDefault(InappTheme2OffImg: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(InappTheme2OffImg, 25))

    fun setInappThemeType(inappThemeType: String?) = edit(StringPrefWriter(inappThemeType, 17))

    fun setInappShowCount(showAfterCount: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(showAfterCount, 8))

    fun setInappThumbUrl(InappThumbUrl: String?) = edit(StringPrefCommitter(InappThumbUrl, 29))

    fun setInappVideoUrl(InappVideoUrl: String?) = edit(StringPrefSaver(InappVideoUrl, 27))

    fun setInappBackgroundUrl(InappBackgroundUrl: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(InappBackgroundUrl, 23))

    fun setInappShowAfterLaunch(inappShowAfterLaunch: String?) = edit(StringPrefCommitter(inappShowAfterLaunch, 12))

    fun setInappTopTitle(inappTopTitle: String?) = edit(StringPrefCommitter(inappTopTitle, 18))

    fun setInappBenefitTitle(inappBenefitTitle: String?) = edit(StringPrefStorer(inappBenefitTitle, 1))

    fun setInappBenefitSubtitle(InappBenefitSubtitle: String?) = edit(StringPrefStorer(InappBenefitSubtitle, 10))

    fun setInappPublicKey(InappPublicKey: String?) = edit(PrefsEditorFunction(InappPublicKey, 2))

    fun setInappIsDontShowButton(inappIsTimerEnable: String?) = edit(StringPrefCommitter(inappIsTimerEnable, 7))

    fun setInappIsShowFeatureIcon(InappIsShowFeatureIcon: String?) = edit(StringPrefApplier(InappIsShowFeatureIcon, 19))

    fun setInappIsShowIcon(inappIsShowIcon: String?) = edit(StringPrefCommitter(inappIsShowIcon, 2))

    fun setInappContinueBtnTimer(inappIsShowIcon: String?) = edit(StringPrefStorer(inappIsShowIcon, 3))

    fun setInappExperimentId(inapp_expriment_id: String?) = edit(StringPrefCommitter(inapp_expriment_id, 14))

    fun setInappExperimentBannerId(inappExperimentBannerId: String?) = edit(StringPrefStorer(inappExperimentBannerId, 22))

    fun setInappExperimentType(inappExperimentType: String?) = edit(StringPrefWriter(inappExperimentType, 6))

    fun setInappExperimentStartDate(inappExperimentStartDate: String?) = edit(StringPrefWriter(inappExperimentStartDate, 14))

    fun setInappExperimentEndDate(inappExperimentEndDate: String?) = edit(StringPrefSaver(inappExperimentEndDate, 14))

    fun setInappExperimentIsTimer(inappExperimentIsTimer: String?) = edit(PrefsEditorFunction(inappExperimentIsTimer, 10))

    fun set_premium(remoteConfig: String?) = edit(PrefsEditorFunction(remoteConfig, 18))

    fun setOfferTimeExceedP2P(offertimeexceedp2p: Boolean) = edit(BooleanPrefWriter(offertimeexceedp2p, 1))

    /**
     * The Long goes to LongPrefWriter unchanged. No clock is read and no unit conversion happens
     * here, so the caller supplies the exact value to keep.
     */
    fun setOfferStartTime(starttime: Long) = edit(LongPrefWriter(starttime, 0))

    /**
     * The base time is stored exactly as passed; it is not checked against the start or end time
     * set by the neighbouring setters.
     */
    fun setMinuteOfferBaseTime(offerBasetime: Long) = edit(LongPrefWriter(offerBasetime, 2))

    /**
     * The end time is stored as given; nothing here checks that it comes after the value from
     * setMinuteOfferBaseTime.
     */
    fun setMinuteOfferEndTimeMillis(endterminMillis: Long) = edit(LongPrefWriter(endterminMillis, 1))

    fun setRetentionOfferStartTime(starttime: Long) = edit(LongPrefWriter(starttime, 3))

    /**
     * The keys are handed over as the ArrayList itself, not as JSON text, so this value does not
     * go through Gson.
     */
    fun setInappClosedKeys(inappClosedKeys: ArrayList<String>) = edit(ListPrefWriter(inappClosedKeys, 0))

    /**
     * This list goes to ListPrefWriter as the ArrayList itself, while setNotification_cards turns
     * the same element type into Gson text first. The two setters therefore hand their writers
     * different kinds of value for NotificationCard data.
     */
    fun setInappHistoryCards(inappHistoryCards: ArrayList<NotificationCard>) = edit(ListPrefWriter(inappHistoryCards, 1))

    /**
     * The JSON text goes to StringPrefCommitter like the nullable string setters, so edit sees the
     * same kind of writer for list data and plain text here.
     */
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
        edit(StringPrefWritters.StringPrefWriterSeventh(json, 10))
    }

    /**
     * Gson writes the map as one JSON object keyed by the map's strings, in the map's own
     * iteration order. For example, a key "home" with an empty event list becomes {"home":[]}, and
     * an empty map becomes {}.
     */
    fun setFullAdsPageEventList(adsPageEventList: Map<String, List<PageEvents>>) {
        val json = Gson().toJson(adsPageEventList)
        edit(StringPrefSaver(json, 29))
    }

    fun setFullAdsNavigation(fullAdsNavigation: String?) = edit(StringPrefStorer(fullAdsNavigation, 21))
    /**
     * The full-ads provider list uses the same Gson default serialization as the other provider
     * lists: one JSON array, with element order kept.
     */
    fun setFullAdsProviders(fullAdsProviders: List<AdsProviders>) {
        val json = Gson().toJson(fullAdsProviders)
        edit(StringPrefCommitter(json, 1))
    }

    /**
     * The limit is stored as the caller's Int with no range check here, so zero or negative values
     * reach the writer as they are.
     */
    fun setIAP_CROSS_LIMIT(data: Int) = edit(NotificationByIdLoader(data, 0))

    fun setCreditWelcomeCoin(data: String?) = edit(PrefsEditorFunction(data, 14))

    fun setCreditWatchAdsCoin(data: String?) = edit(StringPrefSaver(data, 0))

    fun setCreditDailyCoin(credit_day_welcome: String?) = edit(PrefsEditorFunction(credit_day_welcome, 8))
   fun setCreditStatus(credit_day_coin: String?) = edit(StringPrefApplier(credit_day_coin, 6))
    /**
     * NotificationCard lists are stored here as Gson JSON text, unlike setInappHistoryCards, which
     * passes its list to ListPrefWriter without converting it.
     */
    fun setNotification_cards(notification_cards: ArrayList<NotificationCard>) {
        val json = Gson().toJson(notification_cards)
        edit(StringPrefStorer(json, 13))
    }

    fun setIap_retention_days(iap_retention_days: String?) = edit(StringPrefStorer(iap_retention_days, 4))
    fun setIap_prompt_text(iap_prompt_text: String?) = edit(StringPrefStorer(iap_prompt_text, 0))
    /**
     * This toggle is taken as a String, not a Boolean, so BooleanPrefWriter is not involved and
     * the text is passed through as received.
     */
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

    fun setLastOfferConfigKey(lastOfferConfigKey: String?) = edit(StringPrefStorer(lastOfferConfigKey, 12))

    fun set_rateapp(rateapp: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(rateapp, 29))

    fun setRateAppTextColor(bgclr: String?) = edit(StringPrefStorer(bgclr, 28))

    fun setRateAppBgColor(rate_app_bgclr: String?) = edit(StringPrefSaver(rate_app_bgclr, 24))

    fun setRateAppRateUrl(rate_app_rate_url: String?) = edit(StringPrefSaver(rate_app_rate_url, 10))

    fun setRateAppAppUrl(rate_app_app_url: String?) = edit(StringPrefCommitter(rate_app_app_url, 21))

    fun setRateAppRateAppText(rate_app_app_text: String?) = edit(StringPrefApplier(rate_app_app_text, 18))

    fun setRateAppStartDate(startdate: String?) = edit(StringPrefCommitter(startdate, 20))

    fun setRateAppButtonText(rate_btn_text: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(rate_btn_text, 24))

    fun setRateAppButtonTextColor(rate_btn_text_clr: String?) = edit(StringPrefCommitter(rate_btn_text_clr, 10))

    fun setRateAppButtonBg(rate_btn_bg: String?) = edit(StringPrefWriter(rate_btn_bg, 11))

    fun setRateAppHeaderText(rate_header_text: String?) = edit(StringPrefCommitter(rate_header_text, 6))

    fun setRateAppNavigation(appNavigation: String?) = edit(StringPrefWriter(appNavigation, 12))

    /**
     * The caller passes the new total, not an increment; nothing here reads the previous count.
     */
    fun setRateTaskCompleteCount(rateTaskCompleteCount: Int) = edit(NotificationByIdLoader(rateTaskCompleteCount, 1))

    /**
     * Like setRateTaskCompleteCount, this setter stores the total it is given and does no
     * arithmetic of its own.
     */
    fun setRateTaskShownCount(rateTaskShownCount: Int) = edit(NotificationByIdLoader(rateTaskShownCount, 3))

    fun setTopBannerCollapsible(collapsible: String?) = edit(StringPrefWritters.StringPrefWriterSeventh(collapsible, 22))


    fun setTopBannerCallNative(callNative: String?) = edit(StringPrefSaver(callNative, 23))


    fun setTopBannerProviders(adsProviders: List<AdsProviders>) {
        val json = Gson().toJson(adsProviders)
        edit(StringPrefWriter(json, 7))
    }

    fun setTopBannerStartDate(startDate: String?) = edit(StringPrefWriter(startDate, 9))

    fun setBottomBannerProviders(adsProviders: List<AdsProviders>) {
        val json = Gson().toJson(adsProviders)
        edit(StringPrefWriter(json, 2))
    }

    fun setBottomBannerStartDate(startDate: String?) = edit(StringPrefCommitter(startDate, 27))


    fun setBottomBannerNavigation(navigation: String?) = edit(StringPrefApplier(navigation, 15))


}
