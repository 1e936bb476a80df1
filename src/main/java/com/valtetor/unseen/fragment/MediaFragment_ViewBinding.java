/*
 * Wires MediaFragment's bound view fields, its parentDocClick handler and its spanCount value from
 * the inflated view. The constructor looks up each required id, and a missing or wrongly typed
 * view raises an error naming the field. unbind sets the view fields to null and detaches the
 * click listener, and a second call throws. spanCount is read from resources and is left unchanged
 * by unbind.
 */
package com.valtetor.unseen.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class MediaFragment_ViewBinding implements Unbinder {
    public MediaFragment target;
    /**
     * Kept so unbind can detach the listener after the fragment's field has been set to null.
     */
    public View viewParentDocPerCheckingothers;

    @UiThread
    public MediaFragment_ViewBinding(final MediaFragment target, View source) {
        this.target = target;
        target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter'");
        target.ll_filter = (LinearLayout) Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.parentEmpty, "field 'parentEmpty'");
        target.parentEmpty = (LinearLayout) Utils.castView(view, R.id.parentEmpty, "field 'parentEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
        target.spinner = (Spinner) Utils.castView(view, R.id.spinner, "field 'spinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.parentDocPerCheckingothers, "field 'parentDocPerCheckingothers' and method 'parentDocClick'");
        target.parentDocPerCheckingothers = (RelativeLayout) Utils.castView(view, R.id.parentDocPerCheckingothers, "field 'parentDocPerCheckingothers'", RelativeLayout.class);
        viewParentDocPerCheckingothers = view;
        // Debounced like the other bindings, so rapid repeat taps open the picker at most once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.parentDocClick();
            }
        });
        // Read through the source view's context, so it follows the current configuration's
        // resources. onViewCreated uses it for the GridLayoutManager right after binding.
        target.spanCount = source.getContext().getResources().getInteger(R.integer.media_grid_column);
    }

    @Override
    public void unbind() {
        MediaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means any further unbind takes the exception branch.
            this.target = null;
            target.mRecyclerView = null;
            target.ll_filter = null;
            target.parentEmpty = null;
            target.spinner = null;
            target.refreshLayout = null;
            target.parentDocPerCheckingothers = null;
            viewParentDocPerCheckingothers.setOnClickListener(null);
            viewParentDocPerCheckingothers = null;
        }
    }
}
