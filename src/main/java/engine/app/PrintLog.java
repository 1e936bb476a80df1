package engine.app;

import android.util.Log;

// The engine's debug log.
public final class PrintLog {
    private static final String TAG = "Engine";

    public static void print(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    // Same log under the short name some callers use.
    public static void a(String message) {
        print(message);
    }
}
