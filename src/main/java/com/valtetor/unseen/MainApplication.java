package com.valtetor.unseen;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.android.exoplayer2.source.chunk.a_2;

import engine.app.adshandler.EngineHandler;
import engine.app.inapp.BillingPreference;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.SlavePrefs;

import io.reactivex.plugins.RxJavaPlugins;

// The app process: opens the engine's config store before any screen reads it (and the plan flags bought before),
// installs the global Rx error handler (prints errors that no subscriber could take), watches for the app coming back
// to the foreground (app-open ad) and starts the engine (launch count, config fetch, its alarms and workers).
// WorkManager initialises on demand with the configuration given here.
public class MainApplication extends Application implements Configuration.Provider {
    public static int INITIAL_VALUE = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        SlavePrefs.init(this);
        new BillingPreference(this).restorePlanFlags();
        RxJavaPlugins.setErrorHandler(new a_2(0));
        new AppOpenAdsHandler(this);
        new EngineHandler(this).initServices();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
