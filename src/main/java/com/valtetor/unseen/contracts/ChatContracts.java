package com.valtetor.unseen.contracts;

import com.valtetor.unseen.base.BasePresenter;
import com.valtetor.unseen.base.BaseView;
import com.valtetor.unseen.room.entity.Chat;

import java.util.List;

/**
 * Contract between the chat list view and its presenter.
 */
public interface ChatContracts {

    public interface ChatView extends BaseView<com.valtetor.unseen.contracts.ChatContracts.ChatPresenter> {

        /**
         * Called when new deleted content is detected; swaps the indicator icon.
         */
        void showRedDot();
        void showChats(List<Chat> items);

    }
    public interface ChatPresenter extends BasePresenter{


    }
}
