package com.valtetor.unseen.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's entry, which its own notifications open (the status summary and the reminders, with their deep-link
 * extras). Only the target of those notifications so far: the start flow (consent, reminder scheduling, the launch
 * gate, passing the extras on) is not in the build yet, so it closes at once.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
