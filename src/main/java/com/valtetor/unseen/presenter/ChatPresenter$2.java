/*
 * Compares the media list from ChatPresenter.loadMedia with a count stored in shared preferences.
 * When there are more items, it asks the view to show a red dot and saves the new count.
 */
package com.valtetor.unseen.presenter;

import android.content.SharedPreferences;

import com.valtetor.unseen.pojo.MediaData;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class ChatPresenter$2 implements Observer<List<MediaData>> {
  public final ChatPresenter presenter;

  public ChatPresenter$2(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    presenter.disposables.add(disposable);
  }

  @Override
  public void onNext(List<MediaData> medias) {
    // Without a context no preferences can be opened, so the list is dropped.
    if(presenter.context != null) {
      // Creates the preferences helper here when attach has not already set one.
      if(presenter.mediaPreferences == null){
        presenter.mediaPreferences = new MediaPreferences(presenter.context);
      }
      // Only growth triggers the dot. With a stored 5 and 7 items, the dot shows and 7 is saved; 7
      // again or fewer does nothing, so the stored count never decreases. The default of 0 means
      // the first non-empty list shows the dot.
      if(medias.size() > presenter.mediaPreferences.preferences.getInt("total_media_count", 0)) {
        presenter.view.showRedDot();
        SharedPreferences.Editor editor = presenter.mediaPreferences.editor;
        editor.putInt("total_media_count", medias.size());
        // commit saves synchronously, so the stored count is updated before this method returns.
        editor.commit();
      }
    }
  }

  @Override
  public void onError(Throwable throwable) {
  }

  @Override
  public void onComplete() {
  }
}
