/*
 * Builds and posts one of three custom-layout reminder notifications picked by a type string, and
 * logs an analytics event for it. The function starts from the delete-reminder values and lets the
 * when block overwrite them for the status, delete or no-crop type. It then uses the chosen
 * channel id, request code, action and notification id in a fixed order: register the channel on
 * Android O and later, build the launch intent and PendingIntent, fill both RemoteViews, build the
 * notification, log the event and post it.
 */
package com.valtetor.unseen.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.valtetor.unseen.R
import com.valtetor.unseen.activity.SplashActivity

import engine.app.analytics.logFirebaseEvent
import engine.app.selfnotification.ReminderNotificationUtils
import app.notifications.NotificationFactory

fun showReminderNotification(
    context: Context,
    notificationType: String
) {

    Log.d("TAG", "schedulePermissionReminder44545555: 003")

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // ------------------ DEFAULT VALUES ------------------
    var title = context.getString(R.string.wa_delete_noti_title)
    var subtitle = context.getString(R.string.wa_delete_noti_sub_title)
    var expandedTitle = context.getString(R.string.wa_delete_noti_title)
    var expandedSubTitle = context.getString(R.string.wa_delete_noti_sub_title)
    var btnText = context.getString(R.string.view_now)

    var iconRes = R.drawable.wa_delete_noti_icon
    var channelId = "Wa Delete Channel"
    var requestCode = 10
    var firebaseEventName = "FIREBASE_INAPP_NOTIFICATION_FIRE_WA_DELETE"
    // The delete branch and the else branch never change this 117, so an unknown type posts under
    // the delete reminder's id and replaces it.
    var notificationId = 117
    // This is declared without a value, and Kotlin requires every branch of the when below to
    // assign it, which is why the else branch sets it.
    val action: String

    // ------------------ NOTIFICATION CONFIG ------------------
    when (notificationType) {

        "WA_STATUS_NOTI_TYPE" -> {
            title = context.getString(R.string.wa_status_noti_title)
            subtitle = context.getString(R.string.wa_status_noti_sub_title)
            expandedTitle = context.getString(R.string.wa_status_noti_title)
            expandedSubTitle = context.getString(R.string.wa_status_noti_sub_title)
            btnText = context.getString(R.string.download_now)

            iconRes = R.drawable.wa_status_noti_icon
            channelId = "Wa Status Channel"
            requestCode = 11
            firebaseEventName = "FIREBASE_INAPP_NOTIFICATION_FIRE_WA_STATUS"
            notificationId = 118
            action = "ACTION_NOTIFICATION_CLICK_WA_STATUS"
        }

        "WA_DELETE_NOTI_TYPE" -> {
            title = context.getString(R.string.wa_delete_noti_title)
            subtitle = context.getString(R.string.wa_delete_noti_sub_title)
            expandedTitle = context.getString(R.string.wa_delete_noti_title)
            expandedSubTitle = context.getString(R.string.wa_delete_noti_sub_title)
            btnText = context.getString(R.string.view_now)

            iconRes = R.drawable.wa_delete_noti_icon
            channelId = "Wa Delete Channel"
            requestCode = 10
            firebaseEventName = "FIREBASE_INAPP_NOTIFICATION_FIRE_WA_DELETE"
            action = "ACTION_NOTIFICATION_CLICK_WA_DELETE"
        }

        "WA_NO_CROP_NOTI_TYPE" -> {
            title = context.getString(R.string.wa_nocrop_noti_title)
            subtitle = context.getString(R.string.wa_nocrop_noti_sub_title)
            expandedTitle = context.getString(R.string.wa_nocrop_noti_title)
            expandedSubTitle = context.getString(R.string.wa_nocrop_noti_sub_title)
            btnText = context.getString(R.string.edit_now)

            iconRes = R.drawable.wa_no_crop_noti_icon
            channelId = "Wa No Crop Channel"
            requestCode = 12
            firebaseEventName = "FIREBASE_INAPP_NOTIFICATION_FIRE_WA_NO_CROP"
            notificationId = 119
            action = "ACTION_NOTIFICATION_CLICK_WA_NO_CROP"
        }

        // Unknown types fall back to the delete reminder
        else -> {
            // For example, type "FOO" keeps the delete texts, "Wa Delete Channel", request code 10
            // and id 117, so a tap sends click_value WA_DELETE_NOTI.
            action = "ACTION_NOTIFICATION_CLICK_WA_DELETE"
        }
    }

    // ------------------ CHANNEL CREATION ------------------
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // From API 26 a notification must belong to a registered channel, so the channel is
        // configured and created before the builder uses channelId.
        val channel: NotificationChannel =
            NotificationFactory.createDefaultChannel(channelId)

        ReminderNotificationUtils.silenceChannel(channel)
        ReminderNotificationUtils.enableChannelVibration(channel)
        ReminderNotificationUtils.showOnLockscreen(channel)

        notificationManager.createNotificationChannel(channel)
    }

    // ------------------ REMOTE VIEWS ------------------
    val collapsedView =
        RemoteViews(context.packageName, R.layout.layout_notification_collapsed)

    val expandedView =
        RemoteViews(context.packageName, R.layout.layout_notification_expanded)

    // ------------------ PENDING INTENT ------------------
    val intent = Intent(context, SplashActivity::class.java).apply {
        // Inside apply, the bare name resolves to the local val rather than the Intent property,
        // so this copies the chosen action onto the intent.
        this.action = action
        putExtra("click_type", "deeplink")

        // Every action set above matches one branch, so click_value is always added.
        when (action) {
            "ACTION_NOTIFICATION_CLICK_WA_STATUS" ->
                putExtra("click_value", "WA_STATUS_NOTI")

            "ACTION_NOTIFICATION_CLICK_WA_DELETE" ->
                putExtra("click_value", "WA_DELETE_NOTI")

            "ACTION_NOTIFICATION_CLICK_WA_NO_CROP" ->
                putExtra("click_value", "WA_NO_CROP_NOTI")
        }

        // NEW_TASK lets a non-activity context such as a worker start the activity, and CLEAR_TASK
        // clears the existing task so SplashActivity becomes its root.
        addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    // Distinct request codes (10, 11, 12) keep each type's PendingIntent apart. CANCEL_CURRENT
    // drops an earlier one with the same code so new extras apply, and IMMUTABLE provides the
    // mutability flag Android 12 requires.
    val pendingIntent = PendingIntent.getActivity(
        context,
        requestCode,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
    )

    // ------------------ SET DATA ON VIEWS ------------------
    collapsedView.setTextViewText(R.id.txt_title, title)
    collapsedView.setTextViewText(R.id.txt_subtitle, subtitle)

    // Only the expanded view gets the icon and the button text, and both layouts share the same
    // view ids.
    expandedView.setTextViewText(R.id.txt_title, expandedTitle)
    expandedView.setTextViewText(R.id.txt_subtitle, expandedSubTitle)
    expandedView.setImageViewResource(R.id.iv_status, iconRes)
    expandedView.setTextViewText(R.id.btn_positive, btnText)

    // ------------------ BUILD NOTIFICATION ------------------
    val notification =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(app.pnd.adshandler.R.drawable.status_app_icon)
            .setAutoCancel(true)
            .setCustomContentView(collapsedView)
            .setCustomBigContentView(expandedView)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .build()

    // ------------------ FIREBASE EVENT ------------------
    context.logFirebaseEvent(firebaseEventName)

    // ------------------ SHOW NOTIFICATION ------------------
    notificationManager.notify(notificationId, notification)
}
