/*
 * Holds a server reply made of a status string, a message and a list of notification entries.
 */
package engine.dynamicnotification.helper.response

data class NotificationResponse(
    val status: String,
    val message: String,
    val notifications: List<NotificationListResponse>
)
