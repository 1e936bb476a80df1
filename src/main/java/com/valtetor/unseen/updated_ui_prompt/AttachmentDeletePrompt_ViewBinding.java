/*
 * ButterKnife binding for AttachmentDeletePrompt. The constructor fills the label, the ad
 * container and the two buttons from the given root, throwing if any of them is missing or of the
 * wrong type. unbind nulls them again.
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

public class AttachmentDeletePrompt_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until the first unbind.
     */
    public AttachmentDeletePrompt target;

    @UiThread
    public AttachmentDeletePrompt_ViewBinding(AttachmentDeletePrompt attachmentDeletePrompt, View view) {
        this.target = attachmentDeletePrompt;
        // findRequiredViewAsType does the lookup and the cast in one call; the other fields use
        // findRequiredView followed by castView to the same effect.
        attachmentDeletePrompt.attachmentDelete = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_attachment_delete,
                "field 'attachmentDelete'", TextView.class);

        attachmentDeletePrompt.ads_banner = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ads_banner, 
                "field 'ads_banner'"),
                R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);

        attachmentDeletePrompt.yesDelete = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.attachment_yes_delete,
                "field 'yesDelete'"), R.id.attachment_yes_delete, "field 'yesDelete'", MaterialButton.class);
       
        attachmentDeletePrompt.cancel = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.attachment_cancel,
                "field 'cancel'"), R.id.attachment_cancel, "field 'cancel'", MaterialButton.class);
        
    }

    @Override
    public final void unbind() {
        AttachmentDeletePrompt target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.attachmentDelete = null;
        target.ads_banner = null;
        target.yesDelete = null;
        target.cancel = null;
    }
    
}
