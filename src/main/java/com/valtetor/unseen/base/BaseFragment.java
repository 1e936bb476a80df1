package com.valtetor.unseen.base;

import android.content.ComponentName;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valtetor.unseen.service.ChatService;

public class BaseFragment extends Fragment {


    /**
     * Substring match on the flattened component name; a null setting means no listener is
     * enabled.
     */
    public static boolean isNotificationListenerEnabled(FragmentActivity activity) {
        ComponentName cn = new ComponentName(activity, ChatService.class);
        String flat = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(cn.flattenToString());
    }


    /**
     * On API 33 and up any one granted permission is enough; below that both storage permissions
     * are required.
     */
    public static boolean hasMediaPermission(FragmentActivity activity) {
        return (Build.VERSION.SDK_INT >= 33 ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0 : ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) ? true : false;

    }
}
