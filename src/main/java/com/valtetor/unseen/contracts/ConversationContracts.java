package com.valtetor.unseen.contracts;

import com.valtetor.unseen.base.BasePresenter;
import com.valtetor.unseen.base.BaseView;

import java.util.ArrayList;

/**
 * Contract for the conversation screen; the view receives an untyped list.
 */
public interface ConversationContracts {

    public interface View extends BaseView<Presenter> {

        void showConversations(ArrayList items);

    }
    public interface Presenter extends BasePresenter {


    }
}
