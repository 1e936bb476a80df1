package engine.dynamicnotification.utils

import android.content.Context

// Counterpart of RichTypeNotification for "text" rows; NotificationAlarmReceiver builds the text notification itself.
class TextTypeNotification {
    lateinit var context: Context
}
