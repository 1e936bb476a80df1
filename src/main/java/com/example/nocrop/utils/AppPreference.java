package com.example.nocrop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The photo editor's preferences (the flags that a save leaves for the tab and the viewer).
 */
public class AppPreference {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreference(Context context) {
        preferences = context.getSharedPreferences("nocrop_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
