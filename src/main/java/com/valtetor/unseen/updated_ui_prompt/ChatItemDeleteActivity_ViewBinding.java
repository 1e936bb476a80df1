/*
 * Binds ChatItemDeleteActivity's four annotated view fields to views found by ID under a source
 * view, and clears them on unbind. Each lookup throws if the ID is missing or the view is not the
 * expected type, so the layout must contain all four views. unbind can run only once per instance;
 * a second call throws.
 */
package com.valtetor.unseen.updated_ui_prompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.valtetor.unseen.R;

public class ChatItemDeleteActivity_ViewBinding implements Unbinder {
    public ChatItemDeleteActivity target;

    @UiThread
    public ChatItemDeleteActivity_ViewBinding( final ChatItemDeleteActivity target, final View source) {
        this.target = target;
        target.chatItemDelete = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_chat_item_delete, "field 'chatItemDelete'", TextView.class);
        target.ads_banner = (LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'ads_banner'"), R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.yesDelete = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.chat_item_yes_delete, "field 'yesDelete'"), R.id.chat_item_yes_delete, "field 'yesDelete'", MaterialButton.class);
        target.cancel = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.chat_item_cancel, "field 'cancel'"), R.id.chat_item_cancel, "field 'cancel'", MaterialButton.class);
    }

    @Override
    public final void unbind() {
        final ChatItemDeleteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the target first makes any repeated unbind hit the check above. Clearing the
        // activity's fields afterwards stops it from holding the views.
        this.target = null;
        target.chatItemDelete = null;
        target.ads_banner = null;
        target.yesDelete = null;
        target.cancel = null;
    }
}
