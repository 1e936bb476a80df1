/*
 * Receives the chat list from ChatPresenter.loadChats on the main thread and hands each list to
 * the view. It adds its subscription to the presenter's composite so it is disposed with the
 * others. Errors and completion have no handling.
 */
package com.valtetor.unseen.presenter;

import com.valtetor.unseen.room.entity.Chat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class ChatPresenter$1 implements Observer<List<Chat>> {
  public final ChatPresenter presenter;

  public ChatPresenter$1(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    presenter.disposables.add(disposable);
  }

  @Override
  public void onNext(List<Chat> chats) {
    presenter.view.showChats(chats);
  }

  @Override
  public void onError(Throwable throwable) {
  }

  @Override
  public void onComplete() {
  }
}
