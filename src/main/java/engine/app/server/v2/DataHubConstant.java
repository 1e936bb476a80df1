package engine.app.server.v2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Engine-wide constants: the app id sent to the engine servers, the launch counter the launch ads
 * read, and the action that opens the engine's deep-link screen.
 */
public class DataHubConstant {
    public static final String APP_ID = "microunseenv4";
    public static final String CUSTOM_ACTION = "com.valtetor.unseen.engine.CUSTOM_ACTION";
    public static int APP_LAUNCH_COUNT = 0;

    private final Context context;

    public DataHubConstant(Context context) {
        this.context = context;
    }

    // The app's label names the notification channel.
    public String notificationChannelName() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
