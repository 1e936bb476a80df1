/*
 * Binds ImagePreview's image, header, delete block, ad container and action views, and routes five
 * clickable ids to the preview's handlers. share and set_as_status are both fields and click
 * targets, while pri_back, delete and download only get listeners. Each clickable view is held in
 * a field of the binding, so unbind can detach every listener after nulling the activity's fields.
 */
package com.valtetor.unseen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.valtetor.unseen.R;

public class ImagePreview_ViewBinding implements Unbinder {
  private ImagePreview target;

  /**
   * Each clickable view has one field here, and unbind reaches the listeners only through these
   * fields.
   */
  private View shareView;

  private View setAsStatusView;

  private View backView;

  private View deleteView;

  private View downloadView;

  @UiThread
  public ImagePreview_ViewBinding(final ImagePreview target, View source) {
    this.target = target;

    // A missing id or a wrong widget type throws during construction, which can leave the activity
    // partly bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", XuanImageView.class);
    target.textViewHeader = Utils.castView(Utils.findRequiredView(source, R.id.text_header, "field 'textViewHeader'")  , R.id.text_header, "field 'textViewHeader'", TextView.class);
    target.del_option = Utils.castView(Utils.findRequiredView(source, R.id.del_option, "field 'del_option'")  , R.id.del_option, "field 'del_option'", ConstraintLayout.class);
    target.adsbanner = Utils.castView(Utils.findRequiredView(source, R.id.adsbanner, "field 'adsbanner'")  , R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share, "field 'imageViewShare' and method 'onShareClick'");
    target.imageViewShare = Utils.castView(view, R.id.share, "field 'imageViewShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each doClick forwards the clicked view, matching the handlers' View parameter.
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_as_status, "field 'imageViewSetAsStatus' and method 'onSetAsStatus'");
    target.imageViewSetAsStatus = Utils.castView(view, R.id.set_as_status, "field 'imageViewSetAsStatus'", TextView.class);
    setAsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetAsStatus(p0);
      }
    });
    // This view is bound for its click only. No field on ImagePreview holds it, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.pri_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImagePreview target = this.target;
    // A second call throws, because target is the only marker that the bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textViewHeader = null;
    target.del_option = null;
    target.adsbanner = null;
    target.imageViewShare = null;
    target.imageViewSetAsStatus = null;

    // All five listeners are removed, including those on views with no activity field, so none of
    // these views can call into a finished activity.
    shareView.setOnClickListener(null);
    shareView = null;
    setAsStatusView.setOnClickListener(null);
    setAsStatusView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
