package com.valtetor.unseen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.valtetor.unseen.R;
import com.valtetor.unseen.engine.TransLaunchFullAdsActivity;
import com.valtetor.unseen.workers.WADeleteWorker;
import com.valtetor.unseen.workers.WANoCropWorker;
import com.valtetor.unseen.workers.WAStatusWorker;

import app.consent.ConsentUpdateListener;
import engine.app.adshandler.AHandler;
import engine.app.gdpr.ConsentRequestHandler;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.server.v2.SlavePrefs;
import engine.app.serviceprovider.Utils;

import java.util.concurrent.TimeUnit;

/**
 * The app's entry (the launcher, and the target of its own notifications). It schedules the three reminders, asks for
 * consent, starts the engine (config, launch ad cache) and then opens the launch gate with full_ads_type "Launch",
 * passing on the extras it was opened with. The gate opens when the launch ad is cached or failed, or at the latest
 * after the configured splash time.
 */
public class SplashActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean gateOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // One reminder a day, in turn: chats, statuses, the photo editor.
        scheduleReminder(WADeleteWorker.class, "WA_DELETE_REMINDER", 1);
        scheduleReminder(WAStatusWorker.class, "WA_STATUS_REMINDER", 2);
        scheduleReminder(WANoCropWorker.class, "WA_NO_CROP_REMINDER", 3);

        ConsentRequestHandler consent = new ConsentRequestHandler();
        consent.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentUpdateListener listener = new ConsentUpdateListener(consent, this, new SplashConsentListener(this));
        consent.consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), listener, listener);
    }

    private void scheduleReminder(Class<? extends ListenableWorker> worker, String name, int firstDay) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(worker, 3, TimeUnit.DAYS)
                .setInitialDelay(firstDay, TimeUnit.DAYS).build();
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** After consent: the engine start, and the gate once the launch ad is ready or the splash time is over. */
    public void startEngine() {
        AHandler.getInstance().initEngine(this, new OnCacheFullAdLoaded() {
            @Override
            public void onAdLoaded() {
                openGate();
            }

            @Override
            public void onAdFailed() {
                openGate();
            }
        });
        handler.postDelayed(this::openGate, Utils.getStringtoInt(SlavePrefs.INSTANCE.getSplashCachingTiming()) * 1000L);
    }

    private void openGate() {
        if (gateOpened || isFinishing()) {
            return;
        }
        gateOpened = true;
        Intent gate = new Intent(this, TransLaunchFullAdsActivity.class);
        if (getIntent().getExtras() != null) {
            gate.putExtras(getIntent().getExtras());
        }
        gate.putExtra("full_ads_type", "Launch");
        startActivity(gate);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
