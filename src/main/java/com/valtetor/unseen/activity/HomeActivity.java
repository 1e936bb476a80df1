/*
 * Hosts the main screen as a three-page ViewPager (0 chat, 1 status, 2 no-crop) and routes the
 * user into it from launch extras, notification clicks and a local broadcast. initView sets
 * everything up in a fixed order: engine cards and back handling, purchase-based counter resets,
 * view binding, pager and custom tabs, update check, deep-link extras, banner, receiver,
 * background services and the repeating status alarm. Every tab change and most click routes pass
 * through CreditSystemAdsEventUtils.handleAdsEvent, whose callbacks either accept the new page
 * into pendingTabIndex or return the pager to it. The fromCdoPage flag lets the first tab change
 * skip that gate and holds back the update banner until it is cleared. Permission results for
 * camera, gallery and notification access come back here and either continue into the page's
 * action or offer a dialog to retry or open system settings.
 */
package com.valtetor.unseen.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.example.nocrop.activity.NoCropMainActivity;
import com.example.nocrop.utils.AppPreference;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.valtetor.unseen.R;
import com.valtetor.unseen.adapter.HomeViewPagerAdapter;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.engine.ConstantsKt;
import com.valtetor.unseen.fragment.ChatFragment;
import com.valtetor.unseen.receiver.StatusCalculation;
import com.valtetor.unseen.service.ChatService;
import com.valtetor.unseen.service.MediaDetectorService;
import com.valtetor.unseen.whatsappstatus.activity.ActivitySetting;
import com.valtetor.unseen.whatsappstatus.fragment.SavedImageStory;
import com.valtetor.unseen.whatsappstatus.fragment.StoryImageFragment;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.status11.wastatus.WAStatusFragment;

import engine.app.adshandler.AHandler;
import engine.app.analytics.AppAnalyticsKt;
import engine.app.creditsystem.CreditSystemAdsEventUtils;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.inapp.InAppUpdateManager;
import engine.app.inappmessage.InAppMessageManager;
import engine.app.listener.InAppUpdateListener;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;
import engine.app.server.v2.SlavePrefs;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

/**
 * Implements InAppUpdateListener so the update manager created in initView can call
 * showUpdateBanner back; the ButterKnife-bound fields below stay null until ButterKnife.bind runs
 * partway through initView.
 */
public class HomeActivity extends BaseActivity implements StoryImageFragment.IMarkStatusImpl, InAppUpdateListener {

    @BindView(R.id.menu_settings) ImageView imageView_settings;
    public Unbinder unbinder;
    /**
     * Created in initView; its preferences supply the logged language value and the alarm interval
     * in milliseconds.
     */
    public MediaPreferences mediaPreferences;
    @BindArray(R.array.languages_arr) String[] languages_arr;
    public  LinearLayout inAppContainer;
    /**
     * Three pages in a fixed order, index 0 chat, 1 status, 2 no-crop, matching the adapter fields
     * and the custom tabs set up in initView.
     */
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;

    /**
     * Handed to the adapter as its titles before the adapter is attached; the tabs made from it
     * later get custom views.
     */
    @BindArray(R.array.tabTitles_new) String[] mFragmentTitles;
    public HomeViewPagerAdapter pagerAdapter;
    public RelativeLayout mainLayout;
    public TextView headerText;
    public TextView subText;

    public AppPreference appPreference;
    /**
     * True when the launch intent carries from_cdo_page. It lets the first tab change skip the ads
     * gate and blocks the update banner, and onPageSelected clears it after that first change.
     */
    public boolean fromCdoPage = false;

    @BindView(R.id.adsbanner) LinearLayout adsbanner;

    /**
     * Disposed once in onDestroy unless it is already disposed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Created in initView and used by onResume and the request-code 530 result, so neither may run
     * before initView.
     */
    public InAppUpdateManager inAppUpdateManager;
    @BindView(R.id.pro_click) LottieAnimationView pro_click;
    /**
     * The status tab's icon, kept in a field unlike the other two tab icons.
     */
    public ImageView statusTabIcon;

    /**
     * Last page index the ads gate accepted; onAccessGranted callbacks return the pager here.
     * Starts at 1 to match the page the pager opens on in initView.
     */
    public int pendingTabIndex = 1;
    /**
     * Written first in onPageSelected and read later by onContinue, so a callback that runs later
     * records whichever page is selected when it runs.
     */
    public int currentTabIndex = 1; // Tracks the currently selected tab

