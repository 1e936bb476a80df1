/*
 * Looks up the two ViewAllStories views by id, checks their types and assigns them to its fields,
 * and clears those fields again on unbind.
 */
package com.valtetor.unseen.whatsappstatus.activity.splash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class ViewAllStories_ViewBinding implements Unbinder {
    public ViewAllStories target;

    @UiThread
    public ViewAllStories_ViewBinding(ViewAllStories viewAllStories, View view) {
        this.target = viewAllStories;
        // Throws if all_post is missing or is not a RecyclerView; the quoted string names the
        // field in that error.
        viewAllStories.recyclerView = Utils.findRequiredViewAsType(view, R.id.all_post, "field 'recyclerView'", RecyclerView.class);
        int i = R.id.tv_no_status;
        viewAllStories.tv_no_status = Utils.castView(Utils.findRequiredView(view, i, "field 'tv_no_status'"), i, "field 'tv_no_status'", TextView.class);
    }

    @Override
    public final void unbind() {
        ViewAllStories viewAllStories = this.target;
        if (viewAllStories != null) {
            // target is cleared first so any later unbind() fails the null check above.
            this.target = null;
            viewAllStories.recyclerView = null;
            viewAllStories.tv_no_status = null;
            return;
        }
        // A second unbind() throws instead of clearing the fields again.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
