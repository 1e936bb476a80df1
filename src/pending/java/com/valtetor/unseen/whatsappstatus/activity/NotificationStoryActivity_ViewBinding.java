/*
 * Binds NotificationStoryActivity's view fields from a layout and clears them again, following the
 * ButterKnife Unbinder contract. The constructor looks up each id in source and assigns the result
 * to the matching field of target. unbind nulls those same fields in the same order and drops the
 * target, and it throws if that has already happened.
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

public class NotificationStoryActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so that the fields can be cleared; null marks a finished unbind.
     */
    public NotificationStoryActivity target;

    @UiThread
    public NotificationStoryActivity_ViewBinding(NotificationStoryActivity target, View source) {
        this.target = target;

        // The progress view is bound through Utils.c, with the id, a field description and
        // StoriesProgressView.class. The other typed fields pass the result of findRequiredView to
        // Utils.a with the same kind of arguments. findRequiredView throws when the id is not in
        // source.
        target.spv = Utils.c(source, R.id.stories, "field 'spv'", StoriesProgressView.class);
        target.image = Utils.a(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", XuanImageView.class);
        // skip and reverse are stored as plain View, so no class is passed for them.
        target.skip = Utils.findRequiredView(source, R.id.skip, "field 'skip'");
        target.date = Utils.a(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
        target.reverse = Utils.findRequiredView(source, R.id.reverse, "field 'reverse'");
        target.videoViews = Utils.a(Utils.findRequiredView(source, R.id.videoView, "field 'videoViews'"), R.id.videoView, "field 'videoViews'", VideoView.class);
        target.fab_save = Utils.a(Utils.findRequiredView(source, R.id.fab_save, "field 'fab_save'"), R.id.fab_save, "field 'fab_save'", ImageView.class);
        target.fab_share = Utils.a(Utils.findRequiredView(source, R.id.fab_share, "field 'fab_share'"), R.id.fab_share, "field 'fab_share'", ImageView.class);
        target.fab_story = Utils.a(Utils.findRequiredView(source, R.id.fab_story, "field 'fab_story'"), R.id.fab_story, "field 'fab_story'", ImageView.class);
        target.btnsaved = Utils.a(Utils.findRequiredView(source, R.id.btnsaved, "field 'btnsaved'"), R.id.btnsaved, "field 'btnsaved'", Button.class);
        target.rl_toplayout = Utils.a(Utils.findRequiredView(source, R.id.rl_toplayout, "field 'rl_toplayout'"), R.id.rl_toplayout, "field 'rl_toplayout'", RelativeLayout.class);
        target.ll_parent = Utils.a(Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'"), R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
        target.privious = Utils.a(Utils.findRequiredView(source, R.id.privious, "field 'privious'"), R.id.privious, "field 'privious'", ImageView.class);
        target.next = Utils.a(Utils.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'", ImageView.class);
        // This banner field and its id are spelled adsBanner, with a capital B, so the layout id
        // must use that spelling.
        target.adsBanner = Utils.a(Utils.findRequiredView(source, R.id.adsBanner, "field 'adsBanner'"), R.id.adsBanner, "field 'adsBanner'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        NotificationStoryActivity target = this.target;
        // A second unbind reaches this throw, because the line after it nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.btnsaved = null;
        target.rl_toplayout = null;
        target.ll_parent = null;
        target.privious = null;
        target.next = null;
        target.adsBanner = null;
    }
}
