/*
 * Loads the conversation for one mobile number from the repository on the io scheduler. It
 * delivers the result on the main thread to an observer that passes the messages to the view.
 */
package com.valtetor.unseen.presenter;

import android.content.Context;

import com.valtetor.unseen.contracts.ConversationContracts;
import com.valtetor.unseen.room.repository.ChatQueryCallable;
import com.valtetor.unseen.room.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConversationPresenter implements ConversationContracts.Presenter{
    public final ConversationContracts.View view;
    /**
     * The caller must assign this before loadConversation, which passes it to
     * Repository.getInstance.
     */
    public Context context;
    /**
     * Holds only the latest subscription; each load overwrites it.
     */
    public Disposable disposable;

    public ConversationPresenter(ConversationContracts.View view) {
        this.view = view;
    }

    public void loadConversation(String mobileNumber) {
        Repository repository = Repository.getInstance(context);
        Observable.fromCallable(new ChatQueryCallable(repository, mobileNumber, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConversationPresenter$1(this));
    }

}
