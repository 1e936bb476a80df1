/*
 * Two-minute countdown for the claimable phase of free credits, ticking once per second. Every
 * tick sets the daily-coin claim flag false and the available flag true in GCMPreferences, paints
 * the claim button active with "Claim Free Credits", shows "Expiring in:" with the seconds left
 * and attaches a CreditClickListener. On finish, EngineConstant.onActiveTimerFinished takes over.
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

public final class EngineConstant$startActiveTimer$1 extends CountDownTimer {

    public final Context context;
    public final TextView claimButton;
    public final TextView statusLabel;
    public final AppCompatTextView timerText;
    public final CreditSystemEventCallBack callback;

    public EngineConstant$startActiveTimer$1(Context context, TextView claimButton, TextView statusLabel, AppCompatTextView timerText, CreditSystemEventCallBack callback) {
        // 120,000 ms is two minutes; with a 1,000 ms interval the timer ticks about once a second.
        super(120000L, 1000L);
        this.context = context;
        this.claimButton = claimButton;
        this.statusLabel = statusLabel;
        this.timerText = timerText;
        this.callback = callback;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        EngineConstant.onActiveTimerFinished(this.context, this.statusLabel, this.claimButton, this.timerText, this.callback);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Context context = this.context;
        ColorStateList colorStateList = ColorStateList.valueOf(context.getColor(R.color.inapp_credit_claim_bg_dark));
        TextView button = this.claimButton;
        button.setBackgroundTintList(colorStateList);
        new GCMPreferences(context).setDailyCoinClaim(Boolean.FALSE);
        button.setText("Claim Free Credits");
        button.setTextColor(context.getColor(R.color.white_inapp));
        new GCMPreferences(context).setDailyCoinAvaiable(Boolean.TRUE);
        this.statusLabel.setText("Expiring in:");
        // Division by 1000 truncates, so 119,600 ms left shows as 119 seconds.
        this.timerText.setText(EngineConstant.formatSeconds(millisUntilFinished / 1000));
        // The listener is rebuilt on each tick and gets 1 as its last argument, where the resume
        // variant passes 0.
        button.setOnClickListener(new CreditClickListener(button, context, this.callback, this.statusLabel, this.timerText, 1));
    }
}
