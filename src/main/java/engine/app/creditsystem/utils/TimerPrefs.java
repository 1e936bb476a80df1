/*
 * Saves a timer's start time and a mode string to the private "timer_prefs" preferences file,
 * overwriting earlier values.
 */
package engine.app.creditsystem.utils;

import android.content.Context;

public final class TimerPrefs {
    public static void saveTimerPrefs(long startTime, String mode, Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and apply writes the values to disk in the background
        // without blocking the caller.
        context.getSharedPreferences("timer_prefs", 0).edit()
                .putLong("start_time", startTime)
                .putString("mode", mode)
                .apply();
    }
}
