/*
 * Posts one reminder notification for a catalog item, then queues the next run of itself. The
 * input data carries the item key and the repeat interval in minutes, as set by
 * SelfNotificationScheduler for the first run and copied forward by each run after it. The worker
 * resolves the item, builds a launch intent that carries deeplink extras, and makes sure the
 * channel exists. It posts only when notifications are permitted, then enqueues the next run under
 * the same unique work name. A failed or skipped post still leads to the requeue.
 */
package engine.app.selfnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.pnd.adshandler.R
import java.util.concurrent.TimeUnit

/**
 * Posts one self-notification immediately and requeues itself at the repeat rate.
 */
class SelfNotificationWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val key = inputData.getString(SelfNotifier.KEY_ITEM)
        // A missing or unknown key falls back to screenLockItem, so some notification is still
        // shown. With a null key, though, the requeue below is skipped and the chain ends.
        val item = SelfNotificationCatalog.items.firstOrNull { it.key == key }
            ?: SelfNotificationCatalog.screenLockItem

        // Opens the app's launcher activity with this item as the deeplink target.
        val clickIntent: Intent? = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)
            ?.apply {
                // The launch intent is null when the package has no launcher activity. In that
                // case the notification is built without a content intent.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("click_type", "deeplink")
                putExtra("click_value", item.key)
            }

        val content = item.content
        // Channels exist only from API 26. Creating a channel with an id that is already
        // registered does not add a second channel, so this is repeated on every run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Reminders",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            applicationContext.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(channel)
        }

        // Below API 33 no runtime permission is needed. Without the grant, posting is skipped, but
        // the requeue still happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                applicationContext,
                "android.permission.POST_NOTIFICATIONS",
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val pendingIntent = clickIntent?.let {
                // Using item.id as the request code keeps each item's PendingIntent separate.
                // FLAG_UPDATE_CURRENT then refreshes the extras of an existing intent.
                PendingIntent.getActivity(
                    applicationContext,
                    item.id,
                    it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            }

            val collapsed = RemoteViews(applicationContext.packageName, R.layout.notif_rich_collapsed)
            collapsed.setTextViewText(R.id.notif_title, content.title)
            collapsed.setTextViewText(R.id.notif_subtext, content.subText)

            val expanded = RemoteViews(applicationContext.packageName, R.layout.notif_rich_expanded)
            expanded.setTextViewText(R.id.notif_title, content.title)
            expanded.setTextViewText(R.id.notif_subtext, content.subText)
            expanded.setImageViewResource(R.id.notif_illustration, content.illustrationRes)
            expanded.setTextViewText(R.id.notif_cta, content.ctaText)

            val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.status_app_icon)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(collapsed)
                .setCustomBigContentView(expanded)
                .setContentTitle(content.title)
                .setContentText(content.subText)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent)
            }

            // Errors from posting are logged and swallowed, so the requeue and the success result
            // still follow.
            try {
                NotificationManagerCompat.from(applicationContext).notify(item.id, builder.build())
            } catch (e: Exception) {
                Log.e("SelfNotifier", "post failed", e)
            }
        }

        // Requeue at the repeat rate carried in the input data.
        val repeatMinutes = inputData.getLong(SelfNotifier.KEY_REPEAT_MINUTES, -1L)
        // The scheduler stores hours times 60, so a 168-hour plan arrives here as 10080 minutes.
        // When the value is absent, the -1 default stops the chain.
        if (repeatMinutes > 0 && key != null) {
            val request = OneTimeWorkRequestBuilder<SelfNotificationWorker>()
                .setInitialDelay(repeatMinutes, TimeUnit.MINUTES)
                .setInputData(
                    workDataOf(
                        SelfNotifier.KEY_ITEM to key,
                        SelfNotifier.KEY_REPEAT_MINUTES to repeatMinutes,
                    )
                )
                .build()
            // This uses the same unique name as scheduleAll, so each item keeps at most one
            // pending run. REPLACE swaps in the new delay.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                SelfNotifier.WORK_PREFIX + key,
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }

        // The worker always reports success, so WorkManager never retries it. Repeats come only
        // from the requeue above.
        return Result.success()
    }

    companion object {
        private const val CHANNEL_ID = "self_reminder_updates"
    }
}
