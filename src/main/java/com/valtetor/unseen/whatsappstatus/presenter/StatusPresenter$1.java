/*
 * Receives the results of StatusPresenter.loadStatuses on the main thread. onSubscribe adds the
 * subscription to the presenter's disposables so it can be disposed with the others, and each
 * emitted list of files goes straight to the presenter's view.
 */
package com.valtetor.unseen.whatsappstatus.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

class StatusPresenter$1 implements Observer<ArrayList<File>> {
    public final StatusPresenter presenter;

    public StatusPresenter$1(StatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        presenter.disposables.add(disposable);
    }

    @Override
    public final void onNext(ArrayList<File> list) {
        presenter.view.showStatuses(list);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
