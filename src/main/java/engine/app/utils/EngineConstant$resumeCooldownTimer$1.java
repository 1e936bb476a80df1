/*
 * Countdown for the waiting phase after free credits are claimed, resumed with the caller's
 * remaining time and ticking once per second. Each tick gives the claim button the claimed look,
 * keeps it clickable and shows the seconds until the next claim. On finish it calls the callback's
 * onExpire and then hands the views to EngineConstant.onCooldownTimerFinished. Unlike the start
 * variant, its ticks write nothing to GCMPreferences.
 */
package engine.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.pnd.adshandler.R;

import engine.app.creditsystem.CreditSystemEventCallBack;

public final class EngineConstant$resumeCooldownTimer$1 extends CountDownTimer {

    public final Context context;
    public final TextView claimButton;
    public final TextView statusLabel;
    public final AppCompatTextView timerText;
    public final CreditSystemEventCallBack callback;

    public EngineConstant$resumeCooldownTimer$1(long millisInFuture, Context context, TextView claimButton, TextView statusLabel, AppCompatTextView timerText, CreditSystemEventCallBack callback) {
        super(millisInFuture, 1000L);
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
        ColorStateList colorStateList = ColorStateList.valueOf(context.getColor(R.color.inapp_credit_claim_bg));
        TextView button = this.claimButton;
        button.setBackgroundTintList(colorStateList);
        button.setText("Free credits claimed! Earn more!!");
        button.setTextColor(context.getColor(R.color.inapp_credit_claim_btn_text_color));
        // No click listener is set here, so the button keeps whichever listener it already had
        // while it stays clickable.
        button.setClickable(Boolean.TRUE.booleanValue());
        button.setLongClickable(Boolean.TRUE.booleanValue());
        this.statusLabel.setText("Next Free Credit Available in:");
        // Whole seconds only: 12,999 ms left shows as 12.
        this.timerText.setText(EngineConstant.formatSeconds(millisUntilFinished / 1000));
    }
}
