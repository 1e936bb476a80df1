/*
 * Tutorial card where the user turns on media storage access and notification access. Every
 * request and permission check goes to the host, which must be a TutorialActivity because each
 * call casts getActivity() to it. onViewCreated binds the views through ButterKnife, applies an
 * asset font to the greeting and scrolls to the end of the content. Clicks on the media and
 * notification rows ask the host for the matching permission. onResume re-reads both permission
 * states and restyles each row, so coming back from a system settings screen shows the new state.
 */
package com.valtetor.unseen.tutorial.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtetor.unseen.R;
import com.valtetor.unseen.tutorial.TutorialActivity;

public class Card5 extends Fragment
{
    /**
     * These fields stay null until ButterKnife.bind in onViewCreated fills them, and onResume,
     * which runs after onViewCreated, relies on that.
     */
    @BindView(R.id.rl_media_enable)
    RelativeLayout rlMediaEnableButton;
    @BindView(R.id.rl_notification_enable)
    RelativeLayout rlNotificationEnableButton;
    @BindView(R.id.rl_overlay_enable)
    RelativeLayout rlOverlayEnableButton;
    @BindView(R.id.multimedia_btn_per)
    TextView textViewMultiBtn;
    @BindView(R.id.notifi_btn_per)
    TextView textViewNotiBtn;
    @BindView(R.id.overlay_btn_per)
    TextView textViewOverlayBtn;


    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.tvHey)).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/opensans_r.ttf"));
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        // Posted so the scroll math runs after layout, when the child's bottom and the view height
        // hold measured values instead of zero.
        nestedScrollView.post(() -> {
        int bottom = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom();
        int contentBottom  = bottom + nestedScrollView.getPaddingBottom();
        // Scroll to the end of the content
        nestedScrollView.smoothScrollBy(0, contentBottom - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tut_five, container, false);
    }

    @OnClick(R.id.rl_media_enable)
    public void layoutMedia() {
        // Asks only when storage access is missing, unlike the notification row, which asks on
        // every click.
        if (!((TutorialActivity) getActivity()).hasStoragePermission()) {
            ((TutorialActivity) getActivity()).requestStoragePermission();
        }
    }

    @OnClick(R.id.rl_notification_enable)
    public void layoutNotification() {
        ((TutorialActivity) getActivity()).requestNotificationPermission();
    }

    @Override
    public final void onResume() {
        super.onResume();
        System.out.println("TutorialActivity.onCreate..." + ((TutorialActivity) getActivity()).hasStoragePermission() + "   " + 
        ((TutorialActivity) getActivity()).isNotificationListenerEnabled());

        // Granted rows get the bg_disable background, colorPrimary text and the enable label; rows
        // still missing access get bg_enabled and the not_enable label.
        if (((TutorialActivity) getActivity()).hasStoragePermission()) {
            rlMediaEnableButton.setBackground(getResources().getDrawable(R.drawable.bg_disable));
            textViewMultiBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            textViewMultiBtn.setText(getResources().getString(R.string.enable));

        } else {
            textViewMultiBtn.setText(getResources().getString(R.string.not_enable));
            rlMediaEnableButton.setBackground(getResources().getDrawable(R.drawable.bg_enabled));
            // The colour here comes from app.pnd.adshandler's R class, not com.valtetor.unseen's.
            textViewMultiBtn.setTextColor(getResources().getColor(app.pnd.adshandler.R.color.colorPrimary));
            
        }



        // This counts as enabled only when the listener is on and, on Android 13 and above,
        // POST_NOTIFICATIONS is granted (0 is PackageManager.PERMISSION_GRANTED).
        if (((TutorialActivity) getActivity()).isNotificationListenerEnabled() && (Build.VERSION.SDK_INT < 33 || ((TutorialActivity) getActivity()).checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0)) {
            rlNotificationEnableButton.setBackground(getResources().getDrawable(R.drawable.bg_disable));
            textViewNotiBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            textViewNotiBtn.setText(getResources().getString(R.string.enable));

        } else {
            // Same styling rule as the media row, driven by the combined listener and
            // POST_NOTIFICATIONS check above.
            textViewNotiBtn.setText(getResources().getString(R.string.not_enable));
            rlNotificationEnableButton.setBackground(getResources().getDrawable(R.drawable.bg_enabled));
            textViewNotiBtn.setTextColor(getResources().getColor(app.pnd.adshandler.R.color.colorPrimary));
        }
    }
}
