package com.example.nocrop.photoeditor.util;

import android.content.Context;

public class SystemUtil {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