    public static final int DEFAULT_FLAG = 0;

    /**
     * Layout for this screen; it must contain every id looked up or bound in initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }


    /**
     * Builds the screen and starts background work. Order matters: bound views are null before
     * ButterKnife.bind, and the opening page is set before the page listener is added.
     */
    @Override
    public void initView() {
        inAppContainer=findViewById(R.id.inAppContainer);
        // The engine's in-app message, if the config holds one the user has not closed.
        InAppMessageManager.INSTANCE.showCards(this, inAppContainer);

        // Back presses go to handleBackPress; the callback is enabled from the start and is tied
        // to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();

            }
        });

        android.util.Log.d("TransLaunchFullAdsActivity", "onReceive A13 : >>>> call home activity");

        // Read before the page listener exists so the first onPageSelected already sees it.
        fromCdoPage = getIntent().getBooleanExtra("from_cdo_page", false);

        // Created before the purchase check because the counter resets below write through its
        // editor.
        appPreference = new AppPreference(this);
        android.util.Log.d("TAG", "initialize: >>> "+fromCdoPage+" "+appPreference.getDeletedMediaClick());
        // For a purchaser, each of the two stored click counters is reset to 0 when it is above 0;
        // commit writes synchronously, so the zeros are stored before setup continues.
        if (Slave.hasPurchased(this)) {
            if (appPreference.getDeletedMediaClick() > 0) {
                SharedPreferences.Editor editor = appPreference.editor;
                editor.putInt("KEY_DELETED_MEDIA_CLICK", 0);
                editor.commit();
            }

            if (appPreference.preferences.getInt("KEY_STATUS_DOWNLOAD_CLICK", 0) > 0) {
                SharedPreferences.Editor editor = appPreference.editor;
                editor.putInt("KEY_STATUS_DOWNLOAD_CLICK", 0);
                editor.commit();
            }

        }


        // Bound fields, including viewPager, tabLayout, adsbanner, pro_click and both string
        // arrays, can be used only after this call; nothing above this line touches them.
        unbinder = ButterKnife.bind(this);
        mediaPreferences = new MediaPreferences(this);

        mainLayout = findViewById(R.id.main_layout);

        System.out.println("SleepingAppsActivity.onCreate >> 11");
        System.out.println("HomeActivity.initialize :: " + mediaPreferences.preferences.getInt("changeLang", 0));

        headerText = findViewById(R.id.toolheader);
        subText = findViewById(R.id.subtext);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The adapter gets its titles and its three page objects through field assignment, all
        // before setAdapter and setupWithViewPager attach it.
        pagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.titles = mFragmentTitles;
        pagerAdapter.chatFragment = new ChatFragment();
        pagerAdapter.statusFragment = new WAStatusFragment();
        // Kept on the adapter so the permission results below can call openCamera and openGallery
        // on it.
        pagerAdapter.noCropActivity = new NoCropMainActivity();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Opens on the status page. The listener is added after this call, so this first selection
        // runs none of the ads gate logic.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Runs on each page change, whether from a swipe, a tab tap or setCurrentItem. Unless
            // fromCdoPage is set, it asks the ads gate about the new page: onContinue accepts it
            // into pendingTabIndex, onAccessGranted returns to pendingTabIndex without animation,
            // and onContinueWithType hands the type to the in-house deep link handler. Example: on
            // page 1 with pendingTabIndex 1, a swipe to 2 returns to 1 if the gate calls
            // onAccessGranted, and sets pendingTabIndex to 2 if it calls onContinue.
            @Override
            public void onPageSelected(int position) {
                // Update the current tab index
                currentTabIndex = position;

                // Clear any action mode
                if (pagerAdapter.chatFragment != null && pagerAdapter.chatFragment.actionMode != null) {
                    // Finishing the chat page's contextual action mode stops it from staying up
                    // over another page; nulling the field keeps a later change from finishing it
                    // again.
                    pagerAdapter.chatFragment.actionMode.finish();
                    pagerAdapter.chatFragment.actionMode = null;
                }

                switch (position) {
                    case 0:
                        headerText.setText(getString(R.string.unseen_mode));
                        subText.setVisibility(View.GONE);
                        // Logs an analytics event for the page before the gate runs.
                        AppAnalyticsKt.logFirebaseEvent(HomeActivity.this, "MESSAGE_TAB");

                        // With fromCdoPage set, the gate is skipped and the page is accepted
                        // directly.
                        if (!fromCdoPage){
                            // handleAdsEvent takes a screen name, a feature key and the callback;
                            // a new CreditSystemAdsEventUtils is built on every page change.
                            new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","message", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                                @Override
                                public void onAccessGranted() {
                                    System.out.println("HomeActivity.onCrossAccess " + pendingTabIndex);
                                    // No animation here. This call fires onPageSelected again for
                                    // the returned page whenever that page differs from the one
                                    // shown.
                                    viewPager.setCurrentItem(pendingTabIndex, false);
                                }

                                @Override
                                public void onContinueWithType(String type) {
                                    ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                                }

                                @Override
                                public void onContinue() {
                                    System.out.println("HomeActivity.onFeatureAccess " + pendingTabIndex);
                                    pendingTabIndex = currentTabIndex;
                                }
                            });
                        }else {
                            pendingTabIndex = position;
                        }
                        break;
                    // Same flow as page 0, with the status feature key.
                    case 1:
                        headerText.setText(getString(R.string.wa_status));
                        subText.setVisibility(View.GONE);
                        AppAnalyticsKt.logFirebaseEvent(HomeActivity.this, "MESSAGE_TAB");
                        if (!fromCdoPage){
                            new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","status", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                                @Override
                                public void onAccessGranted() {
                                    System.out.println("HomeActivity.onCrossAccess " + pendingTabIndex);
                                    viewPager.setCurrentItem(pendingTabIndex, false);

                                }

                                @Override
                                public void onContinueWithType(String type) {
                                    ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                                }

                                @Override
                                public void onContinue() {
                                    System.out.println("HomeActivity.onFeatureAccess " + pendingTabIndex);
                                    pendingTabIndex = currentTabIndex;
                                }
                            });
                        }else {
                            pendingTabIndex = position;
                        }
                        break;

                    // Same flow again, with the no-crop feature key and its own analytics event.
                    case 2:
                        headerText.setText(getString(R.string.no_crop));
                        subText.setVisibility(View.GONE);
                        AppAnalyticsKt.logFirebaseEvent(HomeActivity.this, "NOCROP_TAB");
                        if (!fromCdoPage){
                            new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","nocrop", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                                @Override
                                public void onAccessGranted() {
                                    System.out.println("HomeActivity.onCrossAccess " + pendingTabIndex);
                                    viewPager.setCurrentItem(pendingTabIndex, false);
                                }

                                @Override
                                public void onContinueWithType(String type) {
                                    ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                                }

                                @Override
                                public void onContinue() {
                                    System.out.println("HomeActivity.onFeatureAccess " + pendingTabIndex);
                                    pendingTabIndex = currentTabIndex;
                                }
                            });
                        }else {
                            pendingTabIndex = position;
                        }
                        break;
                }

                // Reset the flag after handling
                if (fromCdoPage) {
                    fromCdoPage = false;
                }

                System.out.println("HomeActivity.onPageSelected " + currentTabIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Each tab gets the same custom layout with its own icon and label. getTabAt returns null
        // for a missing index, so this needs at least three tabs from the adapter.
        View customTableView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView icon = customTableView.findViewById(R.id.tab_imageView);
        TextView text = customTableView.findViewById(R.id.tab_textView);
        icon.setImageResource(R.drawable.ic_tab_chat);
        text.setText(getString(R.string.message));
        tabLayout.getTabAt(0).setCustomView(customTableView);

        View customTableView1 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        statusTabIcon = customTableView1.findViewById(R.id.tab_imageView);
        TextView text1 = customTableView1.findViewById(R.id.tab_textView);
        statusTabIcon.setImageResource(R.drawable.ic_tab_status);
        text1.setText(getString(R.string.status));
        tabLayout.getTabAt(1).setCustomView(customTableView1);

        View table3 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ImageView icon2 = table3.findViewById(R.id.tab_imageView);
        TextView text2 = table3.findViewById(R.id.tab_textView);
        icon2.setImageResource(R.drawable.ic_no_crop);
        text2.setText(getString(R.string.no_crop));
        tabLayout.getTabAt(2).setCustomView(table3);

        // setTooltipText needs API 26, hence the version check. The views at index i under the
        // TabLayout's first child are the tab views, and each one gets a long-click listener and
        // loses its tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                ViewGroup tab = (ViewGroup) tabLayout.getChildAt(0);
                View tabAt = tab.getChildAt(i);
                if (tabAt != null) {
                    tabAt.setOnLongClickListener(new CardFilter());
                    tabAt.setTooltipText(null);
                }
            }
        }

        // The manager gets this activity directly before checking for an update; its listener
        // callback is showUpdateBanner.
        inAppUpdateManager = new InAppUpdateManager();
        inAppUpdateManager.activity = this;

        inAppUpdateManager.checkForUpdate(this);
        // A _user_name_ other than default_user opens that conversation with request code 199,
        // whose result onActivityResult forwards to the chat page. default_user without
        // _key_show_noti opens the media screen. Any exception here is swallowed, so the rest of
        // initView still runs.
        try {
            Intent intent = getIntent();
            if (intent != null){
                String username = intent.getStringExtra("_user_name_");
                boolean showNoti = intent.getBooleanExtra("_key_show_noti",false);
                if (username != null) {
                    Log.d("Interceptor", "LocalHost 00008..." + username+"   "+ showNoti);
                    if (!username.equals("default_user")) {
                        Intent intent1 = new Intent(HomeActivity.this, ConversationActivity.class);
                        intent1.putExtra("_user_name", username);
                        startActivityForResult(intent1, 199);
                    } else {
                        if(!showNoti){
                            Log.d("Interceptor", "Test interceptNotification start...");
                            Intent intent1 = new Intent(HomeActivity.this, MediaActivity.class);
                            startActivity(intent1);
                        }
                    }
                }
            }
        }catch (Exception e){

        }
        // Fills the bound banner container, which is set only after ButterKnife.bind.
        addBannerAd(adsbanner, "MAIN_ACTI_" );

        // Undone by unregisterReceiver in onDestroy; each broadcast with this action reruns
        // handleClickIntent.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter("Exit_Mapper_For_App"));

        // Routes click_value and _key_show_noti from the launch intent once during setup.
        handleClickIntent();

        // Both services are started on every initView; starting a service that is already running
        // delivers a new start request and does not create a second instance.
        startService(new Intent(this, ChatService.class));
        startService(new Intent(this, MediaDetectorService.class));

        // With FLAG_NO_CREATE, getBroadcast returns null when no PendingIntent matching request
        // code 0 and this intent exists. A non-null result therefore means one is already there.
        Intent intent = new Intent(this, StatusCalculation.class);
        PendingIntent sender = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(this, 0, intent,PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE) : PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_UPDATE_CURRENT);


        // Schedule the status alarm only if it is not already registered
        if (sender == null) {
            // Created this time, because NO_CREATE is dropped. From API 31 an explicit mutability
            // flag is required, and FLAG_MUTABLE is used there.
            sender = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE) : PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // RTC fires by wall-clock time without waking the device: first right away, then
                // every notificationtime milliseconds. The default 10800000 ms is 3 hours
                // (10800000 / 3600000).
                alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), mediaPreferences.preferences.getLong("notificationtime", 10800000L), sender);
            }
        }

        // Objects.equals accepts a null value, which leaves the pro button visible; only the exact
        // string 1 hides it.
        if (Objects.equals(SlavePrefs.INSTANCE.getEtc1(), "1")){
            pro_click.setVisibility(View.GONE);
        }else{
            pro_click.setVisibility(View.VISIBLE);
        }

    }

    // Exits from the first tab, otherwise goes back to it
    private void handleBackPress() {
        // On the chat page, non-purchasers with exit type exit_type_2 to exit_type_6 get an exit
        // ad screen: types 2 and 3 open ExitAdsType2Activity and 4 to 6 open ExitAdsActivity, each
        // with the type as ExitPageType. Purchasers, a null type and any other value go to
        // handleAppExit with the main layout.
        if (viewPager.getCurrentItem() == 0) {
            AHandler handler = AHandler.getInstance();
            SlavePrefs prefs = SlavePrefs.INSTANCE;
            Log.d("Ahandler", "Test v2ManageAppExit.." + prefs.getExitType());
            if (!Slave.hasPurchased(HomeActivity.this) && prefs.getExitType() != null) {
                String exitType = prefs.getExitType();
                switch (exitType) {
                    case "exit_type_2":
                    case "exit_type_3":
                    case "exit_type_4":
                    case "exit_type_5":
                    case "exit_type_6": {
                        String pageType = prefs.getExitType();
                        if (pageType != null) {
                            if (!pageType.equals("exit_type_2") && !pageType.equals("exit_type_3")) {
                                startActivity(new Intent(HomeActivity.this, ExitAdsActivity.class).putExtra("ExitPageType", pageType));
                            } else {
                                startActivity(new Intent(HomeActivity.this, ExitAdsType2Activity.class).putExtra("ExitPageType", pageType));
                            }
                        }
                        break;
                    }
                    default:
                        handler.handleAppExit(mainLayout, HomeActivity.this);
                        break;
                }
            } else {
                handler.handleAppExit(mainLayout, HomeActivity.this);
            }
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Registered in initView for Exit_Mapper_For_App. The broadcast's click_type and click_value
     * are only logged; routing reads getIntent(), the activity's own intent, not the broadcast.
     */
    public final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("EXitPageWithType", "Checking ExitPage On Receive.."+intent.getStringExtra("click_type")+"  "+intent.getStringExtra("click_value"));
            handleClickIntent();

        }
    };

    /**
     * Routes the intent's click_value through the ads gate, using the feature key of the target
     * page. In each gated branch, onContinue opens the target page (0 chat, 1 status, 2 no-crop),
     * sometimes followed by another screen; onAccessGranted returns to pendingTabIndex;
     * onContinueWithType goes to the in-house deep link handler. The values up to Download_Status
     * are compared ignoring case, while NO_CROP and the three values after it must match exactly.
     * A null click_value skips routing, and exceptions are printed and swallowed.
     */
    public void handleClickIntent() {
        try {

            Intent intent = getIntent();
            if (intent != null) {
                boolean showNoti = getIntent().getBooleanExtra("_key_show_noti", false);
                String clickValue = intent.getStringExtra("click_value");
                System.out.println("LocalHost 00007 " + showNoti + "  " + clickValue);
                if (clickValue != null) {

                    // load_chats uses the message key and opens page 0.
                    if (clickValue.equalsIgnoreCase("load_chats")) {

                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","message", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);
                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                viewPager.setCurrentItem(0);
                            }
                        });
                    } else if (clickValue.equalsIgnoreCase("load_media")) {


                        // load_media also uses the message key; after page 0 it starts the media
                        // screen on top.
                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","message", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);

                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                viewPager.setCurrentItem(0);
                                Intent intent = new Intent(HomeActivity.this, MediaActivity.class);
                                startActivity(intent);
                            }
                        });

                    } else if (clickValue.equalsIgnoreCase("load_status")) {

                        // load_status and Status both use the status key and open page 1.
                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","status", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);

                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                viewPager.setCurrentItem(1);
                            }
                        });


                    } else if (clickValue.equalsIgnoreCase("Setting")) {

                        // Setting opens the settings screen directly, with no gate, unlike the
                        // settings button in onMenuSettings.
                        Intent intent1 = new Intent(HomeActivity.this, ActivitySetting.class);
                        startActivity(intent1);

                    } else if (clickValue.equalsIgnoreCase("Status")) {

                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","status", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);

                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                viewPager.setCurrentItem(1);
                            }
                        });


                    } else if (clickValue.equalsIgnoreCase("Download_Status")) {


                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","status", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);

                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                // Download_Status shows page 1, then starts SavedImageStory with
                                // an explicit intent.
                                viewPager.setCurrentItem(1);
                                Intent intent = new Intent(HomeActivity.this, SavedImageStory.class);
                                startActivity(intent);
                            }
                        });

                    } else if (clickValue.equals("NO_CROP")) {

                        // NO_CROP uses the no-crop key and opens page 2.
                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","nocrop", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);

                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                viewPager.setCurrentItem(2);
                            }
                        });


                    } else if (clickValue.equals("WA_DELETE_NOTI")) {


                        // WA_DELETE_NOTI goes to page 0 with the message key, WA_STATUS_NOTI to
                        // page 1 with the status key and WA_NO_CROP_NOTI to page 2 with the
                        // no-crop key.
                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","message", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);

                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                viewPager.setCurrentItem(0);
                            }
                        });

                    } else if (clickValue.equals("WA_STATUS_NOTI")) {

                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","status", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);

                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                viewPager.setCurrentItem(1);
                            }
                        });

                    } else if (clickValue.equals("WA_NO_CROP_NOTI")) {

                        new CreditSystemAdsEventUtils(HomeActivity.this).handleAdsEvent("Dashboard","nocrop", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                            @Override
                            public void onAccessGranted() {
                                viewPager.setCurrentItem(pendingTabIndex);

                            }

                            @Override
                            public void onContinueWithType(String type) {
                                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
                            }

                            @Override
                            public void onContinue() {
                                viewPager.setCurrentItem(2);
                            }
                        });


                    }
                }

                // Runs after the click_value routing above has started, so it can also change the
                // page. The notification id defaults to 1 when the extra is missing, and the
                // status page is selected afterwards.
                if (showNoti) {
                    int notificationId = getIntent().getIntExtra("_notification_id_", 1);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        notificationManager.cancel(notificationId);
                    }
                    viewPager.setCurrentItem(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Selects index 1, which runs onPageSelected and its ads gate when another page is showing.
     */
    public void showChatTab() {
        viewPager.setCurrentItem(1);
    }


    /**
     * Called through InAppUpdateListener and after a declined update; does nothing while
     * fromCdoPage is still set.
     */
    @Override
    public void showUpdateBanner() {
        if(!fromCdoPage) {
            AppUtils.showInAppUpdateBanner(this, inAppContainer);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 199 is the request code used for ConversationActivity in initView. The result reaches
        // the chat page only when that page is on screen; otherwise it is dropped.
        if (requestCode == 199 && resultCode == Activity.RESULT_OK) {
            if (viewPager.getCurrentItem() == 0) {
                ChatFragment chatFragment = (ChatFragment) pagerAdapter.getItem(0);
                if (chatFragment != null) {
                    chatFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        else if(requestCode==530) {
            // Any result other than RESULT_OK removes the manager's install-state listener, when
            // both the listener and the update manager exist, and shows the update banner instead.
            if (resultCode != Activity.RESULT_OK) {
                // Unregister the install state listener to prevent leaks
                AppUpdateManager appUpdateManager = inAppUpdateManager.appUpdateManager;
                if (appUpdateManager != null) {
                    InstallStateUpdatedListener listener = inAppUpdateManager.installStateListener;
                    if (listener != null) {
                        appUpdateManager.unregisterListener(listener);
                    }
                }
                showUpdateBanner();

                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_CANCELED " + resultCode);
            } else
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_OK " + resultCode);
        }


    }

    /**
     * Releases what this activity holds: the disposables, the ButterKnife binding and the local
     * receiver registered in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.isDisposed())
            disposables.dispose();
        if (unbinder != null)
            unbinder.unbind();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
    }

    /**
     * Gated with the setting key. Only onContinue opens ActivitySetting; onAccessGranted does
     * nothing, and onContinueWithType uses the deep link handler.
     */
    @OnClick(R.id.menu_settings)
    public void onMenuSettings(View view) {
        new CreditSystemAdsEventUtils(this).handleAdsEvent("Dashboard","setting", new CreditSystemAdsEventUtils.RewardedContinueCallback() {

            @Override
            public void onAccessGranted() {

            }

            @Override
            public void onContinueWithType(String type) {
                ConstantsKt.handleInhouseDeepLink(HomeActivity.this, type);
            }

            @Override
            public void onContinue() {
                Intent intent = new Intent(HomeActivity.this, ActivitySetting.class);
                startActivity(intent);
            }

        });

    }

    @OnClick(R.id.pro_click)
    public void onProClick(View view) {
        // Opens the engine's pro page with Dashboard as the source; initView hides this button
        // when etc1 is 1.
        AHandler.getInstance().openProPage(HomeActivity.this, "Dashboard");
    }

    // Interface and permission methods
    public interface ADialogClicked {
        /**
         * Called by showPermissionDialog's Deny button with the clicked dialog.
         */
        void onNegative(DialogInterface dialog);

        /**
         * Called by showPermissionDialog's Allow button with the clicked dialog.
         */
        void onPositive(DialogInterface dialog);
    }

    /**
     * Handles three request codes in separate if blocks; one call matches at most one of them. A
     * grant result of 0 is PackageManager.PERMISSION_GRANTED. Code 172 continues to the no-crop
     * camera, 171 to its gallery and 1343 to the notification listener settings. A denial shows
     * showPermissionDialog, whose Allow either asks again with the same code, so the answer comes
     * back here, or opens the app's details settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 172) {
            if (grantResults.length <= 0 || grantResults[0] == 0) {
                // Camera opening goes to the no-crop page object set on the adapter in initView.
                pagerAdapter.noCropActivity.openCamera();
            } else {
                showPermissionDialog("Must require Camera Permission in order for app to work.", new ADialogClicked() {
                    public void onNegative(DialogInterface dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }

                    public void onPositive(DialogInterface dialog) {
                        if (dialog != null) {
                            // The rationale is checked for the permission that was denied. When it
                            // is false, the user goes to the app's system settings page instead of
                            // being asked again.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, permissions[0])) {
                                // Cleared before the app leaves for the system settings screen.
                                AppOpenAdsHandler.showAppOpenAd = false;
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // A package URI with this app's package name makes the settings
                                // action open this app's own details page.
                                Uri uri = Uri.fromParts("package", HomeActivity.this.getPackageName(), (String)null);
                                intent.setData(uri);
                                HomeActivity.this.startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.CAMERA"}, 172);
                            }
                        }

                    }
                });
            }
        }

        if (requestCode == 171) {
            if (grantResults.length <= 0 || grantResults[0] == 0) {
                // Gallery opening goes to the same no-crop page object.
                pagerAdapter.noCropActivity.openGallery();
            } else {
                showPermissionDialog("Must require Camera & Storage Permission in order for app to work.", new ADialogClicked() {
                    public void onNegative(DialogInterface dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }

                    public void onPositive(DialogInterface dialog) {
                        if (dialog != null) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, permissions[0])) {
                                AppOpenAdsHandler.showAppOpenAd = false;
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", HomeActivity.this.getPackageName(), (String)null);
                                intent.setData(uri);
                                HomeActivity.this.startActivity(intent);
                            } else if (Build.VERSION.SDK_INT >= 33) {
                                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"}, 171);
                            } else {
                                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 171);
                            }
                        }

                    }
                });
            }
        }

        if (requestCode == 1343) {
            if (grantResults.length <= 0 || grantResults[0] == 0) {
                // The notification listener settings screen is started from the chat page's
                // activity with request code 100, so that activity receives the result. Nothing
                // starts if getActivity returns null.
                Activity activity = pagerAdapter.chatFragment.getActivity();
                AppOpenAdsHandler.showAppOpenAd = false;
                if (activity != null) {
                    activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 100);
                }
            } else {
                showPermissionDialog("Must require Storage and Post Notification Permission in order for app to work.", new ADialogClicked() {
                    public void onNegative(DialogInterface dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }

                    public void onPositive(DialogInterface dialog) {
                        if (dialog != null) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, permissions[0])) {
                                AppOpenAdsHandler.showAppOpenAd = false;
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", HomeActivity.this.getPackageName(), (String) null);
                                intent.setData(uri);
                                HomeActivity.this.startActivity(intent);
                            } else if (Build.VERSION.SDK_INT >= 33) {
                                // The same version split as code 171, but without the camera
                                // permission.
                                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"}, 1343);
                            } else {
                                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1343);
                            }
                        }

                    }
                });
            }
        }

    }

    /**
     * Builds an alert whose Allow and Deny buttons call onPositive and onNegative. Back cancels it
     * and only dismisses it, while touching outside does not cancel it.
     */
    public void showPermissionDialog(String message, ADialogClicked dialogClicked) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setMessage(message);
        alert.setCancelable(true);
        alert.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialogClicked.onPositive(dialog);
            }
        });
        alert.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialogClicked.onNegative(dialog);
            }
        });
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        Dialog dialog = alert.create();

        try {
            dialog.setCanceledOnTouchOutside(false);
            // Only shown while the activity is not finishing; any exception from showing it is
            // printed and swallowed.
            if (!this.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks on every resume for an update already in progress; initView must have created the
        // manager first.
        inAppUpdateManager.checkPendingUpdate();
    }
}
