/*
 * Declares the status screen's presenter and view roles; the view receives a list of found status
 * files through showStatuses.
 */
package com.valtetor.unseen.whatsappstatus.contracts;

import com.valtetor.unseen.base.BasePresenter;
import com.valtetor.unseen.base.BaseView;

import java.util.ArrayList;

public interface StatusFragmentContracts {

  public interface StatusPresenter extends BasePresenter {

  }

  public interface StatusView extends BaseView<StatusPresenter> {

    public void showStatuses(ArrayList allfiles);
  }
}
