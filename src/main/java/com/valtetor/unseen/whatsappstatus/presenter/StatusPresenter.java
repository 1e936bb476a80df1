/*
 * Loads the status list off the main thread and hands it to the view. loadStatuses wraps scanTask
 * in an observable that emits a single value and passes that value through mapper. Both run on the
 * io scheduler, and the resulting list is delivered on the Android main thread to
 * StatusPresenter$1. StatusPresenter$1 stores the subscription in disposables and calls
 * view.showStatuses.
 */
package com.valtetor.unseen.whatsappstatus.presenter;

import android.content.Context;

import com.valtetor.unseen.whatsappstatus.contracts.StatusFragmentContracts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

public class StatusPresenter implements StatusFragmentContracts.StatusPresenter {
    /**
     * Collects the subscription of each loadStatuses call, so that disposing it cancels any load
     * still in flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final StatusFragmentContracts.StatusView view;

    public StatusPresenter(StatusFragmentContracts.StatusView view) {
        this.view = view;
    }

    public final void loadStatuses(Context context) {
        a_2 scanTask = new a_2(0);
        // ObservableFromCallable calls scanTask only when subscribed, so nothing runs until the
        // subscribe call below, and each call to loadStatuses runs it again.
        ObservableFromCallable observableFromCallable = new ObservableFromCallable<>(scanTask);
        com.google.android.exoplayer2.source.chunk.a_2 mapper = new com.google.android.exoplayer2.source.chunk.a_2(29);
        ObservableMap observableMap =
                new ObservableMap<>(observableFromCallable, mapper);

        // subscribeOn moves the callable and the map onto a background thread, and observeOn makes
        // showStatuses run on the main thread, where views may be touched.
        observableMap
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatusPresenter$1(this));
    }


}
