/*
 * Receives one chat from ConversationPresenter.loadConversation on the main thread. It prints the
 * message count and each message's text to standard output, then passes the chat's messages to the
 * view. Its subscription goes into the presenter's single disposable field, replacing any earlier
 * one.
 */
package com.valtetor.unseen.presenter;

import com.valtetor.unseen.room.entity.Chat;
import com.valtetor.unseen.room.entity.Conversation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ConversationPresenter$1 implements Observer<Chat> {
  public final ConversationPresenter presenter;

  public ConversationPresenter$1(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    presenter.disposable = disposable;
  }

  @Override
  public void onNext(Chat chat) {
    // Each entry is cast to Conversation for logging, so an element of another type fails with a
    // ClassCastException.
    int messageCount = chat.getAllMessages().size();
    System.out.println(""+ ConversationPresenter.class.getSimpleName()+".onNext total message count="+messageCount);
    for (int i = 0; i < messageCount; i++) {
      StringBuilder append = new StringBuilder("ConversationPresenter.onNext msg ").append(i)
          .append(" : ").append(((Conversation) chat.getAllMessages().get(i))
          .getMessage());
      System.out.println(append.toString());
    }
    presenter.view.showConversations(chat.getAllMessages());
  }

  @Override
  public void onError(Throwable throwable) {
  }

  @Override
  public void onComplete() {
  }
}
