package engine.dynamicnotification.helper.request

// The request envelope: hex of the MCrypt-encrypted NotificationRequest JSON.
class NotificationDataRequest {
    var data: String = ""
}
