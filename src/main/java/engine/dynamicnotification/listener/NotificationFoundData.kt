package engine.dynamicnotification.listener

import engine.dynamicnotification.helper.response.NotificationListResponse

// Hears the parsed notification list of a request, or why there is none.
interface NotificationFoundData {
    fun onNotificationFound(notifications: List<NotificationListResponse>)
    fun onNotificationError()
    fun onNotificationNetworkError()
}
