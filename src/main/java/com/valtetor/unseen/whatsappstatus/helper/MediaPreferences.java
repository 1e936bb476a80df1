package com.valtetor.unseen.whatsappstatus.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store (recovery switches, notification choices, status counters). Callers
 * read raw keys through preferences or sharedPreferences (the same store) and write through
 * editor, committing themselves; the switches default to on.
 */
public class MediaPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public MediaPreferences(Context context) {
        preferences = context.getSharedPreferences("media_preferences", Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        editor = preferences.edit();
    }

    /** Media recovery switch of the settings ("allow_backup"). */
    public boolean isMediaRecoveryEnabled() {
        return preferences.getBoolean("allow_backup", true);
    }

    /** The voice-note observer's name for the media recovery switch. */
    public boolean isMediaWatchEnabled() {
        return isMediaRecoveryEnabled();
    }

    /** Deleted-media notification switch ("_delete_notification_media"). */
    public boolean isMediaNotificationEnabled() {
        return preferences.getBoolean("_delete_notification_media", true);
    }

    /** Notification toggle of the settings ("enable_image"). */
    public boolean isNotificationEnabled() {
        return preferences.getBoolean("enable_image", true);
    }

    /**
     * Index of the chosen status notification interval, 0..3 for 3, 6, 12 and 24 hours, as the
     * settings radios write it ("key_selected_notification").
     */
    public int getNotificationSelection() {
        return preferences.getInt("key_selected_notification", 0);
    }

    /** The interval index under the name the boot receiver and the first and last services use. */
    public int getPosition() {
        return getNotificationSelection();
    }

    /** The interval index under the name the 6- and 12-hour services use. */
    public int getNotificationInterval() {
        return getNotificationSelection();
    }

    /** The interval index under the name the status alarm uses (0 counts the last 3 hours). */
    public int getStatusCheckMode() {
        return getNotificationSelection();
    }

    /** The interval index, printed by the status services. */
    public int getLocalHost() {
        return getNotificationSelection();
    }

    public int getSavedValue() {
        return getNotificationSelection();
    }

    public int getSettingsValue() {
        return getNotificationSelection();
    }

    /** Story slide duration in ms ("time_key": 3000, 5000 or 10000). */
    public long getStoryDuration() {
        return preferences.getLong("time_key", 5000L);
    }

    /** Granted document-tree URI of the messenger's folders, "NA" while none is granted. */
    public String getDocumentTreeUri() {
        return preferences.getString("document_tree_uri", "NA");
    }

    public void setLastStatusPath(String path) {
        editor.putString("last_status_path", path).commit();
    }

    public void setLastImagePath(String path) {
        editor.putString("last_image_path", path).commit();
    }

    public void setImageSaved(boolean saved) {
        editor.putBoolean("image_saved", saved).commit();
    }

    public void setStatusSaved(boolean saved) {
        editor.putBoolean("status_saved", saved).commit();
    }

    public void setVideoSaved(boolean saved) {
        editor.putBoolean("video_saved", saved).commit();
    }

    public void setMediaSaved(boolean saved) {
        editor.putBoolean("media_saved", saved).commit();
    }

    public void setMediaUpdated(boolean updated) {
        editor.putBoolean("media_updated", updated).commit();
    }

    public void setSavedListUpdated(boolean updated) {
        editor.putBoolean("saved_list_updated", updated).commit();
    }

    public void setNewSavedMedia(boolean newMedia) {
        editor.putBoolean("new_saved_media", newMedia).commit();
    }
}
