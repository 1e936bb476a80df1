/*
 * Holds a server reply: a message, a status and the card list.
 */
package engine.app.inappmessage.response

data class InAppMessageResponse(
    val message:String,
    val notification_cards: List<NotificationCard>,
    val status: String
)
