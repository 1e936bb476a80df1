/*
 * ButterKnife binding for Card5. The constructor looks up each required view in the given root,
 * casts it into the fragment's field and attaches debounced click listeners that call layoutMedia
 * and layoutNotification. unbind reverses this by nulling every bound field and detaching both
 * listeners. It can run only once per binding, since a second call finds target already null and
 * throws.
 */
package com.valtetor.unseen.tutorial.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class Card5_ViewBinding implements Unbinder
{
    public Card5 target;
    /**
     * Kept so that unbind can still detach the click listeners after the fragment's fields are
     * cleared.
     */
    public View mediaEnableView;
    public View notificationEnableView;

    @UiThread
    public Card5_ViewBinding(final Card5 card5, View view) {
        this.target = card5;
        // findRequiredView throws if the id is absent, and the quoted field and method names
        // appear in that error message; castView likewise throws when the view is not a
        // RelativeLayout.
        View mediaView = Utils.findRequiredView(view, R.id.rl_media_enable,
                "field 'rlMediaEnableButton' and method 'layoutMedia'");
        card5.rlMediaEnableButton = (RelativeLayout) Utils.castView(mediaView,
                R.id.rl_media_enable, "field 'rlMediaEnableButton'", RelativeLayout.class);

        mediaEnableView = mediaView;

        // The debouncing listener ignores a second click that arrives right after the first, so a
        // quick double tap triggers a single layoutMedia call.
        mediaEnableView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v) {
               card5.layoutMedia();
            }
        });



        View notificationView = Utils.findRequiredView(view, R.id.rl_notification_enable, 
                "field 'rlNotificationEnableButton' and method 'layoutNotification'");
        card5.rlNotificationEnableButton = (RelativeLayout) Utils.castView(notificationView,
                R.id.rl_notification_enable, "field 'rlNotificationEnableButton'", RelativeLayout.class);


        notificationEnableView = notificationView;

        notificationEnableView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v) {
               card5.layoutNotification();
            }
        });

                
        // The overlay row and the three labels are bound as fields only; no listener is attached
        // to them.
        card5.rlOverlayEnableButton = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_overlay_enable, 
                "field 'rlOverlayEnableButton'"),
                R.id.rl_overlay_enable, "field 'rlOverlayEnableButton'", RelativeLayout.class);

        card5.textViewMultiBtn = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.multimedia_btn_per, 
                "field 'textViewMultiBtn'"),
                R.id.multimedia_btn_per, "field 'textViewMultiBtn'", TextView.class);

        card5.textViewNotiBtn = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.notifi_btn_per,
                "field 'textViewNotiBtn'"), R.id.notifi_btn_per, "field 'textViewNotiBtn'", TextView.class);


        card5.textViewOverlayBtn = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.overlay_btn_per, 
                "field 'textViewOverlayBtn'"),
                R.id.overlay_btn_per, "field 'textViewOverlayBtn'", TextView.class);

        
    }

    @Override
    public final void unbind() {
        Card5 target = this.target;
        // Guards against a second unbind; clearing target first marks this binding as spent.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rlMediaEnableButton = null;

        target.rlNotificationEnableButton = null;
        target.rlOverlayEnableButton = null;
        target.textViewMultiBtn = null;
        target.textViewNotiBtn = null;
        target.textViewOverlayBtn = null;
        mediaEnableView.setOnClickListener(null);
        mediaEnableView = null;

        notificationEnableView.setOnClickListener(null);
        notificationEnableView = null;
    }
    
}
