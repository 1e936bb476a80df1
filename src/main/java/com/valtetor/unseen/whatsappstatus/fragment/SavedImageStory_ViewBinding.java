/*
 * Binds the three annotated views of SavedImageStory for ButterKnife. The constructor looks each
 * id up in the source view and casts it to its field type; a missing view or a wrong type ends in
 * an exception. unbind clears the fields again, and target is nulled so a second unbind throws.
 */
package com.valtetor.unseen.whatsappstatus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class SavedImageStory_ViewBinding implements Unbinder {
  public SavedImageStory target;

  @UiThread
  public SavedImageStory_ViewBinding(SavedImageStory target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_View, "field 'recyclerView'", RecyclerView.class);
    target.txt_noitem = Utils.castView(Utils.findRequiredView(source, R.id.txt_noitem, "field 'txt_noitem'"), R.id.txt_noitem, "field 'txt_noitem'", TextView.class);
    target.adsbanner = Utils.castView(Utils.findRequiredView(source, R.id.adsbanner, "field 'adsbanner'"), R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    SavedImageStory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txt_noitem = null;
    target.adsbanner = null;
  }
}
