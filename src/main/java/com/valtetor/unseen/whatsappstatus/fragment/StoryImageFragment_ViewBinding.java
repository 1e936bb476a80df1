/*
 * Connects a StoryImageFragment's layout to the fragment. The constructor looks up the post list
 * and the no-status text by id, stores them on the fragment, and sends clicks on the fab view to
 * onFabClicked. unbind later clears those references and removes the click listener, so the views
 * can be released.
 */
package com.valtetor.unseen.whatsappstatus.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class StoryImageFragment_ViewBinding implements Unbinder {
  public StoryImageFragment target;

  public View fabView;

  @UiThread
  public StoryImageFragment_ViewBinding(final StoryImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the quoted text names the
    // field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_post, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_status, "field 'tv_no_status'"), R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoryImageFragment target = this.target;
    // Clearing target below makes a second unbind throw here, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_status = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
