package engine.app.selfnotification

/**
 * Self-notifications — local reminder notifications built from this app's own resources.
 * [SelfNotificationCatalog] holds the items and [SelfNotificationScheduler] their timings.
 *
 * Notifications are posted by [SelfNotificationWorker].
 */
class SelfNotifier {

    /** One notification's content, shown in its collapsed and expanded custom views. */
    data class Content(
        val title: String,
        val subText: String,
        val illustrationRes: Int,
        val ctaText: String,
    )

    /**
     * Each item's work is named WORK_PREFIX plus its key, and the worker reads KEY_ITEM and
     * KEY_REPEAT_MINUTES from its input data.
     */
    companion object {
        const val WORK_PREFIX = "self_notif_"
        const val KEY_ITEM = "item_key"
        const val KEY_REPEAT_MINUTES = "repeat_minutes"
    }
}
