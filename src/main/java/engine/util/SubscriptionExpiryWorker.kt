package engine.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.pnd.adshandler.R
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.ui.MapperActivity
import java.util.Locale

class SubscriptionExpiryWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    companion object {
        lateinit var channelName: String
        lateinit var channelDescription: String
    }

    override suspend fun doWork(): Result {
        channelName =
            "${DataHubConstant(applicationContext).notificationChannelName()}"
        channelDescription = "$channelName  Notification"

        val title = inputData.getString("key_title") ?: ""
        val description = inputData.getString("key_description") ?: ""
        if (Slave.hasPurchased(applicationContext)) {
            return Result.success()
        }

        val offerSelected = Slave.isOfferAvailable()
        if (offerSelected && !Slave.hasPurchased(applicationContext)) {

            if (SlavePrefs.iap_subs_exp_time_toggle != null && !SlavePrefs.iap_subs_exp_time_toggle.equals("false")) {
                SlavePrefs.setShowSubscriptionExpaireNotification(true)
            }
        }

        var offerTimerValues: Triple<Long, Long, Long>? = null
        // Log offer remaining time in background.
        // offerexpdays drives the timer, falling back to iapsubsexptime.
        try {
            val offerDaysFromPreload = SlavePrefs.offerexpdays?.trim()?.toLongOrNull() ?: 0L
            val offerDays =
                if (offerDaysFromPreload > 0) offerDaysFromPreload
                else Slave.iapbillingStringToIntegerCount(SlavePrefs.iapsubsexptime).toLong()
            if (offerDays > 0 && offerDays <= 60) {
                if (SlavePrefs.getOfferStartTime() == 0L) {
                    SlavePrefs.setOfferStartTime(System.currentTimeMillis())
                }
                val endTime = SlavePrefs.getOfferStartTime() + (offerDays * 24L * 60 * 60 * 1000)
                val remainingMs = endTime - System.currentTimeMillis()
                if (remainingMs > 0) {
                    val days = remainingMs / (24L * 60 * 60 * 1000)
                    val hours = (remainingMs % (24L * 60 * 60 * 1000)) / (60 * 60 * 1000)
                    val minutes = (remainingMs % (60 * 60 * 1000)) / (60 * 1000)
                    println("SubscriptionExpiryWorker: remaining ${days}D:${hours}H:${minutes}M (offerDays=$offerDays)")
                    offerTimerValues = Triple(days, hours, minutes)
                } else {
                    println("SubscriptionExpiryWorker: offer already expired (offerStartTime=${SlavePrefs.getOfferStartTime()}, endTime=$endTime)")
                }
            } else {
                println("SubscriptionExpiryWorker: no valid offer days (offerexpdays=${SlavePrefs.offerexpdays}, subsExpTime=${SlavePrefs.iapsubsexptime})")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val deepLink = inputData.getString("key_deep_link") ?: ""

        // Show notification directly
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            val notifyClickIntent = Intent(applicationContext, MapperActivity::class.java)
            notifyClickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            notifyClickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            notifyClickIntent.putExtra("click_type", "deeplink")
            notifyClickIntent.putExtra("click_value", deepLink)

            val requestID = 1192
            val pendingIntent =

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(applicationContext, requestID, notifyClickIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                } else {
                    PendingIntent.getActivity(applicationContext, requestID, notifyClickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            val contentView =
                RemoteViews(applicationContext.packageName, R.layout.custom_notification_text)
            val expandedView = RemoteViews(
                applicationContext.packageName,
                R.layout.custom_notification_subs_expire_expanded
            )
            val smallIconId = R.drawable.status_app_icon

            contentView.setTextViewText(R.id.title, title)
            contentView.setTextViewText(R.id.contentTitle, description)
            expandedView.setTextViewText(R.id.title, title)
            expandedView.setTextViewText(R.id.contentTitle, description)

            // Set countdown values in expanded view
            val (days, hours, minutes) = offerTimerValues ?: Triple(0L, 0L, 0L)
            expandedView.setTextViewText(R.id.tvDays, String.format(Locale.ENGLISH, "%02d", days))
            expandedView.setTextViewText(R.id.tvHours, String.format(Locale.ENGLISH, "%02d", hours))
            expandedView.setTextViewText(R.id.tvMin, String.format(Locale.ENGLISH, "%02d", minutes))

            val notification: Notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel =
                    NotificationChannel(
                        applicationContext.resources.getString(R.string.fcm_defaultSenderId),
                        channelName,
                        importance
                    )
                notificationChannel.description = channelDescription
                notificationManager.createNotificationChannel(notificationChannel)

                notification =
                    Notification.Builder(
                        applicationContext,
                        applicationContext.resources.getString(R.string.fcm_defaultSenderId)
                    )
                        .setContentTitle(title)
                        .setCustomContentView(contentView)
                        .setCustomBigContentView(expandedView).apply {
                            setContentIntent(pendingIntent)
                            setSmallIcon(smallIconId)
                            setOnlyAlertOnce(true)
                        }
                        .build()
            } else {
                val builder = NotificationCompat.Builder(
                    applicationContext,
                    applicationContext.resources.getString(R.string.fcm_defaultSenderId)
                )
                builder.setContentTitle(title)
                builder.setCustomContentView(contentView)
                builder.setCustomBigContentView(expandedView)
                builder.setContentIntent(pendingIntent)
                builder.setSmallIcon(smallIconId)
                builder.setOnlyAlertOnce(true)

                notification = builder.build()
            }
            notification.contentIntent = pendingIntent
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            notificationManager.notify(requestID, notification)
        }

        // Chain the next timer refresh in 1 minute.
        // Refresh only while an offer timer is running.
        if (offerTimerValues != null) {
            val inputData = androidx.work.Data.Builder()
                .putString("key_title", title)
                .putString("key_description", description)
                .putString("key_deep_link", deepLink)
                .build()

            val nextWorkRequest = androidx.work.OneTimeWorkRequestBuilder<SubscriptionExpiryWorker>()
                .setInitialDelay(1, java.util.concurrent.TimeUnit.MINUTES)
                .setInputData(inputData)
                .build()

            androidx.work.WorkManager.getInstance(applicationContext)
                .enqueueUniqueWork(
                    "subscription_expiry_timer_refresh",
                    androidx.work.ExistingWorkPolicy.REPLACE,
                    nextWorkRequest
                )
        }

        return Result.success()
    }
}
