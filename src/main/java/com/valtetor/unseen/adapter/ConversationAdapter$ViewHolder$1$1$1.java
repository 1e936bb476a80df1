/*
 * SingleObserver for one list of Conversation results. RxJava calls onSubscribe first and then
 * exactly one of onSuccess or onError.
 */
package com.valtetor.unseen.adapter;

import com.valtetor.unseen.room.entity.Conversation;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

class ConversationAdapter$ViewHolder$1$1$1 implements SingleObserver<List<Conversation>> {
    ConversationAdapter$ViewHolder$1$1$1() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * An error is dropped here with no log or message.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSuccess(List<Conversation> list) {
        // Unsupported: always fails.
        throw null;
    }
}
