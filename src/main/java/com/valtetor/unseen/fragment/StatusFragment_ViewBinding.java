/*
 * Binds the status fragment's views from an inflated layout into its fields, and later undoes that
 * binding. The constructor looks up each view by resource id and wires a click listener for
 * main_circular9. unbind clears every field and detaches that listener. It can run once per
 * binding: the target is nulled first, so a second call throws.
 */
package com.valtetor.unseen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StatusFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  public StatusFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after that
   * field is nulled.
   */
  public View viewMainCircular9;

  @UiThread
  public StatusFragment_ViewBinding(final StatusFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the view is absent or not of the given type, and the quoted
    // text names the field in that error.
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.tv_no_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_status, "field 'tv_no_status'"), R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
    target.main_circular1 = Utils.castView(Utils.findRequiredView(source, R.id.main_circular1, "field 'main_circular1'"), R.id.main_circular1, "field 'main_circular1'", CircleImageView.class);
    target.main_circular2 = Utils.castView(Utils.findRequiredView(source, R.id.main_circular2, "field 'main_circular2'"), R.id.main_circular2, "field 'main_circular2'", CircleImageView.class);
    target.main_circular3 = Utils.castView(Utils.findRequiredView(source, R.id.main_circular3, "field 'main_circular3'"), R.id.main_circular3, "field 'main_circular3'", CircleImageView.class);
    target.main_circular4 = Utils.castView(Utils.findRequiredView(source, R.id.main_circular4, "field 'main_circular4'"), R.id.main_circular4, "field 'main_circular4'", CircleImageView.class);
    target.main_circular5 = Utils.castView(Utils.findRequiredView(source, R.id.main_circular5, "field 'main_circular5'"), R.id.main_circular5, "field 'main_circular5'", CircleImageView.class);
    target.main_circular6 = Utils.castView(Utils.findRequiredView(source, R.id.main_circular6, "field 'main_circular6'"), R.id.main_circular6, "field 'main_circular6'", CircleImageView.class);
    target.main_circular7 = Utils.castView(Utils.findRequiredView(source, R.id.main_circular7, "field 'main_circular7'"), R.id.main_circular7, "field 'main_circular7'", CircleImageView.class);
    target.main_circular8 = Utils.castView(Utils.findRequiredView(source, R.id.main_circular8, "field 'main_circular8'"), R.id.main_circular8, "field 'main_circular8'", CircleImageView.class);
    // Fetched once because the same view both fills the field and receives the click listener,
    // which is why the description names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.main_circular9, "field 'main_circular9' and method 'main_circular9'");
    target.main_circular9 = Utils.castView(view, R.id.main_circular9, "field 'main_circular9'", CircleImageView.class);
    viewMainCircular9 = view;
    // Each click now passes through the debounced listener to target.main_circular9.
    view.setOnClickListener(new StatusFragment_ViewBinding$1(target));
    target.tv_viewAll = Utils.castView(Utils.findRequiredView(source, R.id.tv_viewAll, "field 'tv_viewAll'"), R.id.tv_viewAll, "field 'tv_viewAll'", TextView.class);
    target.mLinear = Utils.castView(Utils.findRequiredView(source, R.id.mLinear, "field 'mLinear'"), R.id.mLinear, "field 'mLinear'", LinearLayout.class);
    target.removeads = Utils.castView(Utils.findRequiredView(source, R.id.removeads, "field 'removeads'"), R.id.removeads, "field 'removeads'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatusFragment target = this.target;
    // Guards against a second unbind; the target is cleared before the fields, so the binding
    // counts as released even while the fields are being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting = null;
    target.tv_no_status = null;
    target.main_circular1 = null;
    target.main_circular2 = null;
    target.main_circular3 = null;
    target.main_circular4 = null;
    target.main_circular5 = null;
    target.main_circular6 = null;
    target.main_circular7 = null;
    target.main_circular8 = null;
    target.main_circular9 = null;
    target.tv_viewAll = null;
    target.mLinear = null;
    target.removeads = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable through it.
    viewMainCircular9.setOnClickListener(null);
    viewMainCircular9 = null;
  }
}
