/*
 * Binds ChatMessageDeleteActivity's four annotated view fields to views found by ID under a source
 * view, and clears them on unbind. Each lookup throws if the ID is absent or the view has another
 * type, so the layout must provide all four. The text field is bound from the message-delete text
 * ID. An instance can be unbound once; a second call throws.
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

public class ChatMessageDeleteActivity_ViewBinding implements Unbinder {
    public ChatMessageDeleteActivity target;

    @UiThread
    public ChatMessageDeleteActivity_ViewBinding( final ChatMessageDeleteActivity target, final View source) {
        this.target = target;
        target.chatItemDelete = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_chat_message_delete, "field 'chatItemDelete'", TextView.class);
        target.ads_banner = (LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'ads_banner'"), R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.yesDelete = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.chat_message_yes_delete, "field 'yesDelete'"), R.id.chat_message_yes_delete, "field 'yesDelete'", MaterialButton.class);
        target.cancel = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.chat_message_cancel, "field 'cancel'"), R.id.chat_message_cancel, "field 'cancel'", MaterialButton.class);
    }

    @Override
    public final void unbind() {
        final ChatMessageDeleteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before its fields, so a repeated unbind fails the null check
        // rather than running again; the fields are then nulled so the activity drops its views.
        this.target = null;
        target.chatItemDelete = null;
        target.ads_banner = null;
        target.yesDelete = null;
        target.cancel = null;
    }
}
