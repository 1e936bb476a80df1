/*
 * Defines a class that holds only public static final String constants, grouped under short
 * comments, which act as shared keys and tag values. It has no methods and no mutable state, so no
 * call order matters; other code reads the fields directly. Each field is a compile-time constant,
 * so Java copies its value into every class that uses it, and any changed value needs those
 * classes recompiled. It is the string values that get compared, and several field names differ
 * from their values.
 */
package engine.app.fcm;

public class MapperUtils {
    public static final String MAPPER_CREDIT_SYSTEM_NOTIFICATION = "credit_notification";
    public static final String MAPPER_TYPE_INHOUSE = "inhouse";
    public static final String keyFromCDO = "from_cdo_page";
    public static final String LOAD_STATUS = "load_status";
    public static final String NO_CROP = "NO_CROP";
    public static final String LOAD_CHATS = "load_chats";
    public static final String LOAD_MEDIA = "load_media";
    /**
     * EventTypeIap4 holds "theme4" while CreditEventTypeIap4 holds "iap4", so the two iap4-named
     * fields carry different strings and cannot stand in for each other.
     */
    public static final String EventTypeIap4 = "theme4";
    public static final String CreditEventTypeIap4 = "iap4";
    public static final String keyCDdoURl = "keyCDdoURl";
    public static final String keyGaEventOnOpen = "ga_event_on_open";
    public static final String keyCDOOPEN = "keyCDOOPEN";
    //Noto Id Key
    public static final String keyNotiId = "keynotiId";
    //Credit system
    public static final String keyFree = "free";
    public static final String keyPaid = "paid";
    public static final String keyDeduction = "deduction";
    public static final String keyRewarded = "rewarded";
    public static final String keyLimited = "limited";
    //for app usage
    public static final String DL_KEY_APP_RESTORE = "DL_KEY_APP_RESTORE";
    public static final String DL_KEY_DUPLICATE_IMAGE = "DL_KEY_DUPLICATE_IMAGE";
    public static final String DL_KEY_BATCH = "DL_KEY_BATCH";
    /**
     * The value is "DL_APP_USAGE", without the "KEY_" that the field name and the three values
     * above contain, so deriving the string from the name gives a different key.
     */
    public static final String DL_KEY_APP_USAGE = "DL_APP_USAGE";
    //Live
    public static final String keyDeeplink = "deeplink";
    public static final String keyValue = "click_value";
    public static final String keyType = "click_type";
    /**
     * This value begins with "click_value", the value of keyValue, so a startsWith test on
     * keyValue matches both keys, while equals tells them apart.
     */
    public static final String keyIsFromFeatureNotiType = "click_value_is_from_feature_type";
    //dashboard
    public static final String DASHBOARD_YOUTUBE = "DASHBOARD_YOUTUBE";
    public static final String DASHBOARD_DOCUMENT = "DASHBOARD_DOCUMENT";
    public static final String DASHBOARD_AUDIO = "DASHBOARD_AUDIO";
    public static final String DASHBOARD_IMAGES = "DASHBOARD_IMAGES";
    public static final String DASHBOARD_STATUS = "DASHBOARD_STATUS";
    public static final String DASHBOARD_VIDEO = "DASHBOARD_VIDEO";
    public static final String DASHBOARD_SETTING = "DASHBOARD_SETTING";
    public static final String DASHBOARD_CDO_TV_REMOTE = "DASHBOARD_CDO_TV_REMOTE";
    public static final String DASHBOARD_CDO_SETTING = "DASHBOARD_CDO_SETTING";

    // deeplink
    public static final String LAUNCH_DASHBOARD = "dashboard";
    public static final String LAUNCH_INTRUDER = "intruder";
    public static final String LAUNCH_AUDIO_RECORDER = "audio_recorder";
    public static final String LAUNCH_SETTINGS = "setting";
    public static final String LAUNCH_APPS_CATEGORY = "apps_category";
    public static final String LAUNCH_APP_LOCK = "app_lock";
    public static final String LAUNCH_SCREEN_LOCK = "screen_lock";
    public static final String LAUNCH_LOCK_TYPE = "lock_type";
    public static final String LAUNCH_MEDIA_HIDER = "mediaHider";
    public static final String LAUNCH_SPLASH = "_splash_launch";
    /**
     * "theme" is a prefix of EventTypeIap4's "theme4", so only an exact match keeps these two
     * apart.
     */
    public static final String LAUNCH_THEME = "theme";
    public static final String LAUNCH_APP_ICON_CHANGE = "app_icon_change";
    //notification deeplink
    public static final String DEEPLINK_ASK_PERMISSION = "DEEPLINK_ASK_PERMISSION";

    //Notification Cancel channel DL_WA_NoCrop
    public static final String WA_NO_CROP_NOTI = "WA_NO_CROP_NOTI";
    public static final String DL_Incoming_Files = "DL_Incoming_Files";
    public static final String DL_Outgoing_Files = "DL_Outgoing_Files";
    public static final String DL_Voice_Recorder = "DL_Voice_Recorder";
    public static final String DL_Call_Recorder = "DL_Call_Recorder";
    public static final String DL_Fav_Files = "DL_Fav_Files";
    public static final String DL_Trim_Files = "DL_Trim_Files";
    public static final String DL_ALL_Files = "DL_ALL_Files";
    public static final String DL_WA_STATUS = "DL_WA_STATUS";
    public static final String DL_IMAGES = "DL_IMAGES";
    public static final String DL_AUDIOS = "DL_AUDIOS";
    public static final String DL_VIDEOS = "DL_VIDEOS";
    public static final String DL_Settings = "DL_Setting";
    public static final String DL_CallerID = "DL_CallerID";

