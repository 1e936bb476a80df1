/*
 * Three-minute countdown for the wait after free credits are claimed, ticking once per second.
 * Each tick sets the daily-coin available flag false in GCMPreferences, keeps the claim button
 * clickable with the claimed colours and text, and shows the seconds until the next claim. When it
 * ends, the callback's onExpire is called first and the views then go to
 * EngineConstant.onCooldownTimerFinished.
 */
package engine.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.pnd.adshandler.R;

import engine.app.creditsystem.CreditSystemEventCallBack;
import engine.app.fcm.GCMPreferences;

public final class EngineConstant$startCooldownTimer$1 extends CountDownTimer {

    public final Context context;
    public final TextView claimButton;
    public final TextView statusLabel;
    public final AppCompatTextView timerText;
    public final CreditSystemEventCallBack callback;

    public EngineConstant$startCooldownTimer$1(Context context, TextView claimButton, TextView statusLabel, AppCompatTextView timerText, CreditSystemEventCallBack callback) {
        // 180,000 ms at a 1,000 ms interval gives a three-minute wait, updated about once a
        // second.
        super(180000L, 1000L);
        this.context = context;
        this.claimButton = claimButton;
        this.statusLabel = statusLabel;
        this.timerText = timerText;
        this.callback = callback;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Context context = this.context;
        TextView button = this.claimButton;
        TextView label = this.statusLabel;
        AppCompatTextView timer = this.timerText;
        CreditSystemEventCallBack creditSystemEventCallBack = this.callback;
        creditSystemEventCallBack.onExpire();
        EngineConstant.onCooldownTimerFinished(context, label, button, timer, creditSystemEventCallBack);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Context context = this.context;
        new GCMPreferences(context).setDailyCoinAvaiable(Boolean.FALSE);
        TextView button = this.claimButton;
        // No listener is attached here, so a click during the wait goes to whatever listener the
        // button already has.
        button.setClickable(Boolean.TRUE.booleanValue());
        button.setLongClickable(Boolean.TRUE.booleanValue());
        button.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.inapp_credit_claim_bg)));
        button.setText("Free credits claimed! Earn more!!");
        button.setTextColor(context.getColor(R.color.inapp_credit_claim_btn_text_color));
        new GCMPreferences(context).setDailyCoinAvaiable(Boolean.FALSE);
        this.statusLabel.setText("Next Free Credit Available in:");
        // Truncating division: 179,500 ms left shows as 179 seconds.
        this.timerText.setText(EngineConstant.formatSeconds(millisUntilFinished / 1000));
    }
}
