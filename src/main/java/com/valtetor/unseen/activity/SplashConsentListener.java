package com.valtetor.unseen.activity;

import engine.app.gdpr.ConsentAppListener;

/**
 * The start screen's side of the consent step: once consent is settled (given, not required, or the request failed),
 * the start goes on.
 */
public final class SplashConsentListener implements ConsentAppListener {
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentComplete() {
        activity.startEngine();
    }
}
