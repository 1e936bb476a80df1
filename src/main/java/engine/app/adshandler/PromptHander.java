package engine.app.adshandler;

import android.app.Activity;
import android.content.Intent;

import engine.app.server.v2.SlavePrefs;

/** The rate-us prompt: asked for by the user (settings), or offered when the config turns it on (is_rateapp). */
public class PromptHander {
    public static void showRatePrompt(boolean askedByUser, Activity activity) {
        if (askedByUser || "true".equals(SlavePrefs.INSTANCE.is_rateapp())) {
            AHandler.openScreen(activity, "engine.app.creditsystem.RateUsActivity", new Intent());
        }
    }
}
