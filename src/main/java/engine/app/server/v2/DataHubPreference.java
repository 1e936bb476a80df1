package engine.app.server.v2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the engine config delivers besides SlavePrefs: the app name shown on billing pages and
 * the master notification schedule; and the app's launch count, which the engine's start raises.
 */
public class DataHubPreference {
    private final SharedPreferences preferences;
    private final Context context;

    public DataHubPreference(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("data_hub_preference", Context.MODE_PRIVATE);
    }

    // Falls back to the app's label until the config names the app.
    public String getAppname() {
        return preferences.getString("appname", new DataHubConstant(context).notificationChannelName());
    }

    public void setAppname(String appname) {
        preferences.edit().putString("appname", appname).apply();
    }

    public String getForceMasterReschedule() {
        return preferences.getString("force_master_reschedule", "false");
    }

    public void setForceMasterReschedule(String value) {
        preferences.edit().putString("force_master_reschedule", value).apply();
    }

    public String getMasterNotificationLive() {
        return preferences.getString("master_notification_live", "false");
    }

    public void setMasterNotificationLive(String value) {
        preferences.edit().putString("master_notification_live", value).apply();
    }

    public String getMasterNotificationRepeatDays() {
        return preferences.getString("master_notification_repeat_days", "1");
    }

    public void setMasterNotificationRepeatDays(String value) {
        preferences.edit().putString("master_notification_repeat_days", value).apply();
    }

    public int getAppLaunchCount() {
        return preferences.getInt("app_launch_count", 0);
    }

    public void setAppLaunchCount(int value) {
        preferences.edit().putInt("app_launch_count", value).apply();
    }
}
