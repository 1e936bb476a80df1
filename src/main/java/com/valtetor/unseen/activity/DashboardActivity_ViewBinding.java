/*
 * Binds the dashboard's list and Allow button onto a DashboardActivity and clears them again in
 * unbind; no listeners are attached here.
 */
package com.valtetor.unseen.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong widget type throws during construction.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'mRecyclerView'", RecyclerView.class);
    target.btnAllow = Utils.castView(Utils.findRequiredView(source, R.id.btn_Allow, "field 'btnAllow'")  , R.id.btn_Allow, "field 'btnAllow'", Button.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnAllow = null;
  }
}
