package com.valtetor.unseen.activity;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.unseen.R;

import engine.app.serviceprovider.Utils;

/**
 * Helpers of the home screen.
 */
public class AppUtils {
    /** Shown when the in-app update could not run: a strip above home's content that opens the app's update page. */
    public static void showInAppUpdateBanner(Activity activity, LinearLayout container) {
        container.removeAllViews();
        TextView banner = new TextView(activity);
        banner.setText(activity.getString(R.string.update_available) + "  " + activity.getString(R.string.update));
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(24, 24, 24, 24);
        banner.setBackgroundResource(R.color.colorPrimary);
        banner.setTextColor(activity.getResources().getColor(R.color.white));
        banner.setOnClickListener(view -> new Utils().openAppUpdate(activity));
        container.addView(banner);
    }
}
