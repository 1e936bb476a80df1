/*
 * Countdown that writes the remaining offer time into the binding's offerTimerText once per second
 * and shows zeros when it finishes.
 */
package engine.app.utils;

import android.os.CountDownTimer;

import app.pnd.adshandler.databinding.OfferPurchaseLayoutBinding;

import java.util.Arrays;

public final class EngineConstant$showOfferPurchaseDialog$2 extends CountDownTimer {
    public final OfferPurchaseLayoutBinding binding;

    public EngineConstant$showOfferPurchaseDialog$2(long millisInFuture, OfferPurchaseLayoutBinding offerPurchaseLayoutBinding) {
        super(millisInFuture, 1000L);
        this.binding = offerPurchaseLayoutBinding;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.binding.offerTimerText.setText("00H:00M:00S");
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Each unit comes from whole-millisecond division, with hours wrapped at 24 and minutes
        // and seconds at 60. For example, 90,061,000 ms gives 1 day, 1 h, 1 m and 1 s and shows
        // "1D:01H:01M", while 3,725,000 ms shows "01H:02M:05S".
        long days = millisUntilFinished / 86400000;
        long hours = (millisUntilFinished / 3600000) % 24;
        long minutes = (millisUntilFinished / 60000) % 60;
        long seconds = (millisUntilFinished / 1000) % 60;
        // Days are shown only while at least one full day remains
        String str = days > 0 ? String.format("%dD:%02dH:%02dM", Arrays.copyOf(new Object[]{Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes)}, 3)) : String.format("%02dH:%02dM:%02dS", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        this.binding.offerTimerText.setText(str);
    }
}
