package engine.app.selfnotification

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/**
 * Lists every self-notification to schedule, one [Plan] per catalog item; [scheduleAll] starts their chains.
 */
object SelfNotificationScheduler {

    /** One item plus when it first fires and how often it repeats. */
    data class Plan(
        val item: SelfNotificationCatalog.Item,
        val initialDelayHours: Long,
        val intervalHours: Long,
        val debugInitialMinutes: Long,
        val debugIntervalMinutes: Long,
    )

    /** Timings in hours, with the matching minute values for debug runs. */
    val plans: List<Plan> = listOf(
        Plan(
            item = SelfNotificationCatalog.screenLockItem,
            initialDelayHours = 1,
            intervalHours = 168,
            debugInitialMinutes = 1,
            debugIntervalMinutes = 5,
        ),
        Plan(
            item = SelfNotificationCatalog.appLockItem,
            initialDelayHours = 8,
            intervalHours = 240,
            debugInitialMinutes = 2,
            debugIntervalMinutes = 6,
        ),
        Plan(
            item = SelfNotificationCatalog.mediaHiderItem,
            initialDelayHours = 24,
            intervalHours = 360,
            debugInitialMinutes = 3,
            debugIntervalMinutes = 7,
        ),
    )

    /** Preference keys of the notification settings. */
    val preferenceKeys: List<String> = listOf(
        "theme_notification",
        "app_icon_change_notification",
        "fingerprint_voice_lock_notification",
        "intruder_notification",
        "self_notif_lock_type",
    )

    /**
     * The first run of each plan, after its initial delay; the worker then repeats at the plan's interval. KEEP leaves
     * a chain that is already waiting alone, so a new start of the app does not push it back.
     */
    fun scheduleAll(context: Context) {
        val workManager = WorkManager.getInstance(context)
        for (plan in plans) {
            val request = OneTimeWorkRequestBuilder<SelfNotificationWorker>()
                .setInitialDelay(plan.initialDelayHours, TimeUnit.HOURS)
                .setInputData(
                    workDataOf(
                        SelfNotifier.KEY_ITEM to plan.item.key,
                        SelfNotifier.KEY_REPEAT_MINUTES to plan.intervalHours * 60,
                    )
                )
                .build()
            workManager.enqueueUniqueWork(SelfNotifier.WORK_PREFIX + plan.item.key, ExistingWorkPolicy.KEEP, request)
        }
    }
}
