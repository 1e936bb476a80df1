/*
 * Binds DownloadSuccessfully's seven annotated view fields to views found by ID under a source
 * view, and clears them on unbind. The constructor resolves every field in one pass. Each lookup
 * throws if its ID is missing from the layout or its view is not of the expected type, so the
 * download-complete layout must contain all seven. unbind nulls exactly those seven fields. It
 * works only once per instance, and a second call throws.
 */
package com.valtetor.unseen.updated_ui_prompt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class DownloadSuccessfully_ViewBinding implements Unbinder {
    public DownloadSuccessfully target;
    
    @UiThread
    public DownloadSuccessfully_ViewBinding( final DownloadSuccessfully target, final View source) {
        this.target = target;
        // findRequiredViewAsType does the lookup and the type check in one call. The other fields
        // get the same result from a separate findRequiredView followed by castView.
        target.download_completed_prompt = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_download_completed, "field 'download_completed_prompt'", TextView.class);
        target.ads_banner = (LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.ads_banner, "field 'ads_banner'"), R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.play = (RelativeLayout)Utils.castView(Utils.findRequiredView(source, R.id.rl_play, "field 'play'"), R.id.rl_play, "field 'play'", RelativeLayout.class);
        target.iv_filetype_img = (ImageView)Utils.castView(Utils.findRequiredView(source, R.id.iv_filetype_img, "field 'iv_filetype_img'"), R.id.iv_filetype_img, "field 'iv_filetype_img'", ImageView.class);
        target.tv_filetype_text = (TextView)Utils.castView(Utils.findRequiredView(source, R.id.tv_filetype_text, "field 'tv_filetype_text'"), R.id.tv_filetype_text, "field 'tv_filetype_text'", TextView.class);
        target.removeAds = (RelativeLayout)Utils.castView(Utils.findRequiredView(source, R.id.rl_download_completed_removeAds, "field 'removeAds'"), R.id.rl_download_completed_removeAds, "field 'removeAds'", RelativeLayout.class);
        target.back_to_list = (RelativeLayout)Utils.castView(Utils.findRequiredView(source, R.id.rl_back_to_list, "field 'back_to_list'"), R.id.rl_back_to_list, "field 'back_to_list'", RelativeLayout.class);
    }
    
    @Override
    public final void unbind() {
        final DownloadSuccessfully target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before its fields makes any repeated unbind hit the check above.
        // Nulling each field afterwards stops the activity from holding views once its layout is
        // gone.
        this.target = null;
        target.download_completed_prompt = null;
        target.ads_banner = null;
        target.play = null;
        target.iv_filetype_img = null;
        target.tv_filetype_text = null;
        target.removeAds = null;
        target.back_to_list = null;
    }
}
