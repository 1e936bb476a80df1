/*
 * Connects StoryShowCaseActivity's fields to the views in its layout with ButterKnife and releases
 * them again. The constructor finds every view by id inside source and stores it in the same-named
 * field of target, and it fails at once if any view is missing or of another type. unbind reverses
 * this by nulling each field and the stored target, and it may be called only once.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.valtetor.unseen.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryShowCaseActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    public StoryShowCaseActivity target;

    @UiThread
    public StoryShowCaseActivity_ViewBinding(StoryShowCaseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call for the progress view.
        // The other fields use findRequiredView followed by castView, which makes the same checks.
        target.spv = Utils.findRequiredViewAsType(source, R.id.stories, "field 'spv'", StoriesProgressView.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", XuanImageView.class);
        target.skip = Utils.findRequiredView(source, R.id.skip, "field 'skip'");
        target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
        target.reverse = Utils.findRequiredView(source, R.id.reverse, "field 'reverse'");
        target.videoViews = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'videoViews'"), R.id.videoView, "field 'videoViews'", VideoView.class);
        // The action buttons must be ImageView instances in this layout; any other view type at
        // these ids makes castView throw at bind time.
        target.fab_save = Utils.castView(Utils.findRequiredView(source, R.id.fab_save, "field 'fab_save'"), R.id.fab_save, "field 'fab_save'", ImageView.class);
        target.fab_share = Utils.castView(Utils.findRequiredView(source, R.id.fab_share, "field 'fab_share'"), R.id.fab_share, "field 'fab_share'", ImageView.class);
        target.fab_story = Utils.castView(Utils.findRequiredView(source, R.id.fab_story, "field 'fab_story'"), R.id.fab_story, "field 'fab_story'", ImageView.class);
        target.privious = Utils.castView(Utils.findRequiredView(source, R.id.privious, "field 'privious'"), R.id.privious, "field 'privious'", ImageView.class);
        target.next = Utils.castView(Utils.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'", ImageView.class);
        target.btnsaved = Utils.castView(Utils.findRequiredView(source, R.id.btnsaved, "field 'btnsaved'"), R.id.btnsaved, "field 'btnsaved'", Button.class);
        target.rl_toplayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_toplayout, "field 'rl_toplayout'"), R.id.rl_toplayout, "field 'rl_toplayout'", RelativeLayout.class);
        target.ll_parent = Utils.castView(Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'"), R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
        target.adsbanner = Utils.castView(Utils.findRequiredView(source, R.id.adsbanner, "field 'adsbanner'"), R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        StoryShowCaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first marks the binding as used. The field resets below go
        // through the local copy.
        this.target = null;

        target.spv = null;
        target.image = null;
        target.skip = null;
        target.date = null;
        target.reverse = null;
        target.videoViews = null;
        target.fab_save = null;
        target.fab_share = null;
        target.fab_story = null;
        target.privious = null;
        target.next = null;
        target.btnsaved = null;
        target.rl_toplayout = null;
        target.ll_parent = null;
        target.adsbanner = null;
    }
}
