/*
 * Binds VideoActivity's adsbanner field to the view with id adsbanner, failing if that view is
 * missing or is not a LinearLayout. unbind clears the field and the target; a second call throws
 * IllegalStateException because target is already null.
 */
package com.valtetor.unseen.whatsappstatus.video;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class VideoActivity_ViewBinding implements Unbinder {
    public VideoActivity target;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        VideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.adsbanner = null;
        }
    }
}
