package engine.dynamicnotification.helper.response

// The server's envelope: hex of the MCrypt-encrypted NotificationResponse JSON.
data class NotificationDataResponse(val data: String)
