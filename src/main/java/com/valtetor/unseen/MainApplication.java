package com.valtetor.unseen;

import android.app.Application;

import com.google.android.exoplayer2.source.chunk.a_2;

import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.SlavePrefs;

import io.reactivex.plugins.RxJavaPlugins;

// The app process: opens the engine's config store before any screen reads it, installs the global Rx error handler
// (prints errors that no subscriber could take), and watches for the app coming back to the foreground (app-open ad).
public class MainApplication extends Application {
    public static int INITIAL_VALUE = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        SlavePrefs.init(this);
        RxJavaPlugins.setErrorHandler(new a_2(0));
        new AppOpenAdsHandler(this);
    }
}
