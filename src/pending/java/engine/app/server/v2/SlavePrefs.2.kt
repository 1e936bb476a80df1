package engine.app.server.v2

import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.ArrayList

/**
 * Every value is stored with putString, including counts, rates, toggles, timers and dates.
 * Reading any of these keys with getInt, getLong or getBoolean throws ClassCastException, so read
 * them with getString and parse the text.
 */
class SlavePrefs {

    /**
     * Nothing here persists on its own. The puts are only staged on the editor and take effect
     * when the caller runs commit() or apply() on it, so several setters can be batched into one
     * write.
     */
    companion object {

        // Each helper writes a single value into the given editor under a fixed key.

        /* =========================================================
           Custom Exit / Home Exit
           ========================================================= */

        private fun setExitAppList(value: String?, editor: SharedPreferences.Editor) {
            // Passing null to putString is the same as calling remove, so a null value clears the
            // stored key rather than writing an empty entry. This holds for every String setter in
            // this class.
            editor.putString("ExitAppList", value)
        }

        private fun setExitType(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("EXIT_TYPE", value)
        }

        private fun setExitNonRepeatCount(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("EXIT_NON_REPEAT_COUNT", value)
        }

        private fun setExitRepeatExit(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("EXIT_REPEAT_EXIT", value)
        }

        private fun setExitRepeatRate(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("EXIT_REPEAT_RATE", value)
        }

        private fun setExitRepeatFullAds(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("EXIT_REPEAT_FULL_ADS", value)
        }

        private fun setExitRepeatRemoveAds(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("EXIT_REPEAT_REMOVEADS", value)
        }

        private fun setExitMszText(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Msz_Text", value)
        }

        private fun setExitPosButtonText(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Pos_Button_Text", value)
        }

        private fun setExitPosButtonTextColor(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Pos_Button_TextColor", value)
        }

        private fun setExitPosButtonBg(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Pos_Button_Bg", value)
        }

        private fun setExitNegButtonText(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Neg_Button_Text", value)
        }

        private fun setExitNegButtonTextColor(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Neg_Button_TextColor", value)
        }

        private fun setExitNegButtonBg(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Neg_Button_Bg", value)
        }

        private fun setExitTopBannerHeader(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Top_Banner_Header", value)
        }

        private fun setExitTopBannerSrc(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Top_Banner_Src", value)
        }

        private fun setExitTopBannerClickType(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Top_Banner_Click_type", value)
        }

        private fun setExitTopBannerClickValue(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("Exit_Top_Banner_Click_Value", value)
        }

        private fun setExitBottomBannerSrc(value: String?, editor: SharedPreferences.Editor) {
            // Keys are matched character for character, including case. The spelling here must be
            // kept as is, because a changed key leaves values already saved under the old one
            // unread.
            editor.putString("Exit_Buttom_Banner_Src", value)
        }

        /* =========================================================
           CREDIT SYSTEM
           ========================================================= */

        private fun setCreditStatus(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CREDIT_STATUS", value)
        }

        private fun setCreditDailyCoin(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CREDIT_DAILY_COIN", value)
        }

        private fun setCreditWatchAdsCoin(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CREDIT_WATCHADS_COIN", value)
        }

        private fun setCreditWelcomeCoin(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CREDIT_WELCOME_COIN", value)
        }

        private fun setFullAdsStartDate(value: String?, editor: SharedPreferences.Editor) {
            // The date is stored exactly as passed; no format is checked or normalised here, so
            // whatever reads it must accept the caller's format.
            editor.putString("FULL_ADS_start_date", value)
        }

        private fun setCredit_exhaust_offer(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("credit_exhaust_offer", value)
        }

        /* =========================================================
           CROSS PROMOTION
           ========================================================= */

        private fun setCrossPromotionList(value: String?, editor: SharedPreferences.Editor) {
            // The list arrives already encoded as a string and is stored unchanged. The inapp
            // lists further down are instead converted to JSON inside their setters.
            editor.putString("cross_promotion_list", value)
        }

        /* =========================================================
           IAP CROSS SETTINGS
           ========================================================= */

        private fun setIapCrossCount(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("iap_cross_count", value)
        }

        private fun setIapCrossThreshold(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("iap_cross_threshold", value)
        }

        private fun setIapCrossThresholdToggle(value: String?, editor: SharedPreferences.Editor) {
            // The threshold and its toggle live under separate keys, and each setter writes only
            // its own. The pair can drift out of step unless both are set in the same batch.
            editor.putString("iap_cross_threshold_toggle", value)
        }

        private fun setIapPageCrossStatus(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("iap_page_Cross_Status", value)
        }

        private fun setIapPromptText(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("iap_prompt_text", value)
        }

        private fun setIapRetentionDays(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("iap_retention_days", value)
        }

        private fun setIapRetentionDaysToggle(value: String?, editor: SharedPreferences.Editor) {
            // Retention days and its toggle are independent keys, like the threshold pair above.
            editor.putString("iap_retention_days_toggle", value)
        }

        private fun setIapSubsExpTime(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("iap_subs_exp_time", value)
        }

        private fun setIapSubsExpTimeToggle(value: String?, editor: SharedPreferences.Editor) {
            // Expiry time and its toggle are independent keys, like the threshold pair above.
            editor.putString("iap_subs_exp_time_toggle", value)
        }

        //ETC KEYS (General)
        private fun setEtc1(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("ETC_1", value)
        }

        private fun setEtc2(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("ETC_2", value)
        }

        private fun setEtc3(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("ETC_3", value)
        }

        private fun setEtc4(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("ETC_4", value)
        }

        private fun setEtc5(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("ETC_5", value)
        }


        //INAPP_ prefixed keys
        private fun setInappBenefitTitle(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_BENEFIT_TITLE", value)
        }

        private fun setInappBenefitSubtitle(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_BENEFIT_SUBTITLE", value)
        }

        private fun setInappPublicKey(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_PUBLIC_KEY", value)
        }

        private fun setInappShowAfterLaunch(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_SHOW_AFTER_LAUNCH", value)
        }

        private fun setInappShowCount(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_SHOW_COUNT", value)
        }

        private fun setInappIsShowIcon(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_IS_SHOW_ICON", value)
        }

        private fun setInappThemeType(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_THEME_TYPE", value)
        }

        private fun setInappTopTitle(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_TOP_TITLE", value)
        }

        private fun setInappContinueBtnTimer(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_CONTINUE_BTN_TIMER", value)
        }

        private fun setInappIsDontShowButton(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_IS_DONTSHOW_BUTTON", value)
        }

        private fun setInappBackgroundUrl(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_BACKGROUND_URL", value)
        }

        private fun setInappThumbUrl(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_THUMB_URL", value)
        }

        private fun setInappExperimentId(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_EXPERIMENT_ID", value)
        }

        private fun setInappExperimentStatus(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_EXPERIMENT_STATUS", value)
        }

        private fun setInappExperimentBannerId(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_EXPERIMENT_BANNERID", value)
        }

        private fun setInappExperimentStartDate(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_EXPERIMENT_START_DATE", value)
        }

        private fun setInappExperimentEndDate(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_EXPERIMENT_END_DATE", value)
        }

        private fun setInappExperimentIsTimer(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_EXPERIMENT_ISTIMER", value)
        }

        private fun setInappExperimentType(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_EXPERIMENT_TYPE", value)
        }

        //INAPP feature icon, theme2 icons, closed cards, history
        private fun setInappIsShowFeatureIcon(
            value: String?,
            editor: SharedPreferences.Editor
        ) {
            editor.putString("INAPP_IS_SHOW_FEATURE_ICON", value)
        }

        private fun setInappTheme2PremiumDefault(
            value: String?,
            editor: SharedPreferences.Editor
        ) {
            editor.putString("INAPP_THEME2_PREMIUM_DEFAULT", value)
        }

        private fun setInappTheme2OfferIcon(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("INAPP_THEME2_OFFER_ICON", value)
        }

        // Lists are stored as JSON
        private fun setInappClosedKeys(list: ArrayList<*>?, editor: SharedPreferences.Editor) {
            // Gson turns a null list into the text "null". So unlike the String setters, this
            // keeps the key present with that value instead of removing it. An empty list is
            // stored as "[]".
            editor.putString("inapp_closed_keys", Gson().toJson(list))
        }

        /**
         * Same encoding as inapp_closed_keys: a null list becomes "null" and an empty list becomes
         * "[]". The key is never removed by this setter.
         */
        private fun setInappHistoryCards(list: ArrayList<*>?, editor: SharedPreferences.Editor) {
            editor.putString("inapp_history_cards", Gson().toJson(list))
        }

        //CP_ prefixed keys
        private fun setCpCampImg(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CP_camp_img", value)
        }

        private fun setCpCpName(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CP_cpname", value)
        }

        private fun setCpStartDay(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CP_startday", value)
        }

        private fun setCpPackageName(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CP_package_name", value)
        }

        private fun setCpCampClickLink(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CP_camp_click_link", value)
        }

        private fun setCpNavigationCount(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CP_navigation_count", value)
        }

        private fun setCpIsStart(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CP_is_start", value)
        }

        private fun setCpIsExit(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("CP_is_exit", value)
        }

        //GAME / OTHER
        private fun setDaysafterinstallation(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("days_after_installation", value)
        }

        private fun setFeedbackEmail(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("FEEDBACK_email", value)
        }

        private fun setFullAdsNavigation(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("FULL_ADS_navigation", value)
        }

        private fun setFullAdsNavigationTimer(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("FULL_ADS_navigation_timer", value)
        }

        private fun setFullAdsProviders(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("FULL_ADS_providers", value)
        }

        private fun setFullAdsPageEventList(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("FULL_ADS_PAGE_EVENT_LIST", value)
        }

        private fun setCreditResponseList(value: String?, editor: SharedPreferences.Editor) {
            // Already-encoded text is stored unchanged; no JSON conversion happens here, unlike
            // inapp_closed_keys.
            editor.putString("credit_response_list", value)
        }

        private fun setGameProvidersResponceArrayList(
            value: String?,
            editor: SharedPreferences.Editor
        ) {
            editor.putString("game_providers_list", value)
        }

        private fun setDailyCreditThreshold(value: String?, editor: SharedPreferences.Editor) {
            editor.putString("daily_credit_threshold", value)
        }

        private fun setBottomBannerStartDate(value: String?, editor: SharedPreferences.Editor) {
            // Stored as given with no format check, the same as FULL_ADS_start_date.
            editor.putString("BOTTOM_BANNER_start_date", value)
        }

        private fun setCdoAfterCallScreenCampianListResponse(
            value: String?,
            editor: SharedPreferences.Editor
        ) {
            // Stored unchanged as the caller's text. A null value removes the key, as with the
            // other String setters.
            editor.putString("CDO_CAMPIAN_LIST", value)
        }
    }
}
