/*
 * Handles two kinds of click, picked by action: claiming a daily credit, and confirming an
 * in-house banner dialog. The five Object fields hold different things depending on which
 * constructor was used, so each case casts them back to its own types. The claim path marks the
 * claim in GCMPreferences, stops both shared countdown timers in EngineConstant and wipes the
 * stored timer state. It then notifies the callback and starts a new claim timer. The dialog path
 * raises a per-feature access counter and closes the dialog.
 */
package engine.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import engine.app.creditsystem.CreditSystemEventCallBack;
import engine.app.fcm.GCMPreferences;
import engine.app.listener.DialogEventListner;
import engine.app.server.v2.Slave;

public final class CreditClickListener implements View.OnClickListener {
    // 0 and 1 claim the daily credit, 2 handles the in-house banner dialog
    public final int action;
    public final Object view;
    public final Object context;
    public final Object callback;
    public final Object secondaryView;
    public final KeyEvent.Callback target;

    /**
     * Used for the claim path; action is stored as given, so callers must pass 0 or 1, because any
     * other value reaches the default branch, which casts the fields to the dialog-path types.
     */
    public CreditClickListener(TextView view, Context context, CreditSystemEventCallBack callback, TextView secondaryView, AppCompatTextView target, int action) {
        this.action = action;
        this.view = view;
        this.context = context;
        this.callback = callback;
        this.secondaryView = secondaryView;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        KeyEvent.Callback target = this.target;
        Object callback = this.callback;
        Object context = this.context;
        Object secondaryView = this.secondaryView;
        Object clickedView = this.view;
        GCMPreferences preferences;
        CreditSystemEventCallBack eventCallBack;
        Dialog dialog;
        switch (this.action) {
            case 0:
                // Clicks are switched off before the claim check, and this method never turns them
                // back on, in either branch.
                clickedView = (TextView) clickedView;
                ((TextView) clickedView).setClickable(false);
                ((TextView) clickedView).setLongClickable(false);
                // The flag read here and set on the next line guards the claim: once it is true,
                // later clicks only show the toast.
                if (!new GCMPreferences((Context) context).isDailyCoinClaim()) {
                    new GCMPreferences((Context) context).setDailyCoinClaim(true);
                    // Both timers are static and shared, so each is cancelled before a new claim
                    // timer starts; null means there is nothing to cancel.
                    if (EngineConstant.activeTimer != null) {
                        CountDownTimer activeTimer = EngineConstant.activeTimer;

                        activeTimer.cancel();
                    }

                    if (EngineConstant.resumedTimer != null) {
                        CountDownTimer resumedTimer = EngineConstant.resumedTimer;

                        resumedTimer.cancel();
                    }

                    ((Context) context).getSharedPreferences("timer_prefs", 0).edit().clear().apply();
                    // By this point timer_prefs has been emptied (mode 0 is MODE_PRIVATE), so the
                    // claim timer started below begins with no saved state.
                    eventCallBack = (CreditSystemEventCallBack) callback;
                    eventCallBack.onClaim();
                    AppCompatTextView timerView = (AppCompatTextView) target;
                    // The same callback object is both notified and handed to the timer.
                    EngineConstant.startClaimTimer((Context) context, (TextView) secondaryView, (TextView) clickedView, timerView, eventCallBack);

                } else {
                    // A toast duration of 0 is LENGTH_SHORT.
                    Toast.makeText((Context) context, "Please wait for next available", 0).show();
                }
                break;
            // The same claim flow as case 0 (0 comes from the resumed window, 1 from a fresh one).
            case 1:
                clickedView = (TextView) clickedView;
                ((TextView) clickedView).setClickable(false);
                ((TextView) clickedView).setLongClickable(false);
                // This is the same guard and sequence as case 0, so a change to one claim branch
                // has to be copied to the other.
                if (!new GCMPreferences((Context) context).isDailyCoinClaim()) {
                    new GCMPreferences((Context) context).setDailyCoinClaim(true);
                    if (EngineConstant.activeTimer != null) {
                        CountDownTimer activeTimer = EngineConstant.activeTimer;

                        activeTimer.cancel();
                    }

                    if (EngineConstant.resumedTimer != null) {
                        CountDownTimer resumedTimer = EngineConstant.resumedTimer;

                        resumedTimer.cancel();
                    }

                    ((Context) context).getSharedPreferences("timer_prefs", 0).edit().clear().apply();
                    eventCallBack = (CreditSystemEventCallBack) callback;
                    eventCallBack.onClaim();
                    AppCompatTextView timerView = (AppCompatTextView) target;
                    EngineConstant.startClaimTimer((Context) context, (TextView) secondaryView, (TextView) clickedView, timerView, eventCallBack);

                } else {
                    Toast.makeText((Context) context, "Please wait for next available", 0).show();
                }
                break;
            default:
                // For this path, view holds the preferences, secondaryView the key prefix, context
                // the key suffix, callback the listener and target the dialog.
                preferences = (GCMPreferences) clickedView;
                String featurePrefix = (String) secondaryView;
                String featureSuffix = (String) context;
                DialogEventListner listener = (DialogEventListner) callback;
                System.out.println("EngineConstant.showInhouseBannerDialog opopoppo>>>001 " + Slave.CREDIT_SYSTEM_INHOUSE_TYPE + " " + Slave.CREDIT_SYSTEM_INHOUSE_URL);
                String inhouseType = Slave.CREDIT_SYSTEM_INHOUSE_TYPE;
                dialog = (Dialog) target;
                // A null or empty in-house type skips the counter and the listener, and only
                // closes the dialog.
                if (inhouseType != null && !inhouseType.equals("")) {
                    try {
                        // The counter key is the prefix followed by the suffix; for example,
                        // prefix "a" and suffix "b" with a stored count of 2 turn key "ab" into 3.
                        preferences.setDeeplinkFeatureAccessCount(featurePrefix + featureSuffix, preferences.getDeeplinkFeatureAccessCount(featurePrefix + featureSuffix) + 1);
                        listener.onDialogContinue();
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception e) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                } else {
                    dialog.dismiss();
                    dialog.cancel();
                }
        }

    }

    /**
     * Used for the dialog path; it always sets action 2.
     */
    public CreditClickListener(GCMPreferences preferences, String featurePrefix, String featureSuffix, DialogEventListner listener, Dialog dialog) {
        this.action = 2;
        this.view = preferences;
        this.secondaryView = featurePrefix;
        this.context = featureSuffix;
        this.callback = listener;
        this.target = dialog;
    }
}
