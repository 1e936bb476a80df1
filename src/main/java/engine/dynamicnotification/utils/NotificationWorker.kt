/*
 * Runs as a WorkManager coroutine job that fetches notifications for a date window and stores
 * them. doWork waits on a callback-based API call through suspendCancellableCoroutine. The success
 * callback writes the rows to the database, re-arms the next notification alarm through
 * NotificationUtils and resumes with success. Every error path resumes with failure. Each resume
 * is guarded by isActive, so a second callback or a cancelled worker does not resume the
 * continuation again.
 */
package engine.dynamicnotification.utils

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import engine.app.server.v2.DataHubPreference
import engine.dynamicnotification.database.NotificationDatabase
import engine.dynamicnotification.helper.controller.NotificationApiController
import engine.dynamicnotification.helper.request.NotificationRequest
import engine.dynamicnotification.helper.response.NotificationListResponse
import engine.dynamicnotification.listener.NotificationFoundData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class NotificationWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        println("Notification Rina Worker started to call API")

        return suspendCancellableCoroutine { continuation ->
            val applicationContext = context.applicationContext
            if (NotificationUtils.isNetworkAvailable(applicationContext)) {
                val current = Calendar.getInstance()
                val startDate = try {
                    val todayDate = current.time
                    // The window starts today in the device's default time zone, formatted as
                    // yyyy-MM-dd with the default locale.
                    val startDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    startDateFormat.format(todayDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

                val daysStr = DataHubPreference(applicationContext).masterNotificationRepeatDays
                // If the preference is not numeric, toInt throws here; the exception leaves the
                // suspend block and ends doWork.
                val days = daysStr.toInt()

                // The stored count is always read as days here, whatever masterNotificationLive
                // holds; with 3 the window runs from today to three days ahead, and Calendar.add
                // handles month and year rollover.
                current.add(Calendar.DAY_OF_YEAR, days)
                val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(current.time)


                val notificationRequest = NotificationRequest(applicationContext, startDate, endDate)
                val dataHubService = NotificationApiController().apply {
                    mContext = applicationContext
                }

                val notificationFoundData = object : NotificationFoundData {
                    override fun onNotificationFound(notifications: List<NotificationListResponse>) {
                        Log.d("NotificationWorker", "onNotificationFound: ${notifications.size}")
                        println("Notification Rina.onHandleWork onNotificationFound ${notifications.size}")

                        // The callback does not suspend, so the database work runs in a new
                        // Default-dispatcher scope, and the continuation is resumed from there
                        // once the insert and alarm setup finish.
                        CoroutineScope(Dispatchers.Default).launch {
                            try {
                                val dao =
                                    NotificationDatabase.getInstance(applicationContext).notificationDao()
                                dao.insertNotifications(notifications)

                                NotificationUtils.setupNextNotificationAlarm(context.applicationContext)
                                if (continuation.isActive) {
                                    continuation.resume(Result.success())
                                }
                            } catch (e: Exception) {
                                // Any exception from the insert or the scheduling ends the run as
                                // a failure instead of escaping the coroutine.
                                Log.e("NotificationWorker", "Error setting up next alarm: ${e.message}", e)
                                if (continuation.isActive) {
                                    continuation.resume(Result.failure())
                                }
                            }
                        }
                    }

                    override fun onNotificationError() {
                        Log.d("NotificationWorker", "onNotificationError")
                        if (continuation.isActive) {
                            continuation.resume(Result.failure())
                        }
                    }

                    override fun onNotificationNetworkError() {
                        Log.d("NotificationWorker", "onNotificationNetworkError")
                        if (continuation.isActive) {
                            continuation.resume(Result.failure())
                        }
                    }
                }

                // Only one of the three callbacks completes the continuation, so doWork stays
                // suspended until the controller reports back or the work is cancelled.
                dataHubService.fetchNotificationData(notificationRequest, notificationFoundData)
            } else {
                // Without a network the work would otherwise never complete
                if (continuation.isActive) {
                    continuation.resume(Result.failure())
                }
            }
        }
    }
}
