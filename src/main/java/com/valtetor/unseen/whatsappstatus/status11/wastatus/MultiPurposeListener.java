/*
 * One class implements four unrelated callbacks. It is an RxJava Function that reverses a list in
 * place. It is a window-insets listener that pads views by the system bars. It is a ViewPager2
 * page transformer that scales pages vertically. It is also an AppLovin SDK initialization
 * listener. Only onSdkInitialized reads mode, to choose which ad provider receives the
 * configuration.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import engine.app.serviceprovider.AppLovinMaxAdsProvider;
import engine.app.serviceprovider.ApplovinAppOpenAds;
import engine.app.utils.WebViewActivity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;

public final class MultiPurposeListener implements Function
        , OnApplyWindowInsetsListener,
        ViewPager2.PageTransformer, AppLovinSdk.SdkInitializationListener {
    // Selects which behaviour the shared callbacks run
    public final int mode;

    public MultiPurposeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Pads the view top and bottom by the system bars' insets.
        int flag = WebViewActivity.NO_FLAG;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Left and right padding are set to zero, which replaces any existing side padding. The
        // insets are returned as they came in, not consumed, so child views still receive them.
        view.setPadding(0, insets.top, 0, insets.bottom);
        return windowInsets;
    }

    @Override
    public Object apply(Object obj) {
        ArrayList subcategoryList = (ArrayList) obj;
        // Reverses the passed ArrayList in place and returns that same object, so the caller's
        // list changes too. Any input that is not an ArrayList throws ClassCastException at the
        // cast.
        Collections.reverse(subcategoryList);
        return subcategoryList;
    }

    @Override
    public void transformPage(View page, float position) {
        // Scale is 1 for the centred page (position 0) and 0.85 at position ±1. For example,
        // position 0.5 gives 0.85 + 0.5 × 0.15 = 0.925. Only the vertical scale changes.
        page.setScaleY(0.85f + (1 - Math.abs(position)) * 0.15f);
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Mode 4 sends the configuration to AppLovinMaxAdsProvider; every other mode sends it to
        // ApplovinAppOpenAds.
        switch (this.mode) {
            case 4:
                AppLovinMaxAdsProvider.onSdkInitialized(configuration);
                break;
            default:
                ApplovinAppOpenAds.onSdkInitialized(configuration);
                break;
        }
    }
}
