package com.valtetor.unseen.contracts;

import com.valtetor.unseen.base.BasePresenter;
import com.valtetor.unseen.base.BaseView;

import java.util.List;

/**
 * Deprecated contract; the presenter side declares no methods.
 */
@Deprecated
public interface DashBoardContracts {
    public interface View extends BaseView<Presenter> {
        void showDashboardItems(List items);
    }
    public interface Presenter extends BasePresenter {
    }
}
