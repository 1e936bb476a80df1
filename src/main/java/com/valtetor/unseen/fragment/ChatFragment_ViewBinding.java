/*
 * Binds the views of a ChatFragment layout to the fragment's fields, wires three click handlers,
 * and releases all of them again on unbind. The constructor looks up each required view by id in
 * the source view and casts it to the field's type. For each clickable view it also keeps its own
 * reference, so unbind can still detach the listener after the fragment's fields are cleared.
 * unbind works once only: it clears target first, so any later call throws.
 */
package com.valtetor.unseen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

/**
 * target also marks whether the binding is live: it is non-null from construction until unbind.
 */
public class ChatFragment_ViewBinding implements Unbinder {
    public ChatFragment target;
    /**
     * These three references exist so unbind can remove listeners from the same views after the
     * fragment's fields have been set to null.
     */
    public View viewImageView;
    public View viewTvAllow;
    public View viewTvDownload;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;
        target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Lookup and cast are separate steps. A missing id or a view of the wrong type raises an
        // error whose message includes the quoted description naming the field.
        View view = Utils.findRequiredView(source, R.id.parentEmpty, "field 'noChatLayout'");
        target.noChatLayout = (LinearLayout) Utils.castView(view, R.id.parentEmpty, "field 'noChatLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llPermission, "field 'llPermission'");
        target.llPermission = (LinearLayout) Utils.castView(view, R.id.llPermission, "field 'llPermission'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The same view backs both the imageView field and the onFabClicked handler, which is why
        // the description names both.
        View view2 = Utils.findRequiredView(source, R.id.deletd_frag, "field 'imageView' and method 'onFabClicked'");
        target.imageView = (ImageView) Utils.castView(view2, R.id.deletd_frag, "field 'imageView'", ImageView.class);
        viewImageView = view2;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
        // so each handler runs at most once per burst of taps.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onFabClicked receives the clicked view, while the other two handlers take no
                // arguments.
                target.onFabClicked(v);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tvAllow, "field 'tvAllow' and method 'onTvAllow'");
        target.tvAllow = (TextView) Utils.castView(view2, R.id.tvAllow, "field 'tvAllow'", TextView.class);
        viewTvAllow = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAllow();
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tvDownload, "field 'tvDownload' and method 'onTvDownload'");
        target.tvDownload = (TextView) Utils.castView(view2, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        viewTvDownload = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvDownload();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable so its fields can still be cleared after
        // this.target is set to null.
        ChatFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else makes a second unbind hit the exception branch.
            this.target = null;
            target.mRecyclerView = null;
            target.noChatLayout = null;
            target.llPermission = null;
            target.refreshLayout = null;
            target.imageView = null;
            target.tvAllow = null;
            target.tvDownload = null;
            // Removing the listeners stops the views from holding anonymous classes that reference
            // the fragment.
            viewImageView.setOnClickListener(null);
            viewImageView = null;
            viewTvAllow.setOnClickListener(null);
            viewTvAllow = null;
            viewTvDownload.setOnClickListener(null);
            viewTvDownload = null;
        }
    }
}
