package engine.onboarding.Utils

import android.content.Context

import engine.app.fcm.GCMPreferences
import engine.app.server.v2.SlavePrefs

/**
 * Made before the launch gate compares the onboarding occurrence with the pages seen: once the
 * configured reset_occurrence_days have passed since the last reset, the count of onboardings seen
 * starts again from 0, so the onboarding shows again.
 */
class TutorialUtils(context: Context) {
    init {
        val today = (System.currentTimeMillis() / 86_400_000L).toInt()
        val days = SlavePrefs.onboardBannerResetOccurrenceDays?.toIntOrNull() ?: 0
        val last = SlavePrefs.onboardBannerLastResetOccurrence
        if (last == 0) {
            SlavePrefs.setOnboardBannerLastResetOccurrence(today)
        } else if (days > 0 && today - last >= days) {
            GCMPreferences(context).remainingTutorialPage = 0
            SlavePrefs.setOnboardBannerLastResetOccurrence(today)
        }
    }
}
