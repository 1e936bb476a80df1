package com.valtetor.unseen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.room.entity.Chat;
import com.valtetor.unseen.room.entity.Conversation;
import com.valtetor.unseen.room.repository.Repository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ConversationPresenterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final ExecutorService db = Executors.newSingleThreadExecutor();

    // saveChat writes only into an open database; the app's screens and listener query it first.
    @Before
    public void openDatabase() throws Exception {
        await(() -> Repository.getInstance(context).database.getChatDao().getAllChats().isEmpty());
    }

    @After
    public void closeDatabase() {
        db.shutdown();
        Repository.instance.database.close();
        Repository.instance = null;
    }

    @Test
    public void conversationShowsTheChatsMessages() throws Exception {
        Repository.getInstance(context).saveChat(chat("Alice", "Hi", "Lunch today?"));
        await(() -> Repository.getInstance(context).database.getChatDao().getChat("Alice") != null);
        List<ArrayList> shown = new ArrayList<>();
        ConversationPresenter presenter = new ConversationPresenter(shown::add);
        presenter.context = context;

        presenter.loadConversation("Alice");
        await(() -> !shown.isEmpty());
        List<Conversation> messages = shown.get(0);
        assertEquals(2, messages.size());
        assertEquals("Hi", messages.get(0).getMessage());
        assertEquals("Lunch today?", messages.get(1).getMessage());
    }

    @Test
    public void deleteRemovesOnlyThatChat() throws Exception {
        Repository repository = Repository.getInstance(context);
        repository.saveChat(chat("Alice", "Hi"));
        repository.saveChat(chat("Bob", "Hello"));
        await(() -> repository.database.getChatDao().getAllChats().size() == 2);

        repository.deleteChat("Alice");
        await(() -> repository.database.getChatDao().getAllChats().size() == 1);
        List<Chat> left = db.submit(() -> (List<Chat>) repository.database.getChatDao().getAllChats()).get();
        assertEquals("Bob", left.get(0).getName());
        assertTrue(db.submit(() -> repository.database.getChatDao().getChat("Alice") == null).get());
    }

    private static Chat chat(String name, String... texts) {
        Chat chat = new Chat();
        chat.setName(name);
        ArrayList<Conversation> messages = new ArrayList<>();
        for (String text : texts) {
            Conversation message = new Conversation();
            message.setMessage(text);
            message.setTime(System.currentTimeMillis());
            messages.add(message);
        }
        chat.setAllMessages(messages);
        chat.setLastMessage(texts[texts.length - 1]);
        chat.setTime(System.currentTimeMillis());
        return chat;
    }

    // Room refuses the main (test) thread, so each check runs on a worker until it holds.
    private void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (db.submit(check).get()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
