package engine.app.serviceprovider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import app.pnd.adshandler.R;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.Slave;
import engine.app.server.v2.SlavePrefs;
import engine.app.server.v4.PageEvents;

/**
 * The engine's helpers: network check, the gate of a feature placement, and the share / rate / feedback / more-apps /
 * update prompts driven by the stored config.
 */
public class Utils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Text to int; anything that is not a number counts as 0. */
    public static int getStringtoInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whole days since the app was installed. */
    public static int getDaysDiff(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) ((System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The gate of a feature: the entry of FULL_ADS_PAGE_EVENT_LIST for this ad path and page. Its credit settings go
     * to the Slave statics that the credit prompt reads. A feature with no entry is free.
     */
    public static String getFullAdsEventType(String adPath, String pageId) {
        Map<String, List<PageEvents>> events = SlavePrefs.INSTANCE.getFullAdsPageEventList();
        List<PageEvents> pageEvents = events == null ? null : events.get(adPath);
        if (pageEvents != null) {
            for (PageEvents event : pageEvents) {
                if (event != null && pageId != null && pageId.equals(event.getPage_id()) && !TextUtils.isEmpty(event.getEvent_type())) {
                    Slave.CREDIT_SYSTEM_LIMIT_COUNT = getStringtoInt(event.getLimit_count());
                    Slave.CREDIT_SYSTEM_INHOUSE_TYPE = event.getInhouse_type();
                    Slave.CREDIT_SYSTEM_INHOUSE_PAGE_ID = event.getInhouse_page_id();
                    Slave.CREDIT_SYSTEM_INHOUSE_URL = event.getInhouse_url();
                    Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE = event.getBackup_event_type();
                    Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT = event.getBackup_limit_count();
                    Slave.CREDIT_SYSTEM_DEDUCTION_COIN = event.getDeduction_coin();
                    return event.getEvent_type();
                }
            }
        }
        return "free";
    }

    private static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, context.getString(R.string.no_app_to_open));
        }
    }

    private static String storeUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static String orStore(Context context, String url) {
        return TextUtils.isEmpty(url) ? storeUrl(context) : url;
    }

    public void rateUs(Context context) {
        open(context, orStore(context, SlavePrefs.INSTANCE.getRateAppRateUrl()));
    }

    public void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SlavePrefs.INSTANCE.getFeedbackEmail()));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + RestUtils.getVersion(context));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, context.getString(R.string.no_app_to_open));
        }
    }

    public void moreApps(Context context) {
        open(context, SlavePrefs.INSTANCE.getMoreAppMoreUrl());
    }

    public void shareUrl(Context context) {
        String text = SlavePrefs.INSTANCE.getShareText();
        String url = orStore(context, SlavePrefs.INSTANCE.getShareUrl());
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? url : text + "\n" + url);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_app));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private void prompt(Context context, String message, int positive, Runnable action) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> action.run())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void showSharePrompt(Context context, String message) {
        prompt(context, message, R.string.share_app, () -> shareUrl(context));
    }

    public void showFeedbackPrompt(Context context, String message) {
        prompt(context, message, R.string.feedback, () -> sendFeedback(context));
    }

    public void showAppUpdatePrompt(Activity activity) {
        if (activity == null) {
            return;
        }
        String text = SlavePrefs.INSTANCE.getUpdatesPromptText();
        prompt(activity, TextUtils.isEmpty(text) ? activity.getString(R.string.update_available) : text, R.string.update,
                () -> openAppUpdate(activity));
    }

    /** The page where the app is updated (UPDATES_appurl, else the app's store page). */
    public void openAppUpdate(Context context) {
        open(context, orStore(context, SlavePrefs.INSTANCE.getUpdatesAppUrl()));
    }

    /** Fills the "more apps" row from the config; with no more-apps link the row is hidden. */
    public void setMoreAppsData(Activity activity, RelativeLayout layout, TextView title, TextView subTitle, ImageView icon) {
        SlavePrefs prefs = SlavePrefs.INSTANCE;
        if (TextUtils.isEmpty(prefs.getMoreAppMoreUrl())) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(prefs.getMoreAppText())) {
            title.setText(prefs.getMoreAppText());
        }
        if (subTitle != null && !TextUtils.isEmpty(prefs.getMoreAppSubText())) {
            subTitle.setText(prefs.getMoreAppSubText());
        }
        if (icon != null && !TextUtils.isEmpty(prefs.getMoreAppImageUrl())) {
            Glide.with(activity).load(prefs.getMoreAppImageUrl()).into(icon);
        }
    }
}
