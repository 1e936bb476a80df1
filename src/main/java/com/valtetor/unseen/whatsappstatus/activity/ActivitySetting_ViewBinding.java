/*
 * Connects the settings screen's views to an ActivitySetting instance. The constructor looks up
 * each required id under the source root, stores the typed view in the activity's fields, and
 * attaches listeners that forward switch changes and debounced clicks to the activity's handler
 * methods. Views that received a listener are also kept in this object's own fields, so unbind can
 * later detach exactly those listeners. unbind is meant to run once after construction: it clears
 * the activity's view fields, removes every listener set here and drops its own references, and a
 * second call throws.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

/**
 * As a ButterKnife Unbinder, its unbind method is the single teardown point for everything the
 * constructor set up on the activity and its views.
 */
public class ActivitySetting_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and whose handlers are called; set to null by unbind, which
     * is how a repeated unbind is detected.
     */
    public ActivitySetting target;

    /**
     * Each of these holds a view that got a listener, kept only so unbind can remove it. Views
     * bound without a listener, such as adsbanner or parent3, have no field here. The share, rate,
     * feedback and about rows are stored here but never assigned to the activity.
     */
    public View viewNewChatNoti;
    public View viewDeletedNoti;
    public View viewMediaRecovery;
    public View viewMediaNotification;
    public View viewChatRecovery;
    public View viewPro;
    public View viewChangeLanguage;
    public View viewMoreApps;
    public View viewToggleButton;
    public View viewRadioButton1;
    public View viewRadioButton2;
    public View viewRadioButton3;
    public View viewRadioButton1Notification;
    public View viewRadioButton2Notification;
    public View viewRadioButton3Notification;
    public View viewRadioButton4Notification;
    public View viewShareApp;
    public View viewRateUs;
    public View viewFeedback;
    public View viewAboutUs;

    /**
     * Must run on the main thread because it reads views and sets listeners on them.
     * findRequiredView throws IllegalStateException with the quoted description when an id is
     * absent under source, and castView throws when the view is not the requested class. A layout
     * missing any of these ids therefore aborts binding partway, with the earlier activity fields
     * already assigned.
     */
    @UiThread
    public ActivitySetting_ViewBinding(final ActivitySetting target, View source) {
        this.target = target;

        // Scratch reference reused by every block below, so each view that needs a listener field
        // is copied out before the next lookup overwrites it.
        View view;
        // Lookup and cast in one call; no listener is attached, so no View is kept for unbind and
        // only the activity field is cleared later.
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        // The description names both the field and the handler method, so a missing-id error shows
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.sc_new_chat_noti,
                "field 'sc_message_notification' and method 'notifyOnNewChat'");
        target.sc_message_notification = Utils.castView(view, R.id.sc_new_chat_noti,
                "field 'sc_message_notification'", SwitchCompat.class);
        // Kept so unbind can later clear this switch's checked-change listener.
        viewNewChatNoti = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Fires on every checked-state change, including setChecked calls the activity
                // makes itself, so programmatic updates to this switch also reach notifyOnNewChat.
                target.notifyOnNewChat(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_deleted_noti,
                "field 'sc_chat_recovery_noti' and method 'notifyOnChatDelete'");
        target.sc_chat_recovery_noti = Utils.castView(view, R.id.sc_deleted_noti, "field 'sc_chat_recovery_noti'",
                SwitchCompat.class);
        viewDeletedNoti = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.notifyOnChatDelete(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_media_recovery,
                "field 'sc_media_recovery' and method 'onMediaRecoveryClicked'");
        target.sc_media_recovery = Utils.castView(view, R.id.sc_media_recovery, "field 'sc_media_recovery'",
                SwitchCompat.class);
        viewMediaRecovery = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onMediaRecoveryClicked(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_media_notification,
                "field 'sc_media_notification' and method 'notifyOnMessageDelete'");
        target.sc_media_notification = Utils.castView(view, R.id.sc_media_notification,
                "field 'sc_media_notification'", SwitchCompat.class);
        viewMediaNotification = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.notifyOnMessageDelete(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_chat_recovery,
                "field 'sc_chat_recovery' and method 'onChatRecoveryClicked'");
        target.sc_chat_recovery = Utils.castView(view, R.id.sc_chat_recovery, "field 'sc_chat_recovery'",
                SwitchCompat.class);
        viewChatRecovery = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Unlike the other switches, this handler also receives the CompoundButton whose
                // state changed.
                target.onChatRecoveryClicked(button, isChecked);
            }
        });
        // Bound for the activity's own use only: no listener is attached, so unbind just nulls the
        // activity field.
        view = Utils.findRequiredView(source, R.id.sc_chat_notification, "field 'sc_chat_notification'");
        target.sc_chat_notification = Utils.castView(view, R.id.sc_chat_notification, "field 'sc_chat_notification'",
                SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.adsbanner, "field 'adsbanner'");
        target.adsbanner = Utils.castView(view, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_pro, "field 'll_pro' and method 'onll_proClick'");
        target.ll_pro = Utils.castView(view, R.id.ll_pro, "field 'll_pro'", LinearLayout.class);
        viewPro = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
        // debounced view, until its posted re-enable runs on the main thread. A quick double tap
        // therefore reaches onll_proClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onll_proClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_language,
                "field 'rl_change_language' and method 'onChangeLanguageClick'");
        target.rl_change_language = Utils.castView(view, R.id.rl_change_language, "field 'rl_change_language'",
                RelativeLayout.class);
        viewChangeLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onChangeLanguageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_moreapps, "field 'rl_moreapps' and method 'onMoreClick'");
        target.rl_moreapps = Utils.castView(view, R.id.rl_moreapps, "field 'rl_moreapps'", RelativeLayout.class);
        viewMoreApps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onMoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.toggleButton, "field 'toggleButton' and method 'onToggleButton'");
        target.toggleButton = Utils.castView(view, R.id.toggleButton, "field 'toggleButton'", SwitchCompat.class);
        viewToggleButton = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Same checked-change behavior as the switches above: a setChecked on toggleButton
                // from the activity also calls onToggleButton.
                target.onToggleButton(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onSwitchCompat1'");
        target.radioButton1 = Utils.castView(view, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
        viewRadioButton1 = view;
        // These radio buttons use click listeners rather than checked-change listeners. The
        // handler runs only on a user tap, not when the activity calls setChecked, and tapping an
        // already-checked button still calls it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onSwitchCompat1();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onSwtichCompat2'");
        target.radioButton2 = Utils.castView(view, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
        viewRadioButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onSwtichCompat2();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onSwtichCompat3'");
        target.radioButton3 = Utils.castView(view, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
        viewRadioButton3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onSwtichCompat3();
            }
        });
        view = Utils.findRequiredView(source, R.id.notification_timing, "field 'notification_timing'");
        target.notification_timing = Utils.castView(view, R.id.notification_timing, "field 'notification_timing'",
                RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutToggle, "field 'relativeLayoutlayoutToggle'");
        target.relativeLayoutlayoutToggle = Utils.castView(view, R.id.layoutToggle, "field 'relativeLayoutlayoutToggle'",
                RelativeLayout.class);
        // Each of the four notification radio buttons gets its own handler method instead of one
        // shared listener that inspects the clicked view.
        view = Utils.findRequiredView(source, R.id.radioButton1_notificaton,
                "field 'radioButton1_notificaton' and method 'onRadioButton1'");
        target.radioButton1_notificaton = Utils.castView(view, R.id.radioButton1_notificaton,
                "field 'radioButton1_notificaton'", RadioButton.class);
        viewRadioButton1Notification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onRadioButton1();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton2_notificaton,
                "field 'radioButton2_notificaton' and method 'onRadionButton2'");
        target.radioButton2_notificaton = Utils.castView(view, R.id.radioButton2_notificaton,
                "field 'radioButton2_notificaton'", RadioButton.class);
        viewRadioButton2Notification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onRadionButton2();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton3_notificaton,
                "field 'radioButton3_notificaton' and method 'onRadionButton3'");
        target.radioButton3_notificaton = Utils.castView(view, R.id.radioButton3_notificaton,
                "field 'radioButton3_notificaton'", RadioButton.class);
        viewRadioButton3Notification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onRadionButton3();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton4_notificaton,
                "field 'radioButton4_notificaton' and method 'onRadioButton4'");
        target.radioButton4_notificaton = Utils.castView(view, R.id.radioButton4_notificaton,
                "field 'radioButton4_notificaton'", RadioButton.class);
        viewRadioButton4Notification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onRadioButton4();
            }
        });
        view = Utils.findRequiredView(source, R.id.parent3, "field 'parent3'");
        target.parent3 = Utils.castView(view, R.id.parent3, "field 'parent3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_selected_lang, "field 'selectedLang'");
        target.selectedLang = Utils.castView(view, R.id.tv_selected_lang, "field 'selectedLang'", TextView.class);
        // Only a method is bound here. The row is not assigned to any activity field, so the View
        // is held solely in viewShareApp so that unbind can detach it. The next three rows follow
        // the same pattern.
        view = Utils.findRequiredView(source, R.id.rl_shareapp, "method 'onShareAppClick'");
        viewShareApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onShareAppClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rate_us, "method 'onRateAppClick'");
        viewRateUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onRateAppClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onFeedbackClick'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onFeedbackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_aboutus, "method 'onAboutUSClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onAboutUSClick();
            }
        });
    }

    @Override
    public final void unbind() {
        // Copies target locally and nulls the field before anything else. The null check then
        // makes every later call throw IllegalStateException instead of clearing twice.
        ActivitySetting target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be released even while the
        // activity object itself stays reachable.
        target.ivMore = null;
        target.tvMore = null;
        target.sc_message_notification = null;
        target.sc_chat_recovery_noti = null;
        target.sc_media_recovery = null;
        target.sc_media_notification = null;
        target.sc_chat_recovery = null;
        target.sc_chat_notification = null;
        target.adsbanner = null;
        target.ll_pro = null;
        target.rl_change_language = null;
        target.rl_moreapps = null;
        target.toggleButton = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.notification_timing = null;
        target.relativeLayoutlayoutToggle = null;
        target.radioButton1_notificaton = null;
        target.radioButton2_notificaton = null;
        target.radioButton3_notificaton = null;
        target.radioButton4_notificaton = null;
        target.parent3 = null;
        target.selectedLang = null;

        ((CompoundButton) viewNewChatNoti).setOnCheckedChangeListener(null);
        // Each listener removed here is an anonymous class that captures target. Detaching it
        // stops these views from keeping the activity reachable, and nulling the field means this
        // binding holds no views either.
        viewNewChatNoti = null;
        ((CompoundButton) viewDeletedNoti).setOnCheckedChangeListener(null);
        viewDeletedNoti = null;
        ((CompoundButton) viewMediaRecovery).setOnCheckedChangeListener(null);
        viewMediaRecovery = null;
        ((CompoundButton) viewMediaNotification).setOnCheckedChangeListener(null);
        viewMediaNotification = null;
        ((CompoundButton) viewChatRecovery).setOnCheckedChangeListener(null);
        viewChatRecovery = null;
        // Click-listener views are cleared through View and switches through CompoundButton,
        // matching how each was registered in the constructor.
        viewPro.setOnClickListener(null);
        viewPro = null;
        viewChangeLanguage.setOnClickListener(null);
        viewChangeLanguage = null;
        viewMoreApps.setOnClickListener(null);
        viewMoreApps = null;
        ((CompoundButton) viewToggleButton).setOnCheckedChangeListener(null);
        viewToggleButton = null;
        viewRadioButton1.setOnClickListener(null);
        viewRadioButton1 = null;
        viewRadioButton2.setOnClickListener(null);
        viewRadioButton2 = null;
        viewRadioButton3.setOnClickListener(null);
        viewRadioButton3 = null;
        viewRadioButton1Notification.setOnClickListener(null);
        viewRadioButton1Notification = null;
        viewRadioButton2Notification.setOnClickListener(null);
        viewRadioButton2Notification = null;
        viewRadioButton3Notification.setOnClickListener(null);
        viewRadioButton3Notification = null;
        viewRadioButton4Notification.setOnClickListener(null);
        viewRadioButton4Notification = null;
        viewShareApp.setOnClickListener(null);
        viewShareApp = null;
        viewRateUs.setOnClickListener(null);
        viewRateUs = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
    }
}
