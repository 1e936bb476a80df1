package engine.app.server.v2

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import engine.app.server.v4.AdsProviders
import engine.app.server.v4.CdoCampianList
import engine.app.server.v4.PageEvents
import java.lang.reflect.Type

// Getters that read stored app settings (ads, banners, exit dialog, credits and cross promotion)
// from shared preferences.
class SlavePrefs {

    companion object {
        /**
         * Shared by every SlavePrefs instance, so all getters read the same store. Reading it
         * before assignment throws UninitializedPropertyAccessException. If a non-string value was
         * stored under a key, the getString calls below throw ClassCastException.
         */
        private lateinit var prefs: SharedPreferences
        /**
         * The string values, not the constant names, are the stored keys, and they are
         * case-sensitive. Changing one stops reading data already saved under the old key, and
         * that setting falls back to its default.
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
        private const val EXIT_REPEAT_FULLADS  = "EXIT_REPEAT_FULL_ADS"
        private const val EXIT_REPEAT_EXIT = "EXIT_REPEAT_EXIT"
        private const val EXIT_REPEAT_REMOVEADS  = "EXIT_REPEAT_REMOVEADS"
        /**
         * The stored key differs from the constant name, so look up this setting by
         * "EXIT_NON_REPEAT_COUNT".
         */
        private const val EXIT_APPLIST_NON_REPEAT_COUNT = "EXIT_NON_REPEAT_COUNT"
        private const val EXIT_APP_LIST = "ExitAppList"
        private const val CROSS_PROMOTION_LIST = "cross_promotion_list"
        private const val FEEDBACK_email = "FEEDBACK_email"
        private const val CREDIT_STATUS = "CREDIT_STATUS"
        private const val CREDIT_DAILY_CREDIT_THRESHOLD = "daily_credit_threshold"
        private const val CREDIT_WELCOME_COIN = "CREDIT_WELCOME_COIN"
        private const val CREDIT_DAILY_COIN = "CREDIT_DAILY_COIN"
        private const val CREDIT_WATCHADS_COIN = "CREDIT_WATCHADS_COIN"
        private const val CREDIT_RESPONSE_LIST = "credit_response_list"
        private const val CREDIT_EXHAUST_OFFER = "credit_exhaust_offer"
        private const val BILLING_RESPONSE_LIST = "billing_response_list"
        private const val BILLING_PREMIUM_RESPONSE_LIST = "billing_premium_response_list"
        private const val DAYS_AFTER_INSTALLATION = "days_after_installation"

        /**
         * Stored as "CDO_CAMPIAN_LIST", which is the key getCdoAfterCallScreenCampianListResponse
         * reads.
         */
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

    }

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
        // The anonymous TypeToken subclass keeps the generic element type at runtime. A plain
        // class literal would lose it to erasure. A missing key parses the "[]" default into an
        // empty list. Malformed stored JSON makes Gson throw JsonSyntaxException.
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
        // A missing key gives "1", not an empty string, so callers parsing this as a number always
        // get a value when nothing is stored.
        return prefs!!.getString(APP_OPEN_ADS_navigation, "1")
    }

    /**
     * The element type is nullable, so a null entry in the stored JSON array comes back as a null
     * element that callers must skip.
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
        // Flags are kept as strings, so a missing key reads as "false" and a check against "true"
        // treats it as off.
        return prefs!!.getString(APP_OPEN_ADS_status, "false")
    }

    fun getBannerRectangleTimeOut(): String? {
        return prefs.getString(BANNER_RACT_TIME_OUT_TIMING, "2.5")
    }

    /**
     * A new Gson and a freshly parsed list are made on every call. Changes to the returned list
     * are never written back to preferences.
     */
    fun getBillingPremiumResponseList(): java.util.ArrayList<BillingPremium> {
        return Gson().fromJson(prefs.getString(BILLING_PREMIUM_RESPONSE_LIST, "[]"), object : TypeToken<java.util.ArrayList<BillingPremium?>?>(){}.type)
    }

    fun getBillingResponseList(): java.util.ArrayList<Billing> {
        return Gson().fromJson(prefs.getString(BILLING_RESPONSE_LIST, "[]"), object : TypeToken<java.util.ArrayList<Billing?>?>(){}.type)
    }

    fun getBottomBannerCallNative(): String? {
        return prefs.getString(BOTTOM_BANNER_CALL_NATIVE,"")
    }

    fun getBottomBannerCollapsible(): String? {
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

    /**
     * Like the other plain string getters here, a missing key yields an empty string. Calling
     * toInt() on it throws NumberFormatException, so numeric callers need toIntOrNull() or a
     * guard.
     */
    fun getCpNavigationCount(): String? {
        return prefs.getString(CP_NAVIGATION_COUNT,"")
    }

    fun getCpPackageName(): String? {
        return prefs.getString(CP_PACKAGE_NAME,"")
    }

    fun getCpStartDay(): String? {
        return prefs.getString(CP_STARTDAY,"")
    }

    fun getCreditDailyCoin(): String? {
        return prefs.getString(CREDIT_DAILY_COIN,"")
    }

    fun getCreditResponseList(): java.util.ArrayList<CreditResponse> {
        return Gson().fromJson(prefs.getString(CREDIT_RESPONSE_LIST, "[]"), object : TypeToken<java.util.ArrayList<CreditResponse?>?>(){}.type)
    }

    fun getCreditStatus(): String? {
        return prefs.getString(CREDIT_STATUS,"")
    }

    fun getCreditWatchAdsCoin(): String? {
        return prefs.getString(CREDIT_WATCHADS_COIN,"")
    }

    fun getCreditWelcomeCoin(): String? {
        return prefs.getString(CREDIT_WELCOME_COIN,"")
    }

    fun getCredit_exhaust_offer(): String? {
        return prefs!!.getString(CREDIT_EXHAUST_OFFER, "")
    }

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

    /**
     * A stored JSON literal null makes Gson return null. The elvis fallback turns that into an
     * empty list, so callers never get null.
     */
    fun getExitAppList(): List<ExitAppListResponse> {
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

    /**
     * Same null-to-empty fallback as getExitAppList. Entries are parsed as NonRepeatCount objects
     * from the "EXIT_NON_REPEAT_COUNT" key.
     */
    fun getExitNonRepeatCount(): List<NonRepeatCount> {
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
        // A missing key reads as "40". Callers get this as text and must parse it themselves.
        return prefs.getString(FULL_ADS_navigation_Timer,"40")
    }

    /**
     * The TypeToken expects a JSON object. Each string key maps to an array of PageEvents, for
     * example {"home":[...]}.
     */
    fun getFullAdsPageEventList(): Map<String, List<PageEvents>> {
        // Gson builds a map and lists of matching shape on every call, so lookups by page key
        // should reuse the returned map rather than call this repeatedly.
        return Gson().fromJson(prefs.getString(FULL_ADS_PAGE_EVENT_LIST, "[]"), object : TypeToken<Map<String, List<PageEvents>>>(){}.type)
    }

    fun getFullAdsProviders(): List<AdsProviders> {
        val `object`: List<AdsProviders> = Gson().fromJson(prefs.getString(FULL_ADS_providers, "[]"), object : TypeToken<List<AdsProviders?>?>() {}.type)
        return `object`
    }

    fun getFullAdsStartDate(): String? {
        return prefs.getString(FULL_ADS_start_date,"")
    }

}
