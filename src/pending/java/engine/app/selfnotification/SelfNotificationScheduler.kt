package engine.app.selfnotification

/**
 * Lists every self-notification to schedule, one [Plan] per catalog item.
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
}
