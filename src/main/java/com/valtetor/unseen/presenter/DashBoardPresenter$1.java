/*
 * Deprecated dashboard observer. It passes each list of user messages to the view, prints a line
 * on error, and on completion disposes the subscription it stored in the presenter.
 */
package com.valtetor.unseen.presenter;

import com.rennelia.whatsdelete.roomdeprecated.entity.UserMessageDeprecated;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class DashBoardPresenter$1 implements Observer<List<UserMessageDeprecated>> {
  public final DashBoardPresenter presenter;

  public DashBoardPresenter$1(DashBoardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    presenter.disposable = disposable;
  }

  @Override
  public void onNext(List<UserMessageDeprecated> userMessages) {
    presenter.view.showDashboardItems(userMessages);
  }

  @Override
  public void onError(Throwable throwable) {
    System.out.println("DashBoardPresenter.onError");
  }

  @Override
  public void onComplete() {
    // Relies on onSubscribe having stored the disposable first, which the Observer contract
    // guarantees; the check skips a repeat dispose.
    if(!presenter.disposable.isDisposed())
      presenter.disposable.dispose();
  }
}
