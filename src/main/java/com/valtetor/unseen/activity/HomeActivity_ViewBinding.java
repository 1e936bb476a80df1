/*
 * Binds the home screen's pager, tabs, ad container and two clickable views onto a HomeActivity,
 * and loads two string arrays from resources at bind time. The settings and pro views forward
 * their clicks, along with the clicked view, to onMenuSettings and onProClick. unbind nulls the
 * view fields and detaches both listeners, and it can run only once.
 */
package com.valtetor.unseen.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.valtetor.unseen.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View menuSettingsView;

  private View proClickView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'")  , R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.adsbanner = Utils.castView(Utils.findRequiredView(source, R.id.adsbanner, "field 'adsbanner'")  , R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_settings, "field 'imageView_settings' and method 'onMenuSettings'");
    target.imageView_settings = Utils.castView(view, R.id.menu_settings, "field 'imageView_settings'", ImageView.class);
    menuSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view as the handler's argument.
        target.onMenuSettings(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_click, "field 'pro_click' and method 'onProClick'");
    target.pro_click = Utils.castView(view, R.id.pro_click, "field 'pro_click'", LottieAnimationView.class);
    proClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProClick(p0);
      }
    });
    // The arrays come from the context of source, so they follow its current configuration, such
    // as locale. They are plain data, not views, so unbind leaves languages_arr and
    // mFragmentTitles in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target. languages_arr = res.getStringArray(R.array.languages_arr);
    target.mFragmentTitles = res.getStringArray(R.array.tabTitles_new);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.adsbanner = null;
    target.imageView_settings = null;
    target.pro_click = null;

    // menuSettingsView and proClickView are the binding's own references. They are used here
    // because the activity's fields were already nulled above.
    menuSettingsView.setOnClickListener(null);
    menuSettingsView = null;
    proClickView.setOnClickListener(null);
    proClickView = null;
  }
}
