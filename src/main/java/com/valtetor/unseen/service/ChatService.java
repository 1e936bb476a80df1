package com.valtetor.unseen.service;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.valtetor.unseen.room.repository.ChatQueryCallable;
import com.valtetor.unseen.room.repository.Repository;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

/**
 * The notification listener of chat recovery. Each message notification of the messenger is
 * stored in the sender's chat (NewChatTask), and a deletion notice marks the chat's last message
 * deleted (DeletedChatTask). Notifications are handled one at a time on one background thread,
 * where title and largeIcon hold the sender of the one being handled.
 */
public class ChatService extends NotificationListenerService {
    public static final String MESSENGER_PACKAGE = "com.whatsapp";
    /**
     * The text the messenger shows in place of a message its sender deleted.
     */
    public static final String DELETED_MESSAGE = "This message was deleted";

    public String title;
    public Bitmap largeIcon;
    public MediaPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new MediaPreferences(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        // A group summary ("5 new messages") carries no message of its own.
        if (!MESSENGER_PACKAGE.equals(sbn.getPackageName()) || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        // The chat recovery switch of the settings.
        if (!preferences.sharedPreferences.getBoolean("_chat_delete", true)) {
            return;
        }
        CharSequence sender = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        if (sender == null || text == null) {
            return;
        }
        Icon icon = notification.getLargeIcon();
        Schedulers.single().scheduleDirect(() -> handleMessage(sender.toString(), text.toString(), icon));
    }

    /**
     * Looks up the sender's stored messages; the task extends the chat, or (for a new sender, whose
     * lookup answers null, which RxJava reports as an error) saves a new one.
     */
    public void handleMessage(String sender, String text, Icon icon) {
        title = sender;
        largeIcon = null;
        if (icon != null) {
            Drawable drawable = icon.loadDrawable(this);
            if (drawable instanceof BitmapDrawable) {
                largeIcon = ((BitmapDrawable) drawable).getBitmap();
            }
        }
        Observer<String> task = DELETED_MESSAGE.equals(text) ? new DeletedChatTask(this) : new NewChatTask(this, text);
        Observable.<String>fromCallable(new ChatQueryCallable(Repository.getInstance(getApplicationContext()), sender, 1))
                .subscribe(task);
    }

    /**
     * The sender's picture as PNG bytes, for the chat's dp column.
     */
    public static byte[] toPngBytes(ChatService service, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
