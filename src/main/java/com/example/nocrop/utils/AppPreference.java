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

    /** Deleted media opened from the media screen since home last reset the count ("KEY_DELETED_MEDIA_CLICK"). */
    public int getDeletedMediaClick() {
        return preferences.getInt("KEY_DELETED_MEDIA_CLICK", 0);
    }
}
