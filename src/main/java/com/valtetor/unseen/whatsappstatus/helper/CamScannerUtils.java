/*
 * Date helpers for media timestamps given as decimal millisecond strings. isSameDay tells whether
 * two stamps fall on the same calendar day in the device's default time zone. formatDateLabel uses
 * that check to turn a stamp into "Today" or a label of day, month name and year.
 */
package com.valtetor.unseen.whatsappstatus.helper;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CamScannerUtils {
    public static String formatDateLabel(final String milis) {
        String todayStr = "Today";
        String formattedDate;
        // A milis value that is not a decimal number makes Long.parseLong throw
        // NumberFormatException.
        if (isSameDay(Long.toString(System.currentTimeMillis()), milis)) {
            formattedDate = todayStr;
        } else {
            formattedDate = DateFormat.format("dd/MM/yyyy", Long.parseLong(milis)).toString();
        }

        // Comparing references works here because only the Today branch assigns todayStr itself.
        // The dd/MM/yyyy pattern always gives three parts split by slashes.
        if (formattedDate != todayStr) {
            String[] date = formattedDate.split("/");
            String month = date[1];
            String realMonth = null;
            // MM always yields 01 to 12, so one branch sets realMonth. Some names are abbreviated
            // and others spelled in full; for example 03 becomes March and 08 becomes Aug.
            if (month.equals("01"))
                realMonth = "Jan";
            else if (month.equals("02"))
                realMonth = "Feb";
            else if (month.equals("03"))
                realMonth = "March";
            else if (month.equals("04"))
                realMonth = "April";
            else if (month.equals("05"))
                realMonth = "May";
            else if (month.equals("06"))
                realMonth = "June";
            else if (month.equals("07"))
                realMonth = "July";
            else if (month.equals("08"))
                realMonth = "Aug";
            else if (month.equals("09"))
                realMonth = "Sept";
            else if (month.equals("10"))
                realMonth = "Oct";
            else if (month.equals("11"))
                realMonth = "Nov";
            else if (month.equals("12"))
                realMonth = "Dec";
            formattedDate = date[0] + " " + realMonth + " " + date[2];
        }
        return formattedDate;
    }

    public static boolean isSameDay(String date1, String date2) {

        // Both strings are read as epoch milliseconds.
        java.util.Date d1 = new java.util.Date(Long.parseLong(date1));
        java.util.Date d2 = new java.util.Date(Long.parseLong(date2));
        String TIME_FORMAT = "MMM dd, yyyy HH:mm";
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT, Locale
                .getDefault());
        String s1 = formatter.format(d1);
        String s2 = formatter.format(d2);

        // Calendar.getInstance uses the default zone, so only the local YEAR and DAY_OF_YEAR are
        // compared. Two stamps a few minutes apart on either side of local midnight count as
        // different days.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTime(d1);
        calendar2.setTime(d2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

}
