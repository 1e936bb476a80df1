package engine.app.openads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import engine.app.adshandler.AHandler;
import engine.app.enginev4.LoadAdData;
import engine.app.server.v2.Slave;
import engine.app.server.v2.SlavePrefs;

/**
 * Shows the app-open ad when the app comes back to the foreground, if APP_OPEN_ADS_status is "true" and the user has
 * not bought. A screen that sends the user to another app (share, picker, store, settings) sets showAppOpenAd to
 * false first, so that coming back shows no ad; the flag is used once.
 */
public class AppOpenAdsHandler implements Application.ActivityLifecycleCallbacks {
    public static boolean showAppOpenAd = true;
    private int startedActivities;

    public AppOpenAdsHandler(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            if (showAppOpenAd && !Slave.hasPurchased(activity) && "true".equals(SlavePrefs.INSTANCE.getAppOpenAdsStatus())) {
                AHandler.getInstance().showAppOpenAds(activity, new LoadAdData());
            }
            showAppOpenAd = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override public void onActivityResumed(Activity activity) { }

    @Override public void onActivityPaused(Activity activity) { }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override public void onActivityDestroyed(Activity activity) { }
}
