package com.valtetor.unseen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.R;
import com.valtetor.unseen.StartRunner;
import com.valtetor.unseen.room.repository.Repository;
import com.valtetor.unseen.service.ChatService;
import com.valtetor.unseen.service.MediaDetectorService;
import com.valtetor.unseen.whatsappstatus.activity.ActivitySetting;

import engine.app.fcm.GCMPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import engine.app.inappmessage.InAppMessageManager;
import engine.app.inappmessage.response.NotificationCard;
import engine.app.server.v2.SlavePrefs;
import engine.app.ui.MapperActivity;
import standin.EngineServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private EngineServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = new EngineServer(EngineServer.DEFAULT_PORT, Paths.get("stubs/server/data"));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // the chat tab opened the app's database; the next test's app gets its own
        if (Repository.instance != null) {
            Repository.instance.database.close();
            Repository.instance = null;
        }
    }

    private List<String> start(Intent launch) throws Exception {
        List<String> names = new ArrayList<>();
        for (Activity activity : StartRunner.follow(launch, null)) {
            names.add(activity.getClass().getSimpleName());
        }
        return names;
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void freshStartPassesTheGateThenALaterStartGoesStraightHome() throws Exception {
        List<String> first = start(launcher());
        assertEquals("SplashActivity", first.get(0));
        int onboarding = first.indexOf("TutorialActivityTutorial");
        int tutorial = first.indexOf("TutorialActivity");
        int language = first.indexOf("LanguageActivity");
        // then the billing page or the launch ad (whose stand-in answers "no ad"), as the engine's rules say
        assertTrue(first.toString(), 0 < onboarding && onboarding < tutorial && tutorial < language);
        assertEquals("HomeActivity", first.get(first.size() - 1));

        List<String> later = start(launcher());
        assertEquals("HomeActivity", later.get(later.size() - 1));
        assertTrue(later.toString(), !later.contains("TutorialActivityTutorial") && !later.contains("TutorialActivity")
                && !later.contains("LanguageActivity"));
    }

    @Test
    public void aLanguagePickedAtTheGateShowsHomeInIt() throws Exception {
        List<String> english = Arrays.asList(app.getResources().getStringArray(R.array.tabTitles_new));
        // the language page checks the stored position and Done takes the checked one: Español
        new GCMPreferences(app).setLanguage(Arrays.asList(app.getResources().getStringArray(R.array.language_codes)).indexOf("es"));
        List<Activity> shown = StartRunner.follow(launcher(), null);
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
            titles.add(((TextView) home.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_textView)).getText().toString());
        }
        assertNotEquals(english, titles);
    }

    @Test
    public void homeHasThreeTabsStartsItsServicesAndANotificationOpensItsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("click_value", "NO_CROP")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.tabLayout.getTabCount());
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals(ChatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MediaDetectorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void anInAppCardsDeepLinkOpensHomeOnTheChatsTab() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // after the host's start, so that no config answer from the stand-in server replaces the card
        SlavePrefs.INSTANCE.setNotification_cards(new ArrayList<>(Collections.singletonList(new NotificationCard(
                "#00796B", "Check", "#FFFFFF", "#E0F2F1", "deeplink", "load_chats", "", "", "Read deleted chats"))));
        LinearLayout container = new LinearLayout(host);
        InAppMessageManager.INSTANCE.showCards(host, container);
        container.findViewById(R.id.inapp_card_root).performClick();
        // the card's action resolves to the mapper, which routes the link through the app's start
        Intent link = shadowOf(app).getNextStartedActivity();
        ActivityInfo target = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(MapperActivity.class.getName(), target.name);
        List<Activity> shown = StartRunner.follow(new Intent(link).setClassName(app, target.name), null);
        HomeActivity opened = (HomeActivity) shown.get(shown.size() - 1);
        assertEquals("load_chats", opened.getIntent().getStringExtra("click_value"));
        assertEquals(0, opened.viewPager.getCurrentItem());
    }

    @Test
    public void settingsMediaSwitchStopsTheMediaService() {
        ActivitySetting settings = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        SwitchCompat media = settings.findViewById(R.id.sc_media_recovery);
        media.setChecked(true);
        media.setChecked(false);
        assertEquals(MediaDetectorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
