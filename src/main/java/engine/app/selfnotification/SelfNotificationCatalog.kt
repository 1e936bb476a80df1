package engine.app.selfnotification

import app.pnd.adshandler.R
import engine.app.selfnotification.SelfNotifier.Content

/**
 * The items that can appear as self-notifications. To add one: append it below and to [items].
 */
object SelfNotificationCatalog {

    /**
     * key is the unique work-name suffix and the click_value extra, and id is the notification id
     * and PendingIntent request code; both must be unique per item, or items replace each other's
     * notifications.
     */
    data class Item(
        /** Stable key — also the work-name suffix and deeplink target. */
        val key: String,
        /** Notification id. */
        val id: Int,
        val content: Content,
    )

    /**
     * The worker falls back to this item for a missing or unknown key.
     */
    val screenLockItem = Item(
        key = "screen_lock",
        id = 230,
        content = Content(
            title = "Set Up Voice Lock",
            subText = "Protect your apps with your unique voice. Enable Voice Lock now for smarter security.",
            illustrationRes = R.drawable.bg_notification_icon,
            ctaText = "Set Up",
        ),
    )

    val appLockItem = Item(
        key = "app_lock",
        id = 231,
        content = Content(
            title = "Lock Your Important Apps",
            subText = "Lock your apps with fingerprint, password, or pattern authentication in a single tap.",
            illustrationRes = R.drawable.bg_notification_icon,
            ctaText = "Lock Now",
        ),
    )

    val mediaHiderItem = Item(
        key = "mediaHider",
        id = 232,
        content = Content(
            title = "Hide Private Media",
            subText = "Keep your private media safe, secure, and invisible to others with Media Hider.",
            illustrationRes = R.drawable.bg_notification_icon,
            ctaText = "Hide Now",
        ),
    )

    /** All items; the worker looks an item up here by its key. */
    val items: List<Item> = listOf(screenLockItem, appLockItem, mediaHiderItem)
}
