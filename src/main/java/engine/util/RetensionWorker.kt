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

class RetensionWorker(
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

        val title = inputData.getString("key_title_Retension") ?: ""
        val description = inputData.getString("key_description") ?: ""
        if (Slave.hasPurchased(applicationContext)) {
            return Result.success()
        }

        val offerSelected = Slave.isOfferAvailable()
        if (offerSelected && !Slave.hasPurchased(applicationContext)) {

            if (SlavePrefs.iap_retention_days_toggle != null && !SlavePrefs.iap_retention_days_toggle.equals("false")) {
                SlavePrefs.setShowRetensionNotification(true)
            }
        }

        // Log offer remaining time
        try {
            val offerDaysStr = SlavePrefs.iap_retention_days
            val offerDays = Slave.iapbillingStringToIntegerCount(offerDaysStr)
            if (offerDays > 0 && offerDays <= 60) {
                if (SlavePrefs.getRetentionOfferStartTime() == 0L) {
                    SlavePrefs.setRetentionOfferStartTime(System.currentTimeMillis())
                }
                val endTime = SlavePrefs.getRetentionOfferStartTime() + (offerDays * 24L * 60 * 60 * 1000)
                val remainingMs = endTime - System.currentTimeMillis()
                if (remainingMs > 0) {
                    val days = remainingMs / (24L * 60 * 60 * 1000)
                    val hours = (remainingMs % (24L * 60 * 60 * 1000)) / (60 * 60 * 1000)
                    val minutes = (remainingMs % (60 * 60 * 1000)) / (60 * 1000)
                    println("RetensionWorker: remaining ${days}D:${hours}H:${minutes}M (offerDays=$offerDays)")
                } else {
                    println("RetensionWorker: offer already expired (retentionOfferStartTime=${SlavePrefs.getRetentionOfferStartTime()}, endTime=$endTime)")
                }
            } else {
                println("RetensionWorker: no valid retention days (retentionDays=${SlavePrefs.iap_retention_days})")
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

            val requestID = 1191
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
                R.layout.custom_notification_text_expanded
            )
            val smallIconId = R.drawable.status_app_icon

            contentView.setTextViewText(R.id.title, title)
            contentView.setTextViewText(R.id.contentTitle, description)
            expandedView.setTextViewText(R.id.title, title)
            expandedView.setTextViewText(R.id.contentTitle, description)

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

        return Result.success()
    }
}
