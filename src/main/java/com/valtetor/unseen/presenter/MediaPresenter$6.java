/*
 * Receives the screenshot list from MediaPresenter.loadMediaByType on the main thread and passes
 * each list to the view's showMedia. Its subscription joins the presenter's composite, and errors
 * and completion have no handling.
 */
package com.valtetor.unseen.presenter;

import com.valtetor.unseen.pojo.MediaData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class MediaPresenter$6 implements Observer<List<MediaData>> {
  public final MediaPresenter presenter;

  public MediaPresenter$6(MediaPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    presenter.disposables.add(disposable);
  }

  @Override
  public void onNext(List<MediaData> medias) {
    presenter.view.showMedia(medias);
  }

  @Override
  public void onError(Throwable throwable) {
  }

  @Override
  public void onComplete() {
  }
}
