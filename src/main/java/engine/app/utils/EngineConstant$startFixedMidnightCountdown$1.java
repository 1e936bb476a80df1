/*
 * Countdown that sends the remaining time as "HH:MM:SS" text to an updater once per second, and
 * sends "00:00:00" when it finishes.
 */
package engine.app.utils;

import android.os.CountDownTimer;

import engine.app.creditsystem.CountdownTextUpdater;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class EngineConstant$startFixedMidnightCountdown$1 extends CountDownTimer {
    /**
     * Stored as a Function1, so the CountdownTextUpdater passed in must be a Kotlin one-argument
     * function; invoke receives the formatted string.
     */
    public final Function1 textUpdater;

    public EngineConstant$startFixedMidnightCountdown$1(long millisInFuture, CountdownTextUpdater countdownTextUpdater) {
        super(millisInFuture, 1000L);
        this.textUpdater = countdownTextUpdater;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.textUpdater.invoke("00:00:00");
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Object[] args = new Object[3];
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Hours are not wrapped at 24, only padded to two digits: 5,025,000 ms gives "01:23:45",
        // and 100 hours or more would print three hour digits.
        long hours = timeUnit.toHours(millisUntilFinished);
        long minutes = timeUnit.toMinutes(millisUntilFinished) % 60;
        long seconds = timeUnit.toSeconds(millisUntilFinished) % 60;
        args[0] = hours;
        args[1] = minutes;
        args[2] = seconds;
        String string = String.format("%02d:%02d:%02d", Arrays.copyOf(args, 3));
        this.textUpdater.invoke(string);
    }
}
