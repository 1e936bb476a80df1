/*
 * Posts one scheduled notification when its alarm broadcast arrives, using the notification id
 * carried in the intent. The receiver calls goAsync and loads the stored row for that id from
 * NotificationDatabase on an IO coroutine. It then switches to the main thread to build the
 * notification. "text" rows become a custom RemoteViews notification posted here, while "rich"
 * rows go to RichTypeNotification with an image download through LoadImage. Once a row is found
 * and handled, NotificationUtils.setupNextNotificationAlarm is called, and the pending broadcast
 * result is finished in every outcome.
 */
package engine.dynamicnotification.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.pnd.adshandler.R
import engine.app.fcm.imageparser.LoadImage
import engine.app.server.v2.DataHubConstant
import engine.app.ui.MapperActivity
import engine.dynamicnotification.database.NotificationDatabase
import engine.dynamicnotification.utils.NotificationUtils
import engine.dynamicnotification.utils.RichTypeNotification
import engine.dynamicnotification.utils.TextTypeNotification
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive after onReceive returns so the coroutine can finish
        // its database read. The matching finish call sits in the finally block, so it runs on
        // success, on a missing row and on a caught exception.
        val pendingResult = goAsync()

        // The new scope on Dispatchers.IO keeps the database lookup off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // -1 is the fallback when the intent lacks the extra; such a broadcast does
                // nothing but finish, and no next alarm is set up.
                val notificationId = intent.getIntExtra("notification_id", -1)
                Log.d("NotificationAlarmReceiver", "onReceive: notificationId $notificationId")

                if (notificationId != -1) {
                    // 1. Retrieve full notification data from the database
                    val notificationDao = NotificationDatabase.getInstance(context).notificationDao()
                    val notificationToShow = notificationDao.getNotificationById(notificationId)

                    if (notificationToShow != null) {
                        Log.d("NotificationAlarmReceiver", "onReceive: ${notificationToShow.noti_type}")

                        // 2. Switch to Main thread for showing notification
                        withContext(Dispatchers.Main) {
                            // Only the noti_type values "text" and "rich" show anything; any other
                            // value falls through silently, yet the next alarm is still set up
                            // afterwards.
                            when (notificationToShow.noti_type){
                                "text"->{
                                    TextTypeNotification().context = context
                                    val channelId = DataHubConstant(context).notificationChannelName()
                                    val channelDescription = channelId + "  Notification"
                                    // Serves as both the PendingIntent request code and the
                                    // notification id. nextInt(90) yields 0..89, so the id lies in
                                    // 10..99; for example 0 gives 10 and 89 gives 99. Posting
                                    // under an id that is already showing replaces that
                                    // notification.
                                    val requestId = Random().nextInt(90) + 10
                                    // If the service is unavailable, nothing is posted for a text
                                    // row, but the next alarm is still set up.
                                    val notificationManager =
                                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                                    if (notificationManager != null) {
                                        // FLAG_ACTIVITY_NEW_TASK is required because the activity
                                        // is started from a receiver context rather than an
                                        // activity, and CLEAR_TASK clears any existing task first.
                                        // The row's type and redirect_value travel as the
                                        // click_type and click_value extras.
                                        val clickIntent = Intent(context, MapperActivity::class.java)
                                        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        clickIntent.putExtra("click_type", notificationToShow.type)
                                        clickIntent.putExtra("click_value", notificationToShow.redirect_value)
                                        // From API 31 a PendingIntent must state its mutability
                                        // explicitly. On every version FLAG_UPDATE_CURRENT refreshes
                                        // the extras of a matching earlier intent.
                                        val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
                                            PendingIntent.getActivity(context, requestId, clickIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                        } else {
                                            PendingIntent.getActivity(context, requestId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                                        }

                                        // The collapsed and expanded views use the same layout and
                                        // get the same heading, sub-heading and optional button.
                                        // The button is filled only when button_text is non-empty.
                                        // Color.parseColor throws on a malformed
                                        // button_text_color, which the outer catch logs, so
                                        // nothing is posted and no next alarm is set up.
                                        val contentView = RemoteViews(context.packageName, R.layout.custom_notification_text)
                                        contentView.setTextViewText(R.id.title, notificationToShow.heading)
                                        contentView.setTextViewText(R.id.contentTitle, notificationToShow.sub_heading)
                                        if (!notificationToShow.button_text.isNullOrEmpty()) {
                                            contentView.setTextViewText(R.id.button, notificationToShow.button_text)
                                            contentView.setTextColor(R.id.button, Color.parseColor(notificationToShow.button_text_color))
                                        }

                                        val bigContentView = RemoteViews(context.packageName, R.layout.custom_notification_text)
                                        bigContentView.setTextViewText(R.id.title, notificationToShow.heading)
                                        bigContentView.setTextViewText(R.id.contentTitle, notificationToShow.sub_heading)
                                        if (!notificationToShow.button_text.isNullOrEmpty()) {
                                            bigContentView.setTextViewText(R.id.button, notificationToShow.button_text)
                                            bigContentView.setTextColor(R.id.button, Color.parseColor(notificationToShow.button_text_color))
                                        }

                                        val notification: Notification
                                        // Channels exist from API 26; below that the compat
                                        // builder is used and its channel id argument has no
                                        // effect.
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            // Created under the id the notification is posted
                                            // on; the app's label names it.
                                            val channel = NotificationChannel(
                                                context.resources.getString(R.string.fcm_defaultSenderId),
                                                channelId,
                                                NotificationManager.IMPORTANCE_DEFAULT
                                            )
                                            // Calling createNotificationChannel again with the
                                            // same id keeps the existing channel and only updates
                                            // its name and description, so each alarm can repeat
                                            // it.
                                            channel.description = channelDescription
                                            notificationManager.createNotificationChannel(channel)
                                            val builder = Notification.Builder(
                                                context,
                                                context.resources.getString(R.string.fcm_defaultSenderId)
                                            ).setContentTitle(notificationToShow.heading)
                                                .setCustomContentView(contentView)
                                                .setCustomBigContentView(bigContentView)
                                            builder.setContentIntent(pendingIntent)
                                            builder.setSmallIcon(R.drawable.status_app_icon)
                                            notification = builder.build()
                                        } else {
                                            val builder = NotificationCompat.Builder(
                                                context,
                                                context.resources.getString(R.string.fcm_defaultSenderId)
                                            )
                                            builder.setContentTitle(notificationToShow.heading)
                                            builder.setCustomContentView(contentView)
                                            builder.setCustomBigContentView(bigContentView)
                                            builder.setContentIntent(pendingIntent)
                                            builder.setSmallIcon(R.drawable.status_app_icon)
                                            notification = builder.build()
                                        }
                                        notification.contentIntent = pendingIntent
                                        // A "yes" value, in any case, adds FLAG_NO_CLEAR on top of
                                        // FLAG_AUTO_CANCEL, so clear-all leaves the notification
                                        // while a tap still removes it. Any other value gives only
                                        // FLAG_AUTO_CANCEL.
                                        if (notificationToShow.cancelable.equals("yes", ignoreCase = true)) {
                                            notification.flags = notification.flags or
                                                    (Notification.FLAG_AUTO_CANCEL or Notification.FLAG_NO_CLEAR)
                                        } else {
                                            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                                        }
                                        notificationManager.notify(requestId, notification)
                                    }
                                }
                                "rich"->{
                                    // The rich path only configures a RichTypeNotification with
                                    // the channel name, description and row. It then starts
                                    // LoadImage for the row's image, passing that object as the
                                    // third argument; nothing is posted directly here.
                                    with(RichTypeNotification()){
                                        this.context = context
                                        this.channelId = DataHubConstant(context).notificationChannelName()
                                        this.channelDescription = this.channelId + "  Notification"
                                        this.listResponse = notificationToShow
                                        val image = notificationToShow.image
                                        LoadImage(context,
                                            image,this).startDownload()
                                    }
                                }
                            }
                        }

                        // 3. Set up the next alarm
                        NotificationUtils.setupNextNotificationAlarm(context)

                    } else {
                        // Reached when no stored row has this id; this branch also skips setting
                        // up the next alarm.
                        Log.e("NotificationAlarmReceiver", "Notification data is null in onReceive!")
                    }

                }
            } catch (e: Exception) {
                // Any exception from the lookup or from building the notification ends up here,
                // including one thrown inside the main-thread block, and the next-alarm setup is
                // skipped.
                Log.e("NotificationAlarmReceiver", "Error in async operation: ${e.message}", e)
            } finally {
                pendingResult.finish() // Call finish when the async operation is done
            }
        }
    }
}
