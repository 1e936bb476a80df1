package engine.dynamicnotification.helper.encryption

import android.content.Context
import com.google.gson.Gson
import engine.app.ecrypt.MCrypt
import engine.dynamicnotification.helper.response.NotificationListResponse
import engine.dynamicnotification.helper.response.NotificationResponse
import engine.dynamicnotification.utils.NotificationWorkerListener

/**
 * Reads a decrypted notification answer (NotificationResponse JSON) and hands its list to the listener; an answer
 * without a list is an error.
 */
class NotificationDataHandler(val context: Context?) {
    val mCrypt = MCrypt()

    fun handleDecryptedData(json: String, listener: NotificationWorkerListener) {
        val list: List<NotificationListResponse>? = Gson().fromJson(json, NotificationResponse::class.java)?.notifications
        if (list == null) listener.onNotificationError() else listener.onNotificationFound(list)
    }
}
