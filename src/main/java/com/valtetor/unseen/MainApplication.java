package com.valtetor.unseen;

import android.app.Application;

import engine.app.inapp.BillingPreference;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.SlavePrefs;

// The app process: opens the engine's config store before any screen reads it, and watches for the app coming back
// to the foreground (app-open ad).
public class MainApplication extends Application {
    public static int INITIAL_VALUE = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        SlavePrefs.init(this);
        new BillingPreference(this).restorePlanFlags();
        new AppOpenAdsHandler(this);
    }
}
