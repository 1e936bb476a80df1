/*
 * Asks the user to confirm deleting chat messages or a file, and returns the answer as the
 * activity result. The prompt text depends on the "file_type" extra: "conversation" in any letter
 * case shows the selected count. Every other value, including a missing one, shows the
 * permanent-deletion wording. Confirm returns RESULT_OK (-1), while cancel and the system back
 * action both return RESULT_CANCELED (0). initView must run first, because it creates the view
 * bindings that onCreate reads and onDestroy releases.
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
import com.google.gson.Gson;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;

import engine.app.server.v2.Slave;

public class ChatMessageDeleteActivity extends BaseActivity {
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;
    @BindView(R.id.chat_message_cancel)
    MaterialButton cancel;
    @BindView(R.id.tv_chat_message_delete)
    TextView chatItemDelete;
    public Unbinder binder;
    public String fileType;
    @BindView(R.id.chat_message_yes_delete)
    MaterialButton yesDelete;
    public int selectedCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat_message_delete;
    }

    @Override
    public final void initView() {
        // Registered with this activity as lifecycle owner and created enabled, so back presses
        // reach this callback instead of the default handling, and the cancel result is set
        // explicitly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            
            @Override
            public final void handleOnBackPressed() {
                setResult(0);
                finish();
            }

        });
        binder = ButterKnife.bind(this, getWindow().getDecorView());
        new Gson();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        fileType = getIntent().getStringExtra("file_type");
        // The null check is needed because equalsIgnoreCase is called on fileType itself; for
        // example "Conversation" also matches.
        if (fileType != null && fileType.equalsIgnoreCase("conversation")) {
            final String userName = getIntent().getStringExtra("username");

            // Defaults to 0 when the caller does not pass "count", giving a prompt with zero
            // selected items.
            selectedCount = this.getIntent().getIntExtra("count", 0);
            chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + selectedCount + " " + getResources().getString(R.string.selected_item));
        } else if ("videoActivity".equalsIgnoreCase(fileType)) {
            final String userName = getIntent().getStringExtra("username");

            // This branch and the else branch build the same text: the prompt string, a space,
            // then the permanent-deletion string.
            chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " "  + getResources().getString(R.string.permanently));
        } else {
            final String userName = getIntent().getStringExtra("username");

            chatItemDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + getResources().getString(R.string.permanently));
        }

        if (Slave.hasPurchased(this)) {
            ads_banner.setVisibility(View.GONE);
        } else {
            // Uses the same placement name as the chat-item delete prompt.
            addNativeAd(ads_banner,"delete_prompt");
        }

        yesDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // RESULT_OK is the only result that signals the user confirmed; all other exits
                // set 0.
                setResult(-1);
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(final View v) {
                setResult(0);
                finish();
            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.binder != null) {
            this.binder.unbind();
        }
    }
}
