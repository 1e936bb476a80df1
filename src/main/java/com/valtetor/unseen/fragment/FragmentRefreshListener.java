/*
 * Handles a swipe-to-refresh gesture by re-running the load behind the fragment it was built with,
 * picked by the type code: 0 treats the fragment as a MediaFragment, and any other value treats it
 * as a ChatFragment.
 */
package com.valtetor.unseen.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtetor.unseen.base.BaseFragment;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseFragment fragment;
    public final int type;
    public FragmentRefreshListener(BaseFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onRefresh() {
        // The type must match the fragment's real class, because a mismatch only fails with a
        // ClassCastException when a refresh happens.
        switch (type) {
            case 0: // MediaFragment
                MediaFragment mediaFragment = (MediaFragment) this.fragment;
                // Replays the spinner selection with a null view, passing the current filter as
                // both the position and the id.
                mediaFragment.onItemSelected(mediaFragment.spinner, null, mediaFragment.selectedFilter, mediaFragment.selectedFilter);
                break;

            default: // ChatFragment
                ChatFragment chatFragment = (ChatFragment) this.fragment;
                chatFragment.presenter.attach(chatFragment.getActivity());
                break;
        }
    }
}
