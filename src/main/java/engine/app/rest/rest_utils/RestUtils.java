package engine.app.rest.rest_utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import engine.app.server.v2.DataHubConstant;

/**
 * Device and app facts that the engine's requests carry.
 */
public final class RestUtils {
    // The app's version name, "" when the package is not found.
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Country of the device's locale, e.g. "US".
    public static String getCountryCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    public static String getDeviceVersion(Context context) {
        return Build.MODEL;
    }

    public static String getOSVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    // Screen size in pixels as "width x height".
    public static String getScreenDimens(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getAppLaunchCount() {
        return String.valueOf(DataHubConstant.APP_LAUNCH_COUNT);
    }

    public static String getFormattedDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public static String generateUniqueIdRandom() {
        return UUID.randomUUID().toString();
    }
}
