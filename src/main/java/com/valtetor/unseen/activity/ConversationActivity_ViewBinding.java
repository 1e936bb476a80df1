/*
 * Binds the conversation screen's views onto a ConversationActivity, wires two click handlers, and
 * tears both down in unbind. The constructor looks up each id under source, casts it to the
 * declared widget type and assigns it to the activity's field. attach_media and reply also get
 * listeners that call attchMedia and onReply. The binding keeps those two views in its own fields
 * so that unbind can detach their listeners after the activity's references are nulled. unbind
 * works once; a second call throws.
 */
package com.valtetor.unseen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View attachMediaView;

  private View replyView;

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.adsbanner =Utils.castView(Utils.findRequiredView(source, R.id.adsbanner, "field 'adsbanner'"), R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    target. mMessageEdit = Utils.castView(Utils.findRequiredView(source, R.id.message_edit, "field 'mMessageEdit'")  , R.id.message_edit, "field 'mMessageEdit'", EditText.class);
    target.mReplyMessage = Utils.castView(Utils.findRequiredView(source, R.id.reply_message, "field 'mReplyMessage'"), R.id.reply_message, "field 'mReplyMessage'", ImageView.class);
    // The description string names both the field and the handler, so a missing or mistyped view
    // fails with a message that covers both uses.
    view = Utils.findRequiredView(source, R.id.attach_media, "field 'mAttachMedia' and method 'attchMedia'");
    target.mAttachMedia = Utils.castView(view, R.id.attach_media, "field 'mAttachMedia'", ImageView.class);
    attachMediaView = view;
    // This is a debounced listener, so a quick double tap does not run attchMedia twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attchMedia();
      }
    });
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'")  , R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.reply, "field 'relativeLayoutReply' and method 'onReply'");
    target.relativeLayoutReply = Utils.castView(view, R.id.reply, "field 'relativeLayoutReply'", RelativeLayout.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReply();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // target doubles as the bound flag and is cleared before anything else, so a second unbind
    // fails fast instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.adsbanner = null;
    target. mMessageEdit = null;
    target.mReplyMessage = null;
    target.mAttachMedia = null;
    target.refreshLayout = null;
    target.relativeLayoutReply = null;

    // The listeners are removed after the activity's fields are nulled. That works because these
    // views are reached through the binding's own references, which are still set at this point.
    attachMediaView.setOnClickListener(null);
    attachMediaView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
