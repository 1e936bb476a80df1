package com.valtetor.unseen.service;

import com.valtetor.unseen.room.entity.Conversation;
import com.valtetor.unseen.room.repository.Repository;
import com.valtetor.unseen.room.typeconverters.ConversationConverter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import java.util.ArrayList;

/**
 * Handles a deletion notice of application.title. It receives that chat's stored messages: the
 * last one is flagged deleted and the chat's last message becomes the notice. A sender with no
 * stored chat (the lookup ends in an error) is ignored.
 */
public final class DeletedChatTask implements Observer<String> {
    public final ChatService application;

    public DeletedChatTask(ChatService application) {
        this.application = application;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String allChats) {
        Repository repository = Repository.getInstance(application.getApplicationContext());
        ArrayList<Conversation> messages = new ConversationConverter().fromJson2(allChats);
        if (!messages.isEmpty()) {
            messages.get(messages.size() - 1).setDeleted(true);
            repository.database.getChatDao().updateAllChats(new ConversationConverter().toJson2(messages), application.title);
        }
        repository.markMessageDeleted(application.title);

        if (application.preferences.sharedPreferences.getBoolean("_delete_notification_chat", true)) {
            new CompletableFromAction(new NotificationAction(this, 2))
                    .subscribe(new CallbackCompletableObserver(new EmptyAction()));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
