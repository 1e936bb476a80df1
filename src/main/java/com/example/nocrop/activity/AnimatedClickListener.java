/*
 * Routes one click to one of two host screens by its action code, playing the host's click
 * animation on the tapped view and attaching a listener to that animation, so the real work runs
 * when the animation events fire. Codes 0 and 1 expect a FileViewActivity host and clear the
 * app-open ad flag first; code 0 also logs an analytics event.
 */
package com.example.nocrop.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.openads.AppOpenAdsHandler;

public final class AnimatedClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public AnimatedClickListener(AppCompatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (action) {
            case 0: {
                FileViewActivity fileViewActivity = (FileViewActivity) appCompatActivity;
                AppOpenAdsHandler.showAppOpenAd = false;
                AppAnalyticsKt.logFirebaseEvent(fileViewActivity, "CROP_WHATSAPP_DP");
                view.startAnimation(fileViewActivity.clickAnimation);
                // The listener is attached right after the animation starts, on the host's shared
                // animation object, so it replaces whatever listener an earlier click set.
                fileViewActivity.clickAnimation.setAnimationListener(new FileViewActivity.CropDpAnimationListener(fileViewActivity));
                break;
            }
            case 1: {
                FileViewActivity fileViewActivity = (FileViewActivity) appCompatActivity;
                AppOpenAdsHandler.showAppOpenAd = false;
                view.startAnimation(fileViewActivity.clickAnimation);
                fileViewActivity.clickAnimation.setAnimationListener(new FileViewActivity.ClickAnimationListener(fileViewActivity));
                break;
            }
            // Every code other than 0 and 1 takes this branch and casts the host to CropAndEdit.
            default: {
                CropAndEdit cropAndEdit = (CropAndEdit) appCompatActivity;
                view.startAnimation(cropAndEdit.buttonAnim);
                cropAndEdit.buttonAnim.setAnimationListener(new CropAndEdit$9(cropAndEdit));
                break;
            }
        }
    }
}
