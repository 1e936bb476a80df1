package com.valtetor.unseen.service;

import com.valtetor.unseen.room.dao.ChatDao;
import com.valtetor.unseen.room.entity.Conversation;
import com.valtetor.unseen.room.repository.Repository;
import com.valtetor.unseen.room.typeconverters.ConversationConverter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import java.util.ArrayList;

/**
 * Stores one new message of service.title. It receives the stored messages (allChats JSON) of that
 * chat: the message is appended and becomes the last one. With no chat of that name the lookup
 * ends in an error, and ChatSaver saves a new chat.
 */
public final class NewChatTask implements Observer<String> {
    public final ChatService service;
    public final String message;

    public NewChatTask(ChatService service, String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String allChats) {
        ArrayList<Conversation> messages = new ConversationConverter().fromJson2(allChats);
        Conversation conversation = new Conversation();
        conversation.setMessage(message);
        conversation.setTime(System.currentTimeMillis());
        conversation.setDeleted(false);
        messages.add(conversation);

        ChatDao dao = Repository.getInstance(service.getApplicationContext()).database.getChatDao();
        dao.updateAllChats(new ConversationConverter().toJson2(messages), service.title);
        dao.updateLastMessage(message, service.title);

        if (service.preferences.sharedPreferences.getBoolean("_new_notification_chat", true)) {
            new CompletableFromAction(new NotificationAction(this, 0))
                    .subscribe(new CallbackCompletableObserver(new EmptyAction()));
        }
    }

    @Override
    public void onError(Throwable e) {
        Observable.create(new ChatSaver(this, message)).subscribe();
    }

    @Override
    public void onComplete() {
    }
}
