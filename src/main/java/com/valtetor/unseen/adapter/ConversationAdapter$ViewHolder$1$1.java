/*
 * Observer of a stream of Strings whose subscription, completion and error callbacks all return
 * without acting.
 */
package com.valtetor.unseen.adapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ConversationAdapter$ViewHolder$1$1 implements Observer<String> {

    ConversationAdapter$ViewHolder$1$1() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {

    }

    /**
     * An error ends the stream with no log or message.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(String str) {
        // Unsupported: always fails.
        throw null;
    }
}
