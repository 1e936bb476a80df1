/*
 * Wraps the shared FirebaseRemoteConfig instance and configures it during construction: a minimum
 * fetch interval and a default of "1" for dashboard_view_type. Both setters run asynchronously, so
 * reads made right after construction may not yet reflect them.
 */
package engine.app.remote_config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FirebaseConfig {
    public static FirebaseConfig instance;
    public final FirebaseRemoteConfig remoteConfig;

    public static final class Companion {
    }

    public FirebaseConfig() {
        FirebaseRemoteConfig fRC = FirebaseRemoteConfig.getInstance();
        this.remoteConfig = fRC;
        // 21600 seconds is 6 × 3600, so a new fetch is allowed at most once every six hours.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(21600L)
                .build();
        fRC.setConfigSettingsAsync(settings);
        fRC.setDefaultsAsync(MapsKt.mapOf(
                new Pair<>("dashboard_view_type", "1")));
    }
}
