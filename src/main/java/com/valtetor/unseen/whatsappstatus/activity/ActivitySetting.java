/*
 * Backs the app's settings screen. On setup it loads stored flags and choices from
 * MediaPreferences into the switches and radio buttons. Each user change is written back through
 * the shared preference editor, and the media-detection and chat services are started or stopped
 * to match. Every time the screen stops, the repeating StatusCalculation alarm is cancelled and
 * rescheduled with the stored interval. Language changes go through LanguageActivity, and the
 * returned code is applied as the app locale. The current language name is shown underlined
 * whenever the screen resumes.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.os.LocaleListCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.listeners.DialogCancelListener;
import app.listeners.DialogClickListener;

import com.application.appsrc.activity.LanguageActivity;
import com.application.appsrc.utils.ExtensionFunctionKt;
import com.application.appsrc.utils.model.LanguageModel;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.receiver.StatusCalculation;
import com.valtetor.unseen.service.ChatService;
import com.valtetor.unseen.service.MediaDetectorService;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import engine.app.adshandler.AHandler;
import engine.app.adshandler.PromptHander;
import engine.app.analytics.AppAnalyticsKt;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.SlavePrefs;
import engine.app.serviceprovider.Utils;
import engine.app.ui.PrintActivity;
import engine.app.ui.ShowAssetValueDialog;

import java.util.List;
import java.util.Objects;

public class ActivitySetting extends BaseActivity {

    /**
     * This request code is used for every broadcast PendingIntent in onStop. Cancelling and
     * rescheduling therefore resolve to the same StatusCalculation intent.
     */
    public static final int zeroValue;

    static {
        zeroValue = 0;
    }

    @BindView(R.id.iv2)
    ImageView ivMore;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;
    @BindView(R.id.sc_media_recovery)
    SwitchCompat sc_media_recovery;
    @BindView(R.id.sc_chat_recovery)
    SwitchCompat sc_chat_recovery;
    @BindView(R.id.sc_deleted_noti)
    SwitchCompat sc_chat_recovery_noti;
    @BindView(R.id.sc_chat_notification)
    SwitchCompat sc_chat_notification;
    @BindView(R.id.sc_new_chat_noti)
    SwitchCompat sc_message_notification;
    @BindView(R.id.sc_media_notification)
    SwitchCompat sc_media_notification;
    @BindView(R.id.toggleButton)
    SwitchCompat toggleButton;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.rl_moreapps)
    RelativeLayout rl_moreapps;
    @BindView(R.id.radioButton1_notificaton)
    RadioButton radioButton1_notificaton;
    @BindView(R.id.radioButton2_notificaton)
    RadioButton radioButton2_notificaton;
    @BindView(R.id.radioButton3_notificaton)
    RadioButton radioButton3_notificaton;
    @BindView(R.id.radioButton4_notificaton)
    RadioButton radioButton4_notificaton;
    @BindView(R.id.notification_timing)
    RelativeLayout notification_timing;
    @BindView(R.id.layoutToggle)
    RelativeLayout relativeLayoutlayoutToggle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.parent3)
    RelativeLayout parent3;
    @BindView(R.id.tv_selected_lang)
    TextView selectedLang;
    @BindView(R.id.rl_change_language)
    RelativeLayout rl_change_language;
    @BindView(R.id.ll_pro)
    LinearLayout ll_pro;
    /**
     * Assigned in initView. Every handler below reads its preferences and writes through its
     * editor field, so handlers share one editor.
     */
    public MediaPreferences mediaPreferences;

    @Override
    public int getLayoutId() {
        return R.layout.activitysetting;
    }

    @Override
    public void initView() {
        // Binding must come before the setChecked calls below. Once listeners are attached,
        // CompoundButton.setChecked calls the bound handler whenever the state really changes. For
        // example, if the layout starts sc_media_recovery unchecked and the stored flag is on,
        // onMediaRecoveryClicked(true) runs here and starts MediaDetectorService.
        ButterKnife.bind(this);
        setupToolbar("Settings");
        mediaPreferences = new MediaPreferences(this);
        AppAnalyticsKt.logFirebaseEvent(this, "SETTING_PAGE");
        if (mediaPreferences.isMediaRecoveryEnabled()) {

            sc_media_recovery.setChecked(true);
        } else {
            sc_media_recovery.setChecked(false);

        }
        if (mediaPreferences.isMediaNotificationEnabled()) {

            sc_media_notification.setChecked(true);
        } else {
            sc_media_notification.setChecked(false);

        }

        // A missing key counts as enabled, so a fresh install shows chat recovery on.
        if (mediaPreferences.preferences.getBoolean("_chat_delete", true)) {
            sc_chat_recovery.setChecked(true);

        } else {
            sc_chat_recovery.setChecked(false);

        }

        // This switch and sc_chat_recovery_noti below both read the same key with a default of
        // true, so they always start in the same state.
        if (mediaPreferences.preferences.getBoolean("_delete_notification_chat", true)) {
            sc_chat_notification.setChecked(true);

        } else {
            sc_chat_notification.setChecked(false);

        }

        if (mediaPreferences.preferences.getBoolean("_delete_notification_chat", true)) {
            sc_chat_recovery_noti.setChecked(true);

        } else {
            sc_chat_recovery_noti.setChecked(false);

        }

        if (mediaPreferences.preferences.getBoolean("_new_notification_chat", true)) {
            sc_message_notification.setChecked(true);

        } else {
            sc_message_notification.setChecked(false);

        }
        // Decides whether the timing sections are shown and which radio buttons are restored. The
        // same value also sets toggleButton at the end of this method.
        boolean isNotificationEnabled = mediaPreferences.isNotificationEnabled();

        if (isNotificationEnabled) {
            // The default of 1 checks radioButton2, which the click handlers pair with 5000 ms. A
            // stored value outside 0..2 leaves all three buttons in their layout state.
            int selectedValue = mediaPreferences.preferences.getInt("key_selected", 1);

            if (selectedValue == 0) {
                radioButton1.setChecked(true);
            } else if (selectedValue == 1) {
                radioButton2.setChecked(true);
            } else if (selectedValue == 2) {
                radioButton3.setChecked(true);
            }

            // Values 0 to 3 map to the 3, 6, 12 and 24 hour buttons written by the handlers near
            // the end of this class. Any other value checks none of them.
            int notificationSelection = mediaPreferences.getNotificationSelection();

            if (notificationSelection == 0) {
                radioButton1_notificaton.setChecked(true);
            } else if (notificationSelection == 1) {
                radioButton2_notificaton.setChecked(true);
            } else if (notificationSelection == 2) {
                radioButton3_notificaton.setChecked(true);
            } else if (notificationSelection == 3) {
                radioButton4_notificaton.setChecked(true);
            }

            notification_timing.setVisibility(View.VISIBLE);
            relativeLayoutlayoutToggle.setVisibility(View.VISIBLE);
        } else {
            notification_timing.setVisibility(View.GONE);
            relativeLayoutlayoutToggle.setVisibility(View.GONE);
        }

        // Objects.equals tolerates a null etc1, in which case the pro row stays visible. Only the
        // exact string "1" hides it.
        if (Objects.equals(SlavePrefs.INSTANCE.getEtc1(), "1")) {
            ll_pro.setVisibility(View.GONE);
        } else {
            ll_pro.setVisibility(View.VISIBLE);
        }

        // This comes after the sections are laid out. If the state changes, onToggleButton runs,
        // rewrites enable_image and re-applies the same radio selections.
        toggleButton.setChecked(isNotificationEnabled);
        // Fills adsbanner with a native ad, passing the tag "menu_list".
        addNativeAd(adsbanner, "menu_list");
        new Utils().setMoreAppsData(this, rl_moreapps, tvMore, null, ivMore);
    }

    @OnClick(R.id.ll_pro)
    public void onll_proClick() {
        AHandler.getInstance().openPro(this, "SETTING_ACTI_");
    }

    @SuppressLint("NonConstantResourceId")
    @OnCheckedChanged(R.id.sc_new_chat_noti)
    public void notifyOnNewChat(boolean isChecked) {
        // Both branches amount to putBoolean with isChecked. commit writes synchronously, and its
        // boolean result is not checked.
        if (isChecked) {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("_new_notification_chat", true);
            editor.commit();

        } else {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("_new_notification_chat", false);
            editor.commit();
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnCheckedChanged(R.id.sc_deleted_noti)
    public void notifyOnChatDelete(boolean isChecked) {
        if (isChecked) {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("_delete_notification_chat", true);
            editor.commit();

        } else {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("_delete_notification_chat", false);
            editor.commit();
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnCheckedChanged(R.id.sc_media_notification)
    public void notifyOnMessageDelete(boolean isChecked) {
        if (isChecked) {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("_delete_notification_media", true);
            editor.commit();

        } else {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("_delete_notification_media", false);
            editor.commit();
        }

    }


    @SuppressLint("NonConstantResourceId")
    @OnCheckedChanged({R.id.sc_media_recovery})
    public void onMediaRecoveryClicked(boolean isChecked) {
        // The stored flag and the running service change together, so MediaDetectorService is
        // started on every check and stopped on every uncheck.
        if (isChecked) {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("allow_backup", true);
            editor.commit();
            startService(new Intent(getApplicationContext(), MediaDetectorService.class));
        } else {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("allow_backup", false);
            editor.commit();
            stopService(new Intent(getApplicationContext(), MediaDetectorService.class));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnCheckedChanged(R.id.sc_chat_recovery)
    public void onChatRecoveryClicked(CompoundButton switchView, boolean isChecked) {
        if (isChecked) {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("_chat_delete", true);
            editor.commit();
            startService(new Intent(getApplicationContext(), ChatService.class));
        } else {
            DialogActionListner dialogActionListner = new DialogActionListner() {
                @Override
                public void onConfirm() {
                    SharedPreferences.Editor editor = mediaPreferences.editor;
                    editor.putBoolean("_chat_delete", false);
                    editor.commit();
                    stopService(new Intent(getApplicationContext(), ChatService.class));
                }

                @Override
                public void onCancel() {
                    ((SwitchCompat) switchView).setChecked(true);
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage("You won't be able to recover your chats now");
            builder.setCancelable(true);
            // Both buttons and the cancel listener route into the same dialogActionListner, so
            // every way of closing the dialog ends in onConfirm or onCancel.
            builder.setPositiveButton("Ok", new DialogClickListener(dialogActionListner, 0));
            builder.setNegativeButton("Cancel", new DialogClickListener(dialogActionListner, 1));
            builder.setOnCancelListener(new DialogCancelListener(dialogActionListner));
            Dialog dialog = builder.create();
            try {
                // Touching outside the dialog does not close it, so the only ways out are the
                // buttons or the back key. If show is skipped because the activity is finishing,
                // or show throws, neither callback runs: the switch stays off while "_chat_delete"
                // keeps its previous value.
                dialog.setCanceledOnTouchOutside(false);
                if (!isFinishing())
                    dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Counts taps on the About row. It is reset only on reaching 10, and it starts again at 0
     * whenever the activity is recreated.
     */
    public int aboutClickCount = 0;

    @OnClick(R.id.rl_change_language)
    public void onChangeLanguageClick() {
        Intent i = new Intent(ActivitySetting.this, LanguageActivity.class);
        // The result comes back through languageLauncher. A full-screen ad is requested right
        // after the launch, while LanguageActivity opens.
        i.putExtra("come_from", false);
        languageLauncher.launch(i, null);
        AHandler.getInstance().showFullAds(ActivitySetting.this, "", "default", false);
    }

    @OnClick(R.id.rl_feedback)
    public void onFeedbackClick() {
        new Utils().sendFeedback(this);
    }

    @OnClick(R.id.rl_aboutus)
    public void onAboutUSClick() {
        aboutClickCount++;
        // Ten taps open the hidden asset value screen
        if (aboutClickCount == 10) {
            aboutClickCount = 0;
            // The value chosen in the dialog is forwarded to PrintActivity as the "show_value"
            // extra.
            ShowAssetValueDialog m = new ShowAssetValueDialog(this, selectedValue -> {
                Intent i = new Intent(ActivitySetting.this, PrintActivity.class);
                i.putExtra("show_value", selectedValue);
                startActivity(i);
            });
            m.setCancelable(false);
            m.show();

        }

    }


    @OnClick(R.id.rl_rate_us)
    public void onRateAppClick() {
        PromptHander.showRatePrompt(true, this);
    }

    @OnClick(R.id.rl_moreapps)
    public void onMoreClick() {
        new Utils().moreApps(this);
    }


    @OnClick(R.id.rl_shareapp)
    public void onShareAppClick() {
        new Utils().shareUrl(this);
    }


    @OnCheckedChanged(R.id.toggleButton)
    public void onToggleButton(boolean isChecked) {
        // Enabling stores enable_image, shows both sections and re-checks the radio buttons from
        // the same stored values initView uses. Disabling only hides the sections, so the stored
        // timing choices survive and reappear when the toggle is turned back on.
        if (isChecked) {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("enable_image", true);
            editor.commit();
            notification_timing.setVisibility(View.VISIBLE);
            relativeLayoutlayoutToggle.setVisibility(View.VISIBLE);


            int selectedValue = mediaPreferences.preferences.getInt("key_selected", 1);

            if (selectedValue == 0) {
                radioButton1.setChecked(true);
            } else if (selectedValue == 1) {
                radioButton2.setChecked(true);
            } else if (selectedValue == 2) {
                radioButton3.setChecked(true);
            }

            int notificationSelection = mediaPreferences.getNotificationSelection();

            if (notificationSelection == 0) {
                radioButton1_notificaton.setChecked(true);
            } else if (notificationSelection == 1) {
                radioButton2_notificaton.setChecked(true);
            } else if (notificationSelection == 2) {
                radioButton3_notificaton.setChecked(true);
            } else if (notificationSelection == 3) {
                radioButton4_notificaton.setChecked(true);
            }
        } else {
            SharedPreferences.Editor editor = mediaPreferences.editor;
            editor.putBoolean("enable_image", false);
            editor.commit();
            notification_timing.setVisibility(View.GONE);
            relativeLayoutlayoutToggle.setVisibility(View.GONE);
        }
    }

    /**
     * The three buttons pair an index with a delay in "time_key": 0 → 3000 ms, 1 → 5000 ms, 2 →
     * 10000 ms. Both editor variables are the same shared editor, and each commit persists the
     * writes made so far.
     */
    @OnClick(R.id.radioButton1)
    public void onSwitchCompat1() {
        SharedPreferences.Editor editor = mediaPreferences.editor;
        editor.putInt("key_selected", 0);
        editor.commit();
        SharedPreferences.Editor timeEditor = mediaPreferences.editor;
        timeEditor.putLong("time_key", 3000L);
        timeEditor.commit();
    }

    @OnClick(R.id.radioButton2)
    public void onSwtichCompat2() {
        SharedPreferences.Editor editor = mediaPreferences.editor;
        editor.putInt("key_selected", 1);
        editor.commit();
        SharedPreferences.Editor timeEditor = mediaPreferences.editor;
        timeEditor.putLong("time_key", 5000L);
        timeEditor.commit();
    }

    @OnClick(R.id.radioButton3)
    public void onSwtichCompat3() {
        SharedPreferences.Editor editor = mediaPreferences.editor;
        editor.putInt("key_selected", 2);
        editor.commit();
        SharedPreferences.Editor timeEditor = mediaPreferences.editor;
        timeEditor.putLong("time_key", 10000L);
        timeEditor.commit();
    }

    /**
     * Runs each time the screen leaves the foreground, so any interval picked here takes effect on
     * exit. The first block cancels both the scheduled alarm and the PendingIntent itself. The
     * next getBroadcast then builds a new one for the current interval.
     */
    @Override
    public void onStop() {
        super.onStop();
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent i = new Intent(getApplicationContext(), StatusCalculation.class);
        PendingIntent pi;
        // On Android 12 (API 31) and later, a PendingIntent must declare its mutability, so
        // FLAG_MUTABLE is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getBroadcast(getApplicationContext(), zeroValue, i,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            pi = PendingIntent.getBroadcast(getApplicationContext(), zeroValue, i,
                    PendingIntent.FLAG_UPDATE_CURRENT);

        }

        alarmManager.cancel(pi);
        pi.cancel();

        System.out.println("0912 SettingsActivity.setAlarm..." + mediaPreferences.preferences.getLong("notificationtime", 10800000L));
        // The default of 10,800,000 ms is 3 hours, the same value the first notification option
        // stores.
        long alarmInterval = mediaPreferences.preferences.getLong("notificationtime", 10800000L);


        // Create an Intent to broadcast to the StatusCalculation receiver
        Intent notificationIntent = new Intent(ActivitySetting.this, StatusCalculation.class);
        // Create the PendingIntent

        boolean alarmUp = true;
        PendingIntent notificationPendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PendingIntent.getBroadcast(ActivitySetting.this, zeroValue, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) == null) {
                alarmUp = false;
            }
            // The same target and request code resolve to the PendingIntent created by the check
            // just above, so the alarm is tied to that single intent.
            notificationPendingIntent = PendingIntent.getBroadcast(ActivitySetting.this, zeroValue, notificationIntent, PendingIntent.FLAG_MUTABLE);

        } else {
            if (PendingIntent.getBroadcast(ActivitySetting.this, zeroValue, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT) == null) {
                alarmUp = false;
            }
            notificationPendingIntent = PendingIntent.getBroadcast(ActivitySetting.this, zeroValue, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        System.out.println("0912 SettingsActivity.setAlarm..." + mediaPreferences.preferences.getLong("notificationtime", 10800000L) + "  " + alarmUp);
        // Create an AlarmManager and set the repeating alarm
        final AlarmManager alarmManager2 = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager2 != null) {
            // RTC_WAKEUP with a start time of now makes the first broadcast due right away and
            // then once per interval. For example, the 12-hour option gives 43,200,000 ms between
            // broadcasts. Since API 19, setRepeating delivery is inexact.
            alarmManager2.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), alarmInterval, notificationPendingIntent);
        }
    }

    /**
     * The four notification options store an index and an interval: 0 → 3 h (10,800,000 ms), 1 → 6
     * h (21,600,000), 2 → 12 h (43,200,000), 3 → 24 h (86,400,000). The L suffix makes the product
     * a long.
     */
    @OnClick(R.id.radioButton1_notificaton)
    public void onRadioButton1() {
        SharedPreferences.Editor editor = mediaPreferences.editor;
        editor.putInt("key_selected_notification", 0);
        editor.commit();
        SharedPreferences.Editor timeEditor = mediaPreferences.editor;
        timeEditor.putLong("notificationtime", 3 * 60 * 60 * 1000L);
        timeEditor.commit();

    }

    @OnClick(R.id.radioButton2_notificaton)
    public void onRadionButton2() {
        SharedPreferences.Editor editor = mediaPreferences.editor;
        editor.putInt("key_selected_notification", 1);
        editor.commit();
        SharedPreferences.Editor timeEditor = mediaPreferences.editor;
        timeEditor.putLong("notificationtime", 6 * 60 * 60 * 1000L);
        timeEditor.commit();

    }

    @OnClick(R.id.radioButton3_notificaton)
    public void onRadionButton3() {
        SharedPreferences.Editor editor = mediaPreferences.editor;
        editor.putInt("key_selected_notification", 2);
        editor.commit();
        SharedPreferences.Editor timeEditor = mediaPreferences.editor;
        timeEditor.putLong("notificationtime", 12 * 60 * 60 * 1000L);
        timeEditor.commit();

    }

    @OnClick(R.id.radioButton4_notificaton)
    public void onRadioButton4() {
        SharedPreferences.Editor editor = mediaPreferences.editor;
        editor.putInt("key_selected_notification", 3);
        editor.commit();
        SharedPreferences.Editor timeEditor = mediaPreferences.editor;
        timeEditor.putLong("notificationtime", 24 * 60 * 60 * 1000L);
        timeEditor.commit();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home arrow closes this screen instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity starts. Results other than RESULT_OK change nothing. Intent data of null falls
     * back to "en".
     */
    public final ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String selectedLanguageCode = (data != null) ? data.getStringExtra("lang_selected") : "en";

            // Applies the chosen tag to the whole app through AppCompat's per-app locale support.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedLanguageCode));
        }
    });

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing here makes the label reflect a language picked in LanguageActivity once this
        // screen is visible again. The stored index selects an entry from getLanguages.
        List<LanguageModel> listlang = ExtensionFunctionKt.getLanguages(this);
        int langPosition = new GCMPreferences(this).getLanguage();
        int position = langPosition;
        // A negative or too-large index leaves the label unchanged, so a stored value of -1 simply
        // skips the update.
        if (position >= 0 && position < listlang.size()) {
            String item = listlang.get(position).name;

            SpannableString content = new SpannableString(item);
            // The underline spans the whole name, from 0 to its length.
            content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            selectedLang.setText(content);
        }
    }
}
