/*
 * Presents the chat list and a new-media indicator. attach stores the context, opens media
 * preferences and starts loading chats. Both loads run on the io scheduler and deliver on the main
 * thread to observers that register their subscriptions in a shared composite and pass results on.
 * loadChats does nothing until attach has set a context.
 */
package com.valtetor.unseen.presenter;

import app.adapter.CallbackAdapter;

import android.content.Context;

import com.valtetor.unseen.contracts.ChatContracts;
import com.valtetor.unseen.room.repository.ChatQueryCallable;
import com.valtetor.unseen.room.repository.Repository;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import com.google.android.exoplayer2.source.chunk.a_2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenter implements ChatContracts.ChatPresenter {

    public final ChatContracts.ChatView view;
    /**
     * Holds the subscriptions that both observers register in onSubscribe.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Context context;

    public ChatPresenter(ChatContracts.ChatView view) {
        this.view = view;
    }

    /**
     * The media observer also creates this if it is still null when a list arrives.
     */
    public MediaPreferences mediaPreferences;

    public void attach(Context context) {
        this.context = context;
        mediaPreferences = new MediaPreferences(context);
        loadChats();
    }

    /**
     * Loads the media and shows the red dot when there is more of it than last time.
     */
    public void loadMedia() {
        // Builds the adapter with this presenter and casts it to ObservableOnSubscribe; emitted
        // lists go to ChatPresenter$2.
        Observable.create((ObservableOnSubscribe) new CallbackAdapter(this, 20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatPresenter$2(this));
    }

    /**
     * Load all chats
     */
    public void loadChats(){
        // Covers calls made before attach: with no context, no repository can be obtained, so
        // nothing loads.
        if (context != null) {
            Repository repository = Repository.getInstance(context);
            // The query runs on the io thread, while the mapping step runs on the main thread
            // because it comes after observeOn.
            Observable.fromCallable(new ChatQueryCallable(repository, null, 7))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new a_2(22))
                    .subscribe(new ChatPresenter$1(this));
        }
    }

}
