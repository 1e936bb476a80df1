package engine.app.inapp;

import android.content.Context;
import android.content.SharedPreferences;

import engine.app.server.v2.Slave;

/**
 * The plans the user has bought, one flag per plan, kept across starts. Themes 1, 2, 4 and 5 use
 * the short names (setWeekly / isWeekly), theme 3 the long ones (setBillingWeekly /
 * isBillingWeekly): both read and write the same keys.
 */
public class BillingPreference {
    private final SharedPreferences preferences;

    public BillingPreference(Context context) {
        preferences = context.getSharedPreferences("billing_preference", Context.MODE_PRIVATE);
    }

    /** At the app's start: the plan flags the engine checks are the plans bought before. */
    public void restorePlanFlags() {
        Slave.IS_PRO = isPro();
        Slave.IS_YEARLY = isYearly();
        Slave.IS_HALFYEARLY = isHalfYearly();
        Slave.IS_QUARTERLY = isQuarterly();
        Slave.IS_MONTHLY = isMonthly();
        Slave.IS_WEEKLY = isWeekly();
    }

    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean isWeekly() { return preferences.getBoolean("weekly", false); }
    public void setWeekly(boolean value) { put("weekly", value); }
    public boolean isMonthly() { return preferences.getBoolean("monthly", false); }
    public void setMonthly(boolean value) { put("monthly", value); }
    public boolean isQuarterly() { return preferences.getBoolean("quarterly", false); }
    public void setQuarterly(boolean value) { put("quarterly", value); }
    public boolean isHalfYearly() { return preferences.getBoolean("half_yearly", false); }
    public void setHalfYearly(boolean value) { put("half_yearly", value); }
    public boolean isYearly() { return preferences.getBoolean("yearly", false); }
    public void setYearly(boolean value) { put("yearly", value); }
    public boolean isPro() { return preferences.getBoolean("pro", false); }
    public void setPro(boolean value) { put("pro", value); }

    public boolean isBillingWeekly() { return isWeekly(); }
    public void setBillingWeekly(boolean value) { setWeekly(value); }
    public boolean isBillingMonthly() { return isMonthly(); }
    public void setBillingMonthly(boolean value) { setMonthly(value); }
    public boolean isBillingQuarterly() { return isQuarterly(); }
    public void setBillingQuarterly(boolean value) { setQuarterly(value); }
    public boolean isBillingHalfyearly() { return isHalfYearly(); }
    public void setBillingHalfyearly(boolean value) { setHalfYearly(value); }
    public boolean isBillingYearly() { return isYearly(); }
    public void setBillingYearly(boolean value) { setYearly(value); }
    public boolean isBillingPro() { return isPro(); }
    public void setBillingPro(boolean value) { setPro(value); }
}