    public static final String DL_CAST_TV = "DL_CAST_TV";
    /**
     * The value is "DL_Backup", spelled and cased differently from the field name DL_BAKUP.
     */
    public static final String DL_BAKUP = "DL_Backup";
    public static final String DL_TV_REMOTE = "DL_TV_REMOTE";
    public static final String DL_SCREEN_MIRROR = "DL_SCREEN_MIRROR";
    public static final String DL_WIFI = "DL_WIFI";
    public static final String DL_IPTV = "DL_IPTV";
    public static final String GAME_SERVICE_ON_CALL_PLAYER = "GAME_SERVICE_ON_CALL_PLAYER";
    public static final String GAME_SERVICE_ON_DASHBOARD = "GAME_SERVICE_ON_DASHBOARD";
    public static final String WA_DELETE_NOTI = "WA_DELETE_NOTI";
    public static final String WA_STATUS_NOTI = "WA_STATUS_NOTI";

    //GCM
    public static final String gcmAppLaunch = "gcm_applaunch";
    public static final String gcmForceAppUpdate = "gcm_force_appUpdate";
    public static final String gcmMoreApp = "gcm_moreapp";
    public static final String gcmRateApp = "gcm_rateapp";
    public static final String gcmShareApp = "gcm_shareapp";
    public static final String gcmRemoveAds = "gcm_removeads";
    public static final String gcmFeedbackApp = "gcm_feedback";
    // presistacnt notificaion
    public static final String KEY_NOTIFICATION_APPLOCK = "DL_KEY_APP_APPLOCK";
    public static final String KEY_NOTIFICATION_OVERLAY = "DL_KEY_APP_OVERLAY";
    public static final String KEY_NOTIFICATION_BACKUP = "DL_KEY_APP_BACKUP";

    public static final String KEY_POCKET_GAME = "KEY_POCKET_GAME";
    public static final String KEY_POCKET_EXIT_PAGE = "KEY_POCKET_EXIT_PAGE";
    public static final String KEY_POCKET_GRID = "KEY_POCKET_GRID";
    public static final String KEY_POCKET_GAME_LIST = "KEY_POCKET_GAME_LIST";

    public static final String KEY_POCKET_MENU = "KEY_POCKET_MENU";
    public static final String KEY_POCKET_FLOATING = "KEY_POCKET_FLOATING";
    public static final String KEY_POCKET_TOP_HEADER = "KEY_POCKET_TOP_HEADER";

    // APP OPEN CASE ADS
    public static final String normal_totat_request = "normal_totat_request";
    public static final String normal_totat_response = "normal_totat_response";
    public static final String normal_totat_show = "normal_totat_show";
    public static final String onboard_totat_request = "onboard_totat_request";
    public static final String onboard_totat_response = "onboard_totat_response";
    public static final String onboard_totat_show = "onboard_totat_show";
    public static final String onboard_totat_show_with_fail = "onboard_totat_show_with_fail";
    public static final String EVENT_BANNER_CACHING = "EVENT_BANNER_CACHING";
    /**
     * Banner positions are the plain words "top" and "bottom", not prefixed tags like the DL_
     * constants.
     */
    public static final String CollapsibleBannerTop = "top";
    public static final String CollapsibleBannerBottom = "bottom";

    public static final String AFTERCALL_SCREENCAST_BUTTON = "AFTERCALL_SCREENCAST_BUTTON";
    /**
     * The field is named MATER_UPDATE, but its value is "master_update".
     */
    public static final String MATER_UPDATE = "master_update";
    /**
     * The six rewarded-feature slots are numbered 1 to 6, and each value equals its field name.
     */
    public static final String REWARDED_FEATURE_1 = "REWARDED_FEATURE_1";
    public static final String REWARDED_FEATURE_2 = "REWARDED_FEATURE_2";
    public static final String REWARDED_FEATURE_3 = "REWARDED_FEATURE_3";
    public static final String REWARDED_FEATURE_4 = "REWARDED_FEATURE_4";
    public static final String REWARDED_FEATURE_5 = "REWARDED_FEATURE_5";
    public static final String REWARDED_FEATURE_6 = "REWARDED_FEATURE_6";
    /**
     * "Setting" here, "setting" in LAUNCH_SETTINGS and "DL_Setting" in DL_Settings are three
     * distinct keys. equalsIgnoreCase would merge the first two.
     */
    public static final String SETTINGS = "Setting";
    public static final String DOWNLOAD_STATUS = "Download_Status";
    public static final String STATUS = "Status";
    /**
     * KEY_VALUE is the bare "value", distinct from keyValue's "click_value".
     */
    public static final String KEY_VALUE = "value";
    public static final String DL_PERMANENT_NOTIFCATION_PROMPT = "DL_PERMANENT_NOTIFCATION_PROMPT";

    public static final String KeyFromInhouse = "from_inhouse";
    public static final String fromCallRadoText = "fromCallRado";

    /**
     * keyURL pairs with the two mode values below, "browser" and "webview", which are plain
     * lowercase words.
     */
    public static final String keyURL = "url";
    public static final String KEY_BROSWER = "browser";
    public static final String KEY_WEBVIEW = "webview";


    // game
    public static final String DL_GAME_EXITPAGE = "exitpage";

}
