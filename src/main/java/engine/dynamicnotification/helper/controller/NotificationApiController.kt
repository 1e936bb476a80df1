/*
 * Sends an encrypted notification request to the server and hands the decrypted reply to a
 * NotificationWorkerListener. fetchNotificationData stores the listener, turns the request into
 * JSON, encrypts it with MCrypt as hex and wraps it in NotificationDataRequest. It then enqueues
 * the request through the shared ApiService with an ApiCallCallback that points back at this
 * controller. That callback's onSuccess decrypts the data field and passes it to
 * NotificationDataHandler, while onError reports a network error to the same listener.
 */
package engine.dynamicnotification.helper.controller

import android.content.Context
import android.util.Log
import app.pnd.adshandler.R
import com.google.gson.Gson
import engine.app.ecrypt.MCrypt
import engine.dynamicnotification.helper.encryption.NotificationDataHandler
import engine.dynamicnotification.helper.request.NotificationDataRequest
import engine.dynamicnotification.helper.request.NotificationRequest
import engine.dynamicnotification.helper.response.NotificationDataResponse
import engine.dynamicnotification.listener.NotificationFoundData
import engine.dynamicnotification.listener.OnNetworkListener
import engine.dynamicnotification.utils.NotificationUtils
import engine.dynamicnotification.utils.NotificationWorkerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call

class NotificationApiController : OnNetworkListener {

    /**
     * Must be set before fetchNotificationData runs, because the API client creation and the
     * network check use it with !!.
     */
    var mContext: Context? = null
    /**
     * fetchNotificationData sets this. onSuccess casts it to NotificationWorkerListener inside the
     * try, so a listener of any other type ends in onNotificationError.
     */
    var foundDataListener: NotificationFoundData? = null

    override fun onSuccess(statusCode: Int, data: Any?) {
        Log.e(
            "NotificationApiController",
            "onSuccess: " + statusCode+" 10"
        )

        // Parsing and decryption run on an IO coroutine, so onSuccess returns to Retrofit at once.
        CoroutineScope(Dispatchers.IO).launch {

            // With Call<Any> Retrofit hands the body over as Gson's map, so it is read back as the envelope. A body
            // without data is an error for the listener.
            val envelope = data?.let { Gson().fromJson(Gson().toJsonTree(it), NotificationDataResponse::class.java) }
            if (envelope?.data != null) {

                val handler = NotificationDataHandler(mContext)
                val listener = foundDataListener!!
                Log.d("NotificationDataHandler", "parseNotificationData: " + envelope.data)
                try {
                    // The response payload arrives encrypted
                    val decrypted = String(handler.mCrypt.decrypt(envelope.data), Charsets.UTF_8)
                    Log.d("NotificationDataHandler", "parseNotificationData: decrypt $decrypted")
                    println("Notification Riley DataHandler.parseNotificationData $decrypted")
                    // Decryption or parsing failures reach the listener as an error.
                    handler.handleDecryptedData(decrypted, listener as NotificationWorkerListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onNotificationError()
                }

            } else {
                foundDataListener?.onNotificationError()
            }
        }
    }

    override fun onError(statusCode: Int) {
        Log.e(
            "NotificationApiController",
            "onError: " + statusCode+" 10"
        )
        // HTTP error codes, transport failures (-1) and the offline case (-3) all reach the
        // listener as the same network error; the status code is only logged.
        foundDataListener?.onNotificationNetworkError()
    }

    fun fetchNotificationData(
        notificationRequest: NotificationRequest,
        notificationWorkerListener: NotificationWorkerListener,
    ) {

        foundDataListener = notificationWorkerListener
        // The work runs in a new IO scope, so the call returns at once and nothing held here can
        // cancel the job.
        CoroutineScope(Dispatchers.IO).launch {

            val dataRequest = NotificationDataRequest()
            val notificationDataHandler =
                NotificationDataHandler(mContext)

            val encrypted_data =
                Gson().toJson(notificationRequest)

            val crypt = MCrypt()
            var encrypted: String = ""
            // An encryption failure is only logged, and the request is still built and sent with
            // whatever value encrypted holds.
            try {
                encrypted = MCrypt.toHex(
                    crypt.encrypt(
                        encrypted_data
                    )
                )
            } catch (e: Exception) {
                Log.d("NotificationDataHandler", "getEncryptedString: " + e.message)
                e.printStackTrace()
            }

            dataRequest.data = encrypted

            val gson = Gson()

            val jsonString = gson.toJson(dataRequest)
            Log.d("NotificationDataHandler", "getJsonObject:  $jsonString")
            val jsonObject = JSONObject(jsonString)

            // Singleton instance of ApiService
            if (APIClient.apiService == null) {
                synchronized(APIClient::class.java) {
                    if (APIClient.apiService == null) {
                        APIClient.apiService = APIClient.createApiService(mContext!!)
                    }
                }
            }

            // The call object is created even when the device is offline, but it is only enqueued
            // when isNetworkAvailable returns true.
            val call: Call<Any> = APIClient.apiService!!.sendNotificationData(dataRequest)


            // -3 marks the offline case, apart from -1 for transport failures, and this onError
            // runs on the IO coroutine thread rather than a Retrofit callback thread.
            if (!NotificationUtils.isNetworkAvailable(mContext!!)) {
                mContext!!.resources.getString(R.string.check_internet_connections)
                onError(-3)
            } else {
                // Retrofit runs the request asynchronously and reports back through onSuccess or
                // onError on this controller.
                call.enqueue(
                    ApiCallCallback(
                        this@NotificationApiController,

                        )
                )
            }
        }
    }
}
