/*
 * Asks the user to confirm deleting a number of selected chat items, passed in as the "count"
 * extra, and reports the answer through the activity result. onCreate binds the views, fills the
 * message, shows or hides the native ad depending on purchase state, then wires the two buttons.
 * Confirming returns RESULT_OK (-1) and sets ChatFragment's reload flag; cancel closes without
 * setting a result. onDestroy releases the bindings made in initView.
 */
package com.valtetor.unseen.updated_ui_prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.fragment.ChatFragment;

import engine.app.server.v2.Slave;

import java.util.List;

public class ChatItemDeleteActivity extends BaseActivity {
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;
    @BindView(R.id.chat_item_cancel)
    MaterialButton cancel;
    @BindView(R.id.tv_chat_item_delete)
    TextView chatItemDelete;
    public Unbinder binder;
    public List chatList;
    @BindView(R.id.chat_item_yes_delete)
    MaterialButton yesDelete;
    public int selectedCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat_item_delete;
    }
    
    @Override
    public final void initView() {
        // Views are looked up under the window's decor view, so the layout must already be in the
        // window when this runs; the returned Unbinder is kept for onDestroy.
        binder = ButterKnife.bind(this, getWindow().getDecorView());
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // A missing extra gives 0, and the prompt then reads as zero selected items.
        selectedCount = this.getIntent().getIntExtra("count", 0);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            this.chatList = (List) b.getSerializable("chat_list");
        }

        // For a count of 3 the text is the prompt string, a space, "3", a space, then the
        // selected-item string.
        chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + selectedCount + " " + getResources().getString(R.string.selected_item));

        // Purchasers get no ad slot at all; everyone else gets a native ad loaded into the banner
        // under the "delete_prompt" placement name.
        if (Slave.hasPurchased(this)) {
            ads_banner.setVisibility(View.GONE);
        } else {
            addNativeAd(ads_banner,"delete_prompt");
        }

        yesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setResult(-1);
                // The static flag is set before finish and stays set until some other code clears
                // it.
                ChatFragment.needsReload = true;
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // No result is set here, so the caller receives Android's default RESULT_CANCELED,
                // the same as a system back press on this screen.
                finish();
            }
        });

    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView assigned the binder.
        if (this.binder != null) {
            this.binder.unbind();
        }
    }
}
