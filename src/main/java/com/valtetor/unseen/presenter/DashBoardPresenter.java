/*
 * Deprecated presenter that loads user messages for the dashboard. A LogoutHandler built on the
 * context is the emitting source and is followed by a mapping step. The work runs on io, and
 * results reach DashBoardPresenter$1 on the main thread.
 */
package com.valtetor.unseen.presenter;

import app.logout.LogoutHandler;

import android.content.Context;

import com.valtetor.unseen.contracts.DashBoardContracts;

import com.google.android.exoplayer2.source.chunk.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class DashBoardPresenter implements DashBoardContracts.Presenter {
    public final DashBoardContracts.View view;
    /**
     * Set by the observer's onSubscribe and disposed by that observer on completion.
     */
    public Disposable disposable;
    public DashBoardPresenter(DashBoardContracts.View view) {
        this.view = view;
    }

    public void loadUserMessages(Context context) {
        // Passed straight to Observable.create, so this handler must implement
        // ObservableOnSubscribe.
        LogoutHandler preferences = new LogoutHandler(context);
        Observable.create(preferences)
                .map(new a_2(23))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DashBoardPresenter$1(this));

    }
}
