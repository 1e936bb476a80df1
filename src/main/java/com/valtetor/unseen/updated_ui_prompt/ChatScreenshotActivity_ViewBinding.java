/*
 * Binds ChatScreenshotActivity's four view fields to views found by ID under a source view, and
 * clears them on unbind. The IDs are the message-delete ones, so any layout bound here must
 * contain those four views with the expected types, or the constructor throws. unbind is allowed
 * once per instance; calling it again throws.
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

public class ChatScreenshotActivity_ViewBinding implements Unbinder {
    public ChatScreenshotActivity target;

    @UiThread
    public ChatScreenshotActivity_ViewBinding(final ChatScreenshotActivity target, final View source) {
        this.target = target;
        target.chatItemDelete = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_chat_message_delete, "field 'chatItemDelete'", TextView.class);
        target.ads_banner = (LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'ads_banner'"), R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.yesDelete = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.chat_message_yes_delete, "field 'yesDelete'"), R.id.chat_message_yes_delete, "field 'yesDelete'", MaterialButton.class);
        target.cancel = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.chat_message_cancel, "field 'cancel'"), R.id.chat_message_cancel, "field 'cancel'", MaterialButton.class);
    }
   
    @Override
    public final void unbind() {
        final ChatScreenshotActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first means a second unbind call fails the check above. The
        // activity's view fields are then nulled so it no longer references the views.
        this.target = null;
        target.chatItemDelete = null;
        target.ads_banner = null;
        target.yesDelete = null;
        target.cancel = null;
    }
}
