package com.valtetor.unseen;

import android.app.Application;

import engine.app.server.v2.SlavePrefs;

// The app process: opens the engine's config store before any screen reads it.
public class MainApplication extends Application {
    public static int INITIAL_VALUE = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        SlavePrefs.init(this);
    }
}
