/*
 * Binds AttachmentDownload's view fields to views found by ID under a given source view, and
 * clears those fields again on unbind. The constructor fills all five fields at once. Each lookup
 * throws if its ID is missing from the layout or the view has the wrong type. unbind nulls the
 * same five fields, so the target no longer holds views after the screen goes away. Each instance
 * binds once: unbind may run a single time, and a second call throws.
 */
package com.valtetor.unseen.updated_ui_prompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.valtetor.unseen.R;

public class AttachmentDownload_ViewBinding implements Unbinder {
    public AttachmentDownload target;
    
    @UiThread
    public AttachmentDownload_ViewBinding( final AttachmentDownload target, final View source) {
        this.target = target;
        // The quoted field description is used only in the exception message when the lookup or
        // cast fails, to name the field that could not be bound.
        target.saveGallery = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_attachmentdownload_save, "field 'saveGallery'", TextView.class);
        target.ads_banner = (LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'ads_banner'"), R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.saveToGallery = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.attachment_download_save, "field 'saveToGallery'"), R.id.attachment_download_save, "field 'saveToGallery'", MaterialButton.class);
        target.removeAds = (RelativeLayout)Utils.castView(Utils.findRequiredView(source, R.id.attachment_download_removeAds, "field 'removeAds'"), R.id.attachment_download_removeAds, "field 'removeAds'", RelativeLayout.class);
        target.cancel = (MaterialButton)Utils.castView(Utils.findRequiredView(source, R.id.attachment_download_cancel, "field 'cancel'"), R.id.attachment_download_cancel, "field 'cancel'", MaterialButton.class);
    }
    
    @Override
    public final void unbind() {
        final AttachmentDownload target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so any later unbind call finds null
        // above and throws instead of clearing twice.
        this.target = null;
        target.saveGallery = null;
        target.ads_banner = null;
        target.saveToGallery = null;
        target.removeAds = null;
        target.cancel = null;
    }
}
