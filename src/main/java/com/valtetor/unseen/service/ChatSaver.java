/*
 * Saves one incoming message as a new chat and, when the setting allows, posts a new-message
 * notification. subscribe builds a one-message Conversation list and wraps it in a Chat named
 * after the service title, with a PNG icon when one exists. It stores the chat through the
 * Repository singleton, then schedules NotificationAction kind 1 and completes the emitter.
 */
package com.valtetor.unseen.service;

import android.graphics.Bitmap;

import com.valtetor.unseen.room.entity.Chat;
import com.valtetor.unseen.room.entity.Conversation;
import com.valtetor.unseen.room.repository.Repository;

import io.reactivex.Completable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public final class ChatSaver implements ObservableOnSubscribe {
    public final NewChatTask task;
    public final String message;

    public ChatSaver(NewChatTask task,String message){
        this.task = task;
        this.message = message;
    }

    @Override
    public void subscribe(ObservableEmitter e) {
        // The chat starts with exactly this one message, which is also stored as its last message.
        ArrayList<Conversation> chatMsgs = new ArrayList<>();

        Conversation conversation = new Conversation();
        conversation.setMessage(message);
        // The conversation time and the chat time are read separately, so they can differ by a few
        // milliseconds.
        conversation.setTime(System.currentTimeMillis());
        conversation.setDeleted(false);
        chatMsgs.add(conversation);

        Chat chat = new Chat();
        chat.setName(task.service.title);
        chat.setAllMessages(chatMsgs);
        chat.setLastMessage(message);
        chat.setTime(System.currentTimeMillis());

        Bitmap largeIcon = task.service.largeIcon;
        // The icon is stored only when the service holds one; otherwise the chat's picture stays
        // unset.
        if(largeIcon != null)
            chat.setDp(ChatService.toPngBytes(task.service,largeIcon));

        Repository.getInstance(task.service.getApplicationContext()).saveChat(chat);

        // The setting defaults to true, so a missing preference still shows the notification.
        if(task.service.preferences.sharedPreferences.getBoolean("_new_notification_chat",true)){
            // show the new message notification off the calling thread
            NotificationAction action = new NotificationAction(task, 1);
            Completable completable = new CompletableFromAction(action)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // EmptyAction receives the completion. onComplete below fires right after scheduling
            // and does not wait for the notification.
            completable.subscribe(new CallbackCompletableObserver(new EmptyAction()));
        }
        e.onComplete();
    }
}
