/*
 * Fills a ConversationAdapter holder's text and layout fields from its row and sends clicks on
 * rl_parent to the holder's onChatCopied. ButterKnife.bind finds this class from the holder's
 * name. unbind reverses both steps and throws if it is called twice.
 */
package com.valtetor.unseen.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class ConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ConversationAdapter.ViewHolder target;
    public View parentView;

    @UiThread
    public ConversationAdapter$ViewHolder_ViewBinding(final ConversationAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each required lookup throws at bind time, naming the field, if the id is absent or the
        // view is of another class.
        target.tv_conversation = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_conversation, "field 'tv_conversation'", TextView.class);
        target.tv_time = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rootView = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'", RelativeLayout.class);
        View view;
        // The clicked view is kept in parentView only so that unbind can remove its listener
        // later.
        view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onChatCopied'");
        this.parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onChatCopied(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_conversation = null;
            target.tv_time = null;
            target.rootView = null;
            // Removing the listener stops a tap after unbind from reaching a holder whose view
            // fields are now null.
            this.parentView.setOnClickListener(null);
            this.parentView = null;
        }
    }
}
