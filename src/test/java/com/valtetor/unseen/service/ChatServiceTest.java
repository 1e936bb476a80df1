package com.valtetor.unseen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.R;
import com.valtetor.unseen.room.entity.Chat;
import com.valtetor.unseen.room.entity.Conversation;
import com.valtetor.unseen.room.repository.ChatTask;
import com.valtetor.unseen.room.repository.Repository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final ExecutorService db = Executors.newSingleThreadExecutor();
    private ChatService service;

    @Before
    public void startListener() {
        service = Robolectric.buildService(ChatService.class).create().get();
    }

    @After
    public void closeDatabase() {
        db.shutdown();
        if (Repository.instance != null) {
            Repository.instance.database.close();
            Repository.instance = null;
        }
    }

    @Test
    public void messagesOfASenderBuildOneChat() throws Exception {
        long before = System.currentTimeMillis();
        post("com.whatsapp", "Alice", "Hi there", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Chat chat = await(() -> Repository.getInstance(context).database.getChatDao().getChat("Alice"), c -> true);
        assertEquals("Hi there", chat.getLastMessage());
        assertTrue(chat.getTime() >= before && chat.getTime() <= System.currentTimeMillis());
        assertEquals(1, chat.getAllMessages().size());
        assertTrue(chat.getDp().length > 0);

        post("com.whatsapp", "Alice", "See you at six", null);
        chat = await(() -> Repository.getInstance(context).database.getChatDao().getChat("Alice"), c -> c.getAllMessages().size() == 2 && "See you at six".equals(c.getLastMessage()));
        assertEquals("Hi there", chat.getAllMessages().get(0).getMessage());
        await(() -> allChats(), chats -> chats.size() == 1);
        await(() -> notificationTitles(), t -> t.contains(context.getString(R.string.has_new_msg) + " Alice"));
    }

    @Test
    public void deletionNoticeMarksTheLastMessageDeleted() throws Exception {
        post("com.whatsapp", "Bob", "Hello", null);
        await(() -> Repository.getInstance(context).database.getChatDao().getChat("Bob"), c -> true);
        post("com.whatsapp", "Bob", "Meet at the station", null);
        await(() -> Repository.getInstance(context).database.getChatDao().getChat("Bob"), c -> c.getAllMessages().size() == 2);
        post("com.whatsapp", "Bob", ChatService.DELETED_MESSAGE, null);
        Chat chat = await(() -> Repository.getInstance(context).database.getChatDao().getChat("Bob"),
                c -> ChatService.DELETED_MESSAGE.equals(c.getLastMessage()) && c.getAllMessages().get(1).isDeleted());
        List<Conversation> messages = chat.getAllMessages();
        assertEquals(2, messages.size());
        assertFalse(messages.get(0).isDeleted());
        assertEquals("Meet at the station", messages.get(1).getMessage());
        await(() -> notificationTitles(), t -> t.contains("Bob " + context.getString(R.string.has_deleted_msg)));
    }

    @Test
    public void otherNotificationsStoreNothing() throws Exception {
        post("com.example.mail", "Carol", "Invoice", null);
        Notification summary = new Notification.Builder(context, "chats").setSmallIcon(R.drawable.ticker)
                .setContentTitle("Messenger").setContentText("3 new messages").setGroup("chats").setGroupSummary(true).build();
        service.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 2, null, 0, 0, summary,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        post("com.whatsapp", "Dave", ChatService.DELETED_MESSAGE, null);
        service.preferences.editor.putBoolean("_chat_delete", false).commit();
        post("com.whatsapp", "Erin", "Recovery is off", null);
        service.preferences.editor.putBoolean("_chat_delete", true).commit();
        post("com.whatsapp", "Frank", "Recovery is on", null);
        List<Chat> chats = await(() -> allChats(), c -> c.size() == 1);
        assertEquals("Frank", chats.get(0).getName());
    }

    @Test
    public void aSaveBeforeAnyReadIsStored() throws Exception {
        Chat chat = new Chat();
        chat.setName("Grace");
        chat.setLastMessage("First words");
        // saveChat's task, run before anything has opened the lazily built database
        Repository repository = Repository.getInstance(context);
        db.submit(() -> new ChatTask(repository, chat, 1).run()).get();
        Chat stored = await(() -> repository.database.getChatDao().getChat("Grace"), c -> true);
        assertEquals("First words", stored.getLastMessage());
    }

    private void post(String packageName, String sender, String text, Bitmap picture) {
        Notification.Builder builder = new Notification.Builder(context, "chats").setSmallIcon(R.drawable.ticker)
                .setContentTitle(sender).setContentText(text);
        if (picture != null) {
            builder.setLargeIcon(picture);
        }
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0, builder.build(),
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    private List<Chat> allChats() {
        return (List<Chat>) Repository.getInstance(context).database.getChatDao().getAllChats();
    }

    private List<String> notificationTitles() {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    // Room refuses the main (test) thread, so each look-up runs on a worker until it holds.
    private <T> T await(Callable<T> query, Predicate<T> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = db.submit(query).get();
            if (value != null && done.test(value)) {
                return value;
            }
            Thread.sleep(25);
        }
        fail("timed out");
        return null;
    }
}
