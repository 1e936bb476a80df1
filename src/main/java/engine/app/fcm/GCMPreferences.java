package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import engine.app.creditsystem.CreditSystemCoinRefreshCallback;
import engine.app.retrofit.api.ApiHelper;

import java.util.UUID;

/**
 * The engine's per-install state: launch-flow flags, ids, credit coins, feature tallies and banner
 * statistics.
 */
public class GCMPreferences {
    private final Context context;
    private final SharedPreferences preferences;

    public GCMPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("gcm_preferences", Context.MODE_PRIVATE);
    }

    private void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        editor.apply();
    }

    // Launch flow
    public boolean isSkipPermission() { return preferences.getBoolean("skip_permission", false); }
    public void setSkipPermission(boolean value) { put("skip_permission", value); }
    public boolean isLanguagePageShown() { return preferences.getBoolean("language_page_shown", false); }
    public void setLanguagePageShown(boolean value) { put("language_page_shown", value); }
    // The tutorial's language flag: false until the language page has been passed.
    public void setLanguage(boolean value) { put("language_page_shown", value); }
    // Position of the chosen language in the language list.
    public int getLanguage() { return preferences.getInt("language_position", 0); }
    public boolean getIsFromLanguage() { return preferences.getBoolean("is_from_language", false); }
    public void setIsFromLanguage(boolean value) { put("is_from_language", value); }
    public int getRemainingTutorialPage() { return preferences.getInt("remaining_tutorial_page", 0); }
    public void setRemainingTutorialPage(int value) { put("remaining_tutorial_page", value); }
    public boolean isOnboardingRatingDone() { return preferences.getBoolean("onboarding_rating_done", false); }
    public void setOnboardingRatingDone(boolean value) { put("onboarding_rating_done", value); }
    public String getTransLaunchName() { return preferences.getString("trans_launch_name", ""); }
    public void setTransLaunchName(String value) { put("trans_launch_name", value); }
    public int getAfterSplashCount() { return preferences.getInt("after_splash_count", 0); }
    public void setAfterSplashCount(int value) { put("after_splash_count", value); }
    public boolean isFirstTime() { return preferences.getBoolean("first_time", true); }
    public void setFirstTime(boolean value) { put("first_time", value); }
    public String getFirsttimeString() { return preferences.getString("first_time_string", ""); }
    public void setFirsttimeString(String value) { put("first_time_string", value); }
    public boolean isFullAdsShow() { return preferences.getBoolean("full_ads_show", false); }
    public void setFullAdsShow(boolean value) { put("full_ads_show", value); }
    public int getLastPerDayCount() { return preferences.getInt("last_per_day_count", 0); }
    public void setLastPerDayCount(int value) { put("last_per_day_count", value); }

    // Ids: the install's own id is made once and kept.
    public String getUniqueId() {
        String id = preferences.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            put("unique_id", id);
        }
        return id;
    }
    public String getIAPuserID() { return preferences.getString("iap_user_id", ""); }
    public void setIAPuserID(String value) { put("iap_user_id", value); }
    public String getIAPuserIDOLD() { return preferences.getString("iap_user_id_old", ""); }
    public void setIAPuserIDOLD(String value) { put("iap_user_id_old", value); }
    public String getFCMNotificationId() { return preferences.getString("fcm_notification_id", ""); }
    public String getOnBoardNotificationId() { return preferences.getString("onboard_notification_id", ""); }

    // Credit coins: the balance shown and spent; the credit server's total (IAPcoins) replaces it.
    public int getCreditSystemCoinValue() { return preferences.getInt("credit_system_coin_value", 0); }
    public void setCreditSystemCoinValue(int value) { put("credit_system_coin_value", value); }
    public String getIAPcoins() { return String.valueOf(getCreditSystemCoinValue()); }
    public void setIAPcoins(String value) { setCreditSystemCoinValue(Integer.parseInt(value.trim())); }
    /**
     * Adds coins, posts the entry to the user's credit history on the credit server (label and type name it:
     * "Purchase", "claim") and tells the caller.
     */
    public void addedCoinUpdate(String coins, String label, String type, CreditSystemCoinRefreshCallback callback) {
        setCreditSystemCoinValue(getCreditSystemCoinValue() + Integer.parseInt(coins.trim()));
        ApiHelper.makeApiCallAddHistory(context, type, label, coins.trim(), callback);
        callback.onCoinRefresh();
    }
    public boolean isDailyCoinClaim() { return preferences.getBoolean("daily_coin_claim", false); }
    public void setDailyCoinClaim(boolean value) { put("daily_coin_claim", value); }
    public boolean isDailyCoinAvaiable() { return preferences.getBoolean("daily_coin_available", false); }
    public void setDailyCoinAvaiable(boolean value) { put("daily_coin_available", value); }
    public boolean isDailyCoinClaimTest() { return preferences.getBoolean("daily_coin_claim_test", false); }
    public void setDailyCoinClaimTest(boolean value) { put("daily_coin_claim_test", value); }
    public boolean isWelcomeCoinClaim() { return preferences.getBoolean("welcome_coin_claim", false); }
    public void setWelcomeCoinClaim(boolean value) { put("welcome_coin_claim", value); }

    // Feature tallies, kept per event and page id.
    public int getRemainingLimitKey(String key) { return preferences.getInt("remaining_limit_" + key, 0); }
    public void setRemainingLimitKey(String key, int value) { put("remaining_limit_" + key, value); }
    public int getRemainingRewardedKey(String key) { return preferences.getInt("remaining_rewarded_" + key, 0); }
    public void setRemainingRewardedKey(String key, int value) { put("remaining_rewarded_" + key, value); }
    public int getIap4FeatureAccessCount(String key) { return preferences.getInt("iap4_access_" + key, 0); }
    public void setIap4FeatureAccessCount(String key, int value) { put("iap4_access_" + key, value); }
    public int getDeeplinkFeatureAccessCount(String key) { return preferences.getInt("deeplink_access_" + key, 0); }
    public void setDeeplinkFeatureAccessCount(String key, int value) { put("deeplink_access_" + key, value); }

    // Banner request / response statistics, by counter name.
    public int getBannerractUses(String key) { return preferences.getInt(key, 0); }
    public void setBannerractUses(String key, int value) { put(key, value); }
    public void removeBannerRectUses(String key) { preferences.edit().remove(key).apply(); }
}
