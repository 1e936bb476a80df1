package com.valtetor.unseen.contracts;

import com.valtetor.unseen.base.BasePresenter;
import com.valtetor.unseen.base.BaseView;

/**
 * Deprecated and empty; kept only so existing references compile.
 */
@Deprecated
public interface ChatDetailContracts {
    public interface View extends BaseView<Presenter> {

    }

    public interface Presenter extends BasePresenter {

    }
}
