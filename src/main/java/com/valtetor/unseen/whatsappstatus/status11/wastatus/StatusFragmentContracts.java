/*
 * Contract for the status screen. The view shows a list of models and hides loading, and the
 * presenter declares nothing.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import java.util.ArrayList;

public interface StatusFragmentContracts {
    interface StatusPresenter extends BasePresenter {
    }

    interface StatusView extends BaseView<StatusPresenter> {
        void showStatuses(ArrayList<AllMediaListing_mainModel> statuses);

        void hideLoading();
    }
}
