/*
 * Shows a screenshot prompt with confirm and cancel buttons and a native ad slot, then closes with
 * a result for the caller. Its layout reuses the message-delete view IDs, so the bound field names
 * match ChatMessageDeleteActivity. A back press returns DEFAULT_RESULT, which is 0, the value of
 * RESULT_CANCELED. Both buttons go to ResultClickListener instances built with this activity.
 * Bindings are made in initView, which onCreate calls after super.onCreate, and are released in
 * onDestroy.
 */
package com.valtetor.unseen.updated_ui_prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;

import engine.app.server.v2.Slave;

public class ChatScreenshotActivity extends BaseActivity {
    /**
     * Assigned 0 in the static initializer below and used as the back-press result, equal to
     * RESULT_CANCELED.
     */
    public static final int DEFAULT_RESULT;
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;
    @BindView(R.id.chat_message_cancel)
    MaterialButton cancel;
    @BindView(R.id.tv_chat_message_delete)
    TextView chatItemDelete;
    public Unbinder binder;
    @BindView(R.id.chat_message_yes_delete)
    MaterialButton yesDelete;

    static {
        DEFAULT_RESULT = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat_screenshot;
    }
    
    @Override
    public final void initView() {
        // The callback is tied to this activity's lifecycle and enabled from the start, so it
        // handles every back press while the screen is shown.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            
            @Override
            public final void handleOnBackPressed() {
                setResult(DEFAULT_RESULT);
                finish();
            }


        });
        binder = ButterKnife.bind(this, getWindow().getDecorView());
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        if (Slave.hasPurchased(this)) {
            ads_banner.setVisibility(View.GONE);
        } else {
            // The ad uses its own "screenshot_prompt" placement name, unlike the two delete
            // prompts.
            addNativeAd(ads_banner,"screenshot_prompt");
        }

        // the second argument selects which button's action the listener performs
        yesDelete.setOnClickListener(new ResultClickListener(this, 0));
        cancel.setOnClickListener(new ResultClickListener(this, 1));

    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against an activity destroyed before initView stored the binder.
        if (this.binder != null) {
            this.binder.unbind();
        }
    }

}
