/*
 * Posts a big-picture notification once an image download finishes. onImageDownload looks up the
 * downloaded bitmap under listResponse's image key and builds a PendingIntent to MapperActivity
 * that carries the response's type and redirect value. It then makes sure the channel exists and
 * notifies. context, listResponse, channelId and channelDescription must be set before the
 * callback runs: the lateinit ones throw if left unset, and a missing bitmap means nothing is
 * posted.
 */
package engine.dynamicnotification.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.pnd.adshandler.R
import engine.app.fcm.imageparser.ImageDownloader
import engine.app.ui.MapperActivity
import engine.dynamicnotification.helper.response.NotificationListResponse
import java.util.Random

class RichTypeNotification : ImageDownloader{
    lateinit var context: Context
    var listResponse: NotificationListResponse? = null
    lateinit var channelId: String
    lateinit var channelDescription: String
    override fun onImageDownload(data: MutableMap<String?, Bitmap?>?) {

        // If listResponse or its image is null, the lookup uses a null key, so a bitmap is found
        // only if the map holds one under null.
        val imageData : Bitmap? = data?.get(listResponse?.image)

        if(imageData!= null){
            // A missing heading or sub-heading becomes an empty string, so the notification never
            // gets null text.
            val heading : String = listResponse?.heading ?: ""
            val subHeading : String = listResponse?.sub_heading ?: ""

            val transparentDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.transparent)
            // The !! throws if the resource cannot be loaded. Intrinsic sizes are -1 for drawables
            // without a size, and Bitmap.createBitmap rejects zero or negative dimensions, so each
            // side falls back to 1.
            val width: Int = if (transparentDrawable!!.intrinsicWidth > 0) transparentDrawable.intrinsicWidth else 1
            // Height of the drawable (-1 if it has no intrinsic height)
            val height: Int = if (transparentDrawable.intrinsicHeight > 0) transparentDrawable.intrinsicHeight else 1

            // Create a Bitmap with the same dimensions
            val smallBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Create a Canvas with the dimensions and the bitmap
            // Scale and draw the drawable onto the Canvas
            val canvas = Canvas(smallBitmap)
            // The drawable is stretched over the whole canvas, so the bitmap comes out fully
            // transparent at the drawable's size.
            transparentDrawable.setBounds(0, 0, canvas.width, canvas.height)
            transparentDrawable.draw(canvas)

            // nextInt(90) yields 0..89, so the id is 10..99. The same id is the PendingIntent
            // request code and the notify id, so a repeat replaces an earlier notification and,
            // through FLAG_UPDATE_CURRENT, its extras.
            val id = Random().nextInt(90) + 10
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (manager != null) {

                val clickIntent = Intent(context, MapperActivity::class.java)
                // NEW_TASK is required to start an activity from a non-activity context; with
                // CLEAR_TASK, any existing task of that activity is cleared first.
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Kotlin's toString on null gives the text "null", so these extras are always
                // present even when the response fields are missing.
                clickIntent.putExtra("click_type", listResponse?.type.toString())
                clickIntent.putExtra("click_value", listResponse?.redirect_value.toString())
                // From API 31 a PendingIntent must declare its mutability. On every version,
                // FLAG_UPDATE_CURRENT makes a later intent with the same request code replace the
                // extras.
                val contentIntent: PendingIntent = if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.getActivity(
                        context, id, clickIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getActivity(
                        context, id, clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                // Channels exist only from API 26; creating an existing id again changes only its
                // name and description. The id is the one the notification is posted on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel's id is the fcm_defaultSenderId string, and channelId is passed
                    // as the user-visible channel name.
                    val channel =
                        NotificationChannel(context.resources.getString(R.string.fcm_defaultSenderId), channelId, NotificationManager.IMPORTANCE_DEFAULT)
                    channel.description = channelDescription
                    manager.createNotificationChannel(channel)
                }


                // The builder must use the same channel id that was created above.
                val builder: NotificationCompat.Builder =
                    NotificationCompat.Builder(context, context.resources.getString(R.string.fcm_defaultSenderId))

                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(imageData)
                bigPictureStyle.setBigContentTitle(heading)
                bigPictureStyle.setSummaryText(subHeading)
                // When expanded, the large icon is replaced by the transparent bitmap, so only the
                // big picture shows; collapsed, the downloaded image stays as the large icon.
                bigPictureStyle.bigLargeIcon(smallBitmap)

                builder.setContentTitle(heading)
                    .setContentText(subHeading)
                    .setStyle(bigPictureStyle)
                    .setLargeIcon(imageData)
                    .setContentIntent(contentIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setSmallIcon(R.drawable.status_app_icon)
                val notification: Notification = builder.build()
                // The match is case-insensitive. With "yes", FLAG_NO_CLEAR keeps the notification
                // through clear-all, while AUTO_CANCEL still removes it on tap. The flags are
                // changed on the built Notification, so they must be set before notify.
                if("yes".equals(listResponse?.cancelable,true)){
                    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_NO_CLEAR
                }
                else{
                    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                }
                manager.notify(id, notification)
            }
        }
    }

}
