/*
 * Looks up the row's parent view in a ChatAdapter holder's layout and sends its clicks to the
 * holder's openMessage. ButterKnife.bind finds this class from the holder's class name plus the
 * _ViewBinding suffix. unbind undoes the wiring and may run only once.
 */
package com.valtetor.unseen.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChatAdapter.ViewHolder target;
    public View parentView;

    @UiThread
    public ChatAdapter$ViewHolder_ViewBinding(final ChatAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.parent, "method 'openMessage'");
        this.parentView = view;
        // ButterKnife's debouncing listener ignores further taps until the main thread has handled
        // the first one, so a quick double tap calls openMessage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.openMessage(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.parentView.setOnClickListener(null);
            this.parentView = null;
        }
    }
}
