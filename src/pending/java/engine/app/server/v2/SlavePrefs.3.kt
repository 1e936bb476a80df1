package engine.app.server.v2

import android.content.SharedPreferences

// Private helpers that write single preference values through a SharedPreferences editor,
// one helper per stored key.
class SlavePrefs {

	/**
	 * None of these helpers calls commit() or apply(). Each one only stages one key on the
	 * caller's editor, so nothing is visible until the caller commits, and several helpers can
	 * share one batch. If a key is staged twice in the same batch, the last value wins. For
	 * putString, a null value removes the key instead of storing null.
	 */
	private fun putInappVideoUrl(value: String?, e: SharedPreferences.Editor) { e.putString("INAPP_VIDEO_URL", value) }

	/**
	 * Keys are case-sensitive and mix upper and lower case, so a reader must use the exact
	 * spelling, such as "INLINE_BANNER_call_native". Changing a key string here leaves values
	 * already stored under the old string unreachable.
	 */
	private fun putInlineBannerCallNative(value: String?, e: SharedPreferences.Editor) { e.putString("INLINE_BANNER_call_native", value) }

	private fun putInlineBannerNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("INLINE_BANNER_navigation", value) }

	private fun putInlineBannerProviders(value: String?, e: SharedPreferences.Editor) { e.putString("INLINE_BANNER_providers", value) }

	private fun putInlineBannerStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("INLINE_BANNER_start_date", value) }

	private fun putInlinePageList(value: String?, e: SharedPreferences.Editor) { e.putString("INLINE_PAGE_LIST", value) }
	/**
	 * These flags are written with putBoolean, so readers must use getBoolean. Reading the same
	 * key with a different getter throws ClassCastException.
	 */
	private fun putIsLimitAlreadyExpaire(value: Boolean, e: SharedPreferences.Editor) { e.putBoolean("isLimitAlreadyExpaire", value) }
	private fun putIsShowRetansionPrompt(value: Boolean, e: SharedPreferences.Editor) { e.putBoolean("isShowRetansionPrompt", value) }
	private fun putIsShowRetensionNotification(value: Boolean, e: SharedPreferences.Editor) { e.putBoolean("isShowRetensionNotification", value) }
	private fun putIsShowSubscriptionExpaireNotification(value: Boolean, e: SharedPreferences.Editor) { e.putBoolean("isShowSubscriptionExpaireNotification", value) }
	/**
	 * Unlike the flags above, these are stored as strings, not booleans. Readers need getString
	 * and a text comparison, and a null value clears the key.
	 */
	private fun putIsPremium(value: String?, e: SharedPreferences.Editor) { e.putString("is_premium", value) }
	private fun putIsRateapp(value: String?, e: SharedPreferences.Editor) { e.putString("is_rateapp", value) }
	private fun putIsoffer(value: String?, e: SharedPreferences.Editor) { e.putString("is_offer", value) }


	private fun putLastOfferConfigKey(value: String?, e: SharedPreferences.Editor) { e.putString("last_offer_config_key", value) }


	private fun putLaunchFullAdsNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_FULL_ADS_navigation", value) }

	private fun putLaunchFullAdsProviders(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_FULL_ADS_providers", value) }

	private fun putLaunchFullAdsShowAfter(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_FULL_ADS_show_after", value) }

	private fun putLaunchFullAdsStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_FULL_ADS_start_date", value) }

	/**
	 * These counts and repeat values are stored as text, so any arithmetic needs the reader to
	 * parse them first. A null value removes the key, which is different from storing an empty
	 * string.
	 */
	private fun putLaunchNonRepeatCount(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_NON_REPEAT_COUNT", value) }

	private fun putLaunchRepeatExit(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_REPEAT_EXIT", value) }

	private fun putLaunchRepeatFullAds(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_REPEAT_FULL_ADS", value) }

	private fun putLaunchRepeatRate(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_REPEAT_RATE", value) }

	private fun putLaunchRepeatRemoveAds(value: String?, e: SharedPreferences.Editor) { e.putString("LAUNCH_REPEAT_REMOVEADS", value) }
	/**
	 * These values are stored as Long. Reading them with getInt throws ClassCastException, even
	 * when the value would fit in an Int.
	 */
	private fun putMinuteOfferBaseTime(value: Long, e: SharedPreferences.Editor) { e.putLong("minute_offer_base_time", value) }
	private fun putMinuteOfferEndTimeMillis(value: Long, e: SharedPreferences.Editor) { e.putLong("minute_offer_end_time_millis", value) }


	private fun putMinutesafterinstallation(value: String?, e: SharedPreferences.Editor) { e.putString("minutes_after_installation", value) }




	private fun putMoreAppImageUrl(value: String?, e: SharedPreferences.Editor) { e.putString("MOREAPP_IMAGE_URL", value) }

	private fun putMoreAppMoreUrl(value: String?, e: SharedPreferences.Editor) { e.putString("MOREAPP_moreurl", value) }

	private fun putMoreAppNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("MOREAPP_navigation", value) }

	private fun putMoreAppPromptText(value: String?, e: SharedPreferences.Editor) { e.putString("MOREAPP_prompttext", value) }

	private fun putMoreAppStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("MOREAPP_start_date", value) }

	private fun putMoreAppSubText(value: String?, e: SharedPreferences.Editor) { e.putString("MOREAPP_SUBTEXT", value) }

	private fun putMoreAppText(value: String?, e: SharedPreferences.Editor) { e.putString("MOREAPP_TEXT", value) }

	private fun putMoreFeatureList(value: String?, e: SharedPreferences.Editor) { e.putString("more_feature_list", value) }

	private fun putNativeLargeCallNative(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_LARGE_call_native", value) }

	private fun putNativeLargeNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_LARGE_navigation", value) }

	private fun putNativeLargeProviders(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_LARGE_providers", value) }

	private fun putNativeLargeStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_LARGE_start_date", value) }

	private fun putNativeMediumCallNative(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_MEDIUM_call_native", value) }

	private fun putNativeMediumNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_MEDIUM_navigation", value) }

	private fun putNativeMediumProviders(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_MEDIUM_providers", value) }

	private fun putNativeMediumStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("NATIVE_MEDIUM_start_date", value) }

	private fun putNotificationCards(value: String?, e: SharedPreferences.Editor) { e.putString("notification_cards", value) }



	/**
	 * This key is stored as Long, like the other time values here. The unit is whatever the caller
	 * passes, since nothing here converts it.
	 */
	private fun putOfferStartTime(value: Long, e: SharedPreferences.Editor) { e.putLong("offer_start_time", value) }

	private fun putOfferTimeExceedP2P(value: Boolean, e: SharedPreferences.Editor) { e.putBoolean("offerTimeExceedP2P", value) }

	private fun putOfferexpdays(value: String?, e: SharedPreferences.Editor) { e.putString("offer_exp_days", value) }

	private fun putOfferexpminutes(value: String?, e: SharedPreferences.Editor) { e.putString("offer_exp_minutes", value) }

	private fun putOffermode(value: String?, e: SharedPreferences.Editor) { e.putString("offermode", value) }

	private fun putOnboardBannerCallNative(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_BANNER_call_native", value) }

	private fun putOnboardBannerCollapsible(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_BANNER_collapsible", value) }

	/**
	 * This key is an Int, while ONBOARD_BANNER_OCCURRENCE and ONBOARD_BANNER_RESET_OCCURRENCE_DAYS
	 * beside it are strings. Related keys therefore need different getters.
	 */
	private fun putOnboardBannerLastResetOccurrence(value: Int, e: SharedPreferences.Editor) { e.putInt("ONBOARD_BANNER_LAST_RESET_OCCURRENCE", value) }

	private fun putOnboardBannerNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_BANNER_navigation", value) }

	private fun putOnboardBannerOccurrence(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_BANNER_OCCURRENCE", value) }

	private fun putOnboardBannerProviders(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_BANNER_providers", value) }

	private fun putOnboardBannerResetOccurrenceDays(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_BANNER_RESET_OCCURRENCE_DAYS", value) }

	private fun putOnboardBannerStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_BANNER_start_date", value) }

	private fun putOnboardFullAdsNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_FULL_ADS_navigation", value) }

	private fun putOnboardFullAdsProviders(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_FULL_ADS_providers", value) }

	private fun putOnboardFullAdsStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("ONBOARD_FULL_ADS_start_date", value) }

	private fun putRateAppAppUrl(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_appurl", value) }

	private fun putRateAppBgColor(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_BG_COLOR", value) }

	private fun putRateAppButtonBg(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_BUTTON_BG", value) }

	private fun putRateAppButtonTextColor(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_BUTTON_TEXT_COLOR", value) }

	private fun putRateAppButtonText(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_BUTTON_TEXT", value) }

	private fun putRateAppHeaderText(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_HEADER_TEXT", value) }

	private fun putRateAppNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_navigation", value) }

	private fun putRateAppRateAppText(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_rateapptext", value) }

	private fun putRateAppRateUrl(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_rateurl", value) }

	private fun putRateAppStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_start_date", value) }

	private fun putRateAppTextColor(value: String?, e: SharedPreferences.Editor) { e.putString("RATE_APP_TEXT_COLOR", value) }
	/**
	 * putInt overwrites rather than increments, so the caller must read the current count, add to
	 * it, and pass the result. For example, a stored 2 becomes 3 only if 3 is passed in.
	 */
	private fun putRateTaskCompleteCount(value: Int, e: SharedPreferences.Editor) { e.putInt("rate_task_complete_count", value) }
	private fun putRateTaskShownCount(value: Int, e: SharedPreferences.Editor) { e.putInt("rate_task_shown_count", value) }
	private fun putRectangleBannerCallNative(value: String?, e: SharedPreferences.Editor) { e.putString("RECTANGLE_BANNER_call_native", value) }

	private fun putRectangleBannerNavigation(value: String?, e: SharedPreferences.Editor) { e.putString("RECTANGLE_BANNER_navigation", value) }

	private fun putRectangleBannerProviders(value: String?, e: SharedPreferences.Editor) { e.putString("RECTANGLE_BANNER_providers", value) }

	private fun putRectangleBannerStartDate(value: String?, e: SharedPreferences.Editor) { e.putString("RECTANGLE_BANNER_start_date", value) }

	private fun putRemoveAdsBgColor(value: String?, e: SharedPreferences.Editor) { e.putString("REMOVE_ADS_BGCOLOR", value) }

	private fun putRemoveAdsDescription(value: String?, e: SharedPreferences.Editor) { e.putString("REMOVE_ADS_DESCRIPTION", value) }

	private fun putRemoveAdsTextColor(value: String?, e: SharedPreferences.Editor) { e.putString("REMOVE_ADS_TEXTCOLOR", value) }
	/**
	 * This key is stored as Long, separately from offer_start_time. Writing one key never updates
	 * the other.
	 */
	private fun putRetentionOfferStartTime(value: Long, e: SharedPreferences.Editor) { e.putLong("retention_offer_start_time", value) }

	private fun putRetentionPromptToggle(value: String?, e: SharedPreferences.Editor) { e.putString("retention_prompt_toggle", value) }

}
