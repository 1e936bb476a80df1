/*
 * Runs the permission tutorial that comes before the chat and media services start. initView sets
 * up a one-page ViewPager, the skip, next and back handlers, and a banner; next asks for storage
 * first, then for POST_NOTIFICATIONS and notification listener access. Permission results arrive
 * in onRequestPermissionsResult, which shows a dialog with a matching ADialogClicked when a
 * request is denied. Skip, back, a finished next, and onResume finding storage and listener access
 * in place all end in completeTutorial, which starts both services and returns RESULT_OK.
 */
package com.valtetor.unseen.tutorial;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.DialogCancelListener;
import com.valtetor.unseen.adapter.TutorialAdapter;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.service.ChatService;
import com.valtetor.unseen.service.MediaDetectorService;

import engine.app.adshandler.AHandler;
import engine.app.analytics.AppAnalyticsKt;
import engine.app.fcm.GCMPreferences;
import engine.app.openads.AppOpenAdsHandler;

public class TutorialActivity extends BaseActivity {
    /**
     * These views are public so PageChangeListener and the click listeners can change them;
     * initView assigns them.
     */
    public ImageView card1Image, card2Image;
    public Button skipButton;
    public AppCompatTextView nextButton;
    /**
     * Read from the "_finish_on_skip" extra and false when there are no extras; when true, next
     * just finishes without marking anything or starting the services.
     */
    public boolean finishOnSkip;
    public static final int DEFAULT_ID = 0;

    /**
     * Button callbacks for showPermissionDialog: DialogButtonListener calls onPositive for Allow
     * and onNegative for Deny.
     */
    public interface ADialogClicked {
        void onPositive(DialogInterface paramDialogInterface);

        void onNegative(DialogInterface paramDialogInterface);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appintro_intro_layout_app;
    }

    @Override
    public void initView() {
        getOnBackPressedDispatcher().addCallback(this,new BackPressCallback(this));
        AppAnalyticsKt.logFirebaseEvent(this, "TUTORIAL_PAGE");
        getIntent().getStringExtra("click_type");
        getIntent().getStringExtra("click_value");
        final Intent intent = this.getIntent();

        // Both checks are needed because getExtras can be null even when an intent exists; in that
        // case finishOnSkip stays false.
        if (intent != null && intent.getExtras() != null) {
            this.finishOnSkip = intent.getExtras().getBoolean("_finish_on_skip");
        }

        card1Image = (ImageView) findViewById(R.id.iv_card1);
        card2Image = (ImageView) findViewById(R.id.iv_card2);

        nextButton = (AppCompatTextView) findViewById(R.id.llNext);
        skipButton = (Button) findViewById(R.id.llSkip);

        ViewPager totViewPagerObj = (ViewPager) findViewById(R.id.view_pager);

        TutorialAdapter adapter = new TutorialAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.pageCount = 1;
        totViewPagerObj.setAdapter(adapter);
        totViewPagerObj.addOnPageChangeListener(new PageChangeListener(this));

        skipButton.setOnClickListener(new SkipClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));

        LinearLayout bannerHolder = (LinearLayout) findViewById(R.id.bannerads);
        bannerHolder.addView(AHandler.getInstance().getBannerView(this, "Permission_Page"));
    }

    @Override
    public final boolean isNotificationListenerEnabled() {
        ComponentName cn = new ComponentName(this, ChatService.class);
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(cn.flattenToString());
    }

    public final void openNotificationSettings() {
        // Clears the ad flag and opens listener settings with request code 100. On return,
        // onResume checks again and completes the tutorial if access is now on.
        AppOpenAdsHandler.showAppOpenAd = false;
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        startActivityForResult(intent, 100);
    }

    public final boolean hasContactsPermission() {
        return ((checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED));
    }

    /**
     * On Android 13 and newer any one media permission counts, for example audio alone; below
     * that, both read and write storage are needed.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }
    }
    public final void completeTutorial() {
        // The skip flag is saved and both services are started before setResult; its -1 is
        // RESULT_OK, and it is set before finish so the caller receives it.
        GCMPreferences preferences = new GCMPreferences(this);
        preferences.setSkipPermission(true);
        startService(new Intent(this, ChatService.class));
        startService(new Intent(this, MediaDetectorService.class));
        setResult(-1);
        finish();
    }

    /**
     * On Android 13 and newer, POST_NOTIFICATIONS is requested first under code 1344, and its
     * grant continues to listener settings. Once it is granted, or below 13 where no request is
     * needed, listener settings open only while access is off.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                if (!isNotificationListenerEnabled()) {
                    openNotificationSettings();
                }
            } else {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.POST_NOTIFICATIONS},1344);
            }
        } else {
            if (!isNotificationListenerEnabled()) {
                openNotificationSettings();
            }
        }
    }

    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO},
                    1343);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1343);
        }
    }
    /**
     * Allow and Deny reach listener through DialogButtonListener kinds 0 and 1. A touch outside
     * does not close the dialog, and nothing shows while the activity is finishing; an exception
     * from show is only printed.
     */
    public final void showPermissionDialog(String message, ADialogClicked listener) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setMessage(message);
        alert.setCancelable(true);
        alert.setPositiveButton("Allow", new DialogButtonListener(listener, 0));
        alert.setNegativeButton("Deny", new DialogButtonListener(listener, 1));
        alert.setOnCancelListener(new DialogCancelListener(2));
        final AlertDialog d = alert.create();

        try {
            d.setCanceledOnTouchOutside(false);

            if(isFinishing())
                return;
            d.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] decides. An empty array, as after an interrupted request, counts as
        // no denial: 1002 and 1344 take their else branch, and 1343 does nothing.
        switch (requestCode) {
            case 1002: {
                if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    showPermissionDialog("Must require Contact Permission in order for app to work.", new DismissDialogListener());
                } else {
                    // A contacts grant alone is not enough: storage must also be held before
                    // settings open and the services start.
                    if (hasStoragePermission() && hasContactsPermission()) {
                        openNotificationSettings();
                        startService(new Intent(this, ChatService.class));
                        startService(new Intent(this, MediaDetectorService.class));
                    }
                }
                break;
            }

            case 1343: {
                if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    // A storage grant needs no further step here; the next tap or onResume moves
                    // the flow on.
                    showPermissionDialog("Must require Storage Permission in order for app to work.", new StoragePermissionDialogListener(this));
                }
                break;
            }

            case 1344: {
                if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    showPermissionDialog("Must require Post Notification Permission in order for app to work.", new NotificationPermissionDialogListener(this));
                } else {
                    // With POST_NOTIFICATIONS granted, listener access is the last step, so
                    // settings open only while it is off.
                    if (!isNotificationListenerEnabled()) {
                        openNotificationSettings();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes automatically once both conditions hold, for example on returning from
        // listener settings when storage is already granted.
        if (hasStoragePermission() && isNotificationListenerEnabled()) {
            completeTutorial();
        }
    }
}
