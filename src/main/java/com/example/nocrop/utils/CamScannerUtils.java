package com.example.nocrop.utils;

import java.util.Calendar;

public class CamScannerUtils {

    /**
     * Whether two times (epoch milliseconds as text) fall on the same calendar day.
     */
    public static boolean isSameDate(String millis1, String millis2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(Long.parseLong(millis1));
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(Long.parseLong(millis2));
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
