package com.valtetor.unseen.base;

import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtetor.unseen.R;
import com.valtetor.unseen.callback.IRuntimeCallback;
import com.valtetor.unseen.service.ChatService;

import engine.app.adshandler.AHandler;

/**
 * Base for screens. getLayoutId supplies the content view and initView runs after it, so
 * subclasses can look up views and use adsHandler there.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final int NONE = 0;
    public AHandler adsHandler;
    public Toolbar toolbar;

    public abstract int getLayoutId();

    public abstract void initView();

    public IRuntimeCallback permissionCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, or view lookups in subclasses find nothing.
        setContentView(this.getLayoutId());

        Log.d("TransLaunchFullAdsActivity", "onReceive A13 : >>>> call home base activity");

        // Assigned before initView so subclass setup can already request ads.
        adsHandler = AHandler.getInstance();

        this.initView();

    }

    @Override
    public void onDestroy() {
        // Ads are released before the activity itself is torn down.
        AHandler.destroy(this);

        super.onDestroy();
    }

    /**
     * Replaces whatever the container holds, so repeated calls show one banner, not a stack.
     */
    public final void addBannerAd(ViewGroup parent, String adType) {
        if (parent != null && parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        parent.addView(adsHandler.getBannerAd(this, adType));
    }

    public final void addNativeAd(ViewGroup parent, String adType) {
        if (parent != null && parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        parent.addView(adsHandler.getNativeAd(this, adType));
    }

    /**
     * The secure setting lists enabled listeners as flattened component names; it is null when
     * none is set, which counts as disabled.
     */
    public boolean isNotificationListenerEnabled() {
        ComponentName cn = new ComponentName(this, ChatService.class);
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(cn.flattenToString());
    }

    public final void setTranslucentStatus(boolean on) {
        if (on) {
            // FLAG_TRANSLUCENT_STATUS
            getWindow().setFlags(67108864, 67108864);
        } else {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();

            // This mask is the complement of the bit set in the other branch, so only that flag is
            // cleared.
            winParams.flags &= 0xfbffffff;
            this.getWindow().setAttributes(winParams);
            // FLAG_LAYOUT_NO_LIMITS
            this.getWindow().clearFlags(512);
        }

    }

    public interface DialogActionListner {
        void onConfirm();

        void onCancel();
    }

    public final void setupToolbar(String title) {

        toolbar = this.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(18.0f);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Gravity.CENTER);
        textView.setLayoutParams(params);

        toolbar.addView(textView);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_black_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Set again after setSupportActionBar, which installs its own navigation listener, so that
        // back finishes this screen.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    public final void showToast(String message) {
        // Concatenation turns a null message into the text "null" instead of passing null.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on only when a screen has registered a callback; otherwise they are
        // dropped.
        IRuntimeCallback callback = this.permissionCallback;
        if (callback != null) {
            callback.onPermissionResult(requestCode, grantResults);
        }
    }
}
