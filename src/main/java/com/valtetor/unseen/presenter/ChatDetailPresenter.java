/*
 * Deprecated presenter for chat details. It holds its view and, when loading, makes sure the
 * deprecated repository singleton exists before taking the computation scheduler.
 */
package com.valtetor.unseen.presenter;

import android.content.Context;

import com.valtetor.unseen.contracts.ChatDetailContracts;
import com.rennelia.whatsdelete.roomdeprecated.repository.RepositoryDeprecated;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class ChatDetailPresenter implements ChatDetailContracts.Presenter{
    public final ChatDetailContracts.View view;

    public ChatDetailPresenter(ChatDetailContracts.View view) {
        this.view = view;
    }

    public void loadDetails(Context context) {
        // Creates the shared repository only when none exists; later calls reuse that instance.
        if(RepositoryDeprecated.instance == null){
            RepositoryDeprecated.instance = new RepositoryDeprecated();
        }
        Scheduler scheduler = Schedulers.computation();
        // always throws a NullPointerException
        throw null;
    }
}
