package com.valtetor.unseen.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtetor.unseen.R;
import com.valtetor.unseen.adapter.ConversationAdapter;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.contracts.ConversationContracts;
import com.valtetor.unseen.presenter.ConversationPresenter;
import com.valtetor.unseen.service.ChatService;

import engine.app.server.v2.Slave;

import java.util.ArrayList;

/**
 * The recovered messages of one chat (extra "_user_name"), deleted ones in red; a tap on a message
 * copies it. The reply bar hands a typed reply, or the user for media, over to the messenger.
 */
public class ConversationActivity extends BaseActivity implements ConversationContracts.View {
    RecyclerView mRecyclerView;
    LinearLayout adsbanner;
    EditText mMessageEdit;
    ImageView mReplyMessage;
    ImageView mAttachMedia;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout relativeLayoutReply;
    public ConversationAdapter adapter;
    public ConversationPresenter presenter;
    public String userName;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        userName = getIntent().getStringExtra("_user_name");

        adapter = new ConversationAdapter();
        adapter.selectedMessages = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        presenter = new ConversationPresenter(this);
        presenter.context = this;
        refreshLayout.setOnRefreshListener(() -> presenter.loadConversation(userName));

        if (Slave.hasPurchased(this)) {
            adsbanner.setVisibility(View.GONE);
        } else {
            addBannerAd(adsbanner, "Conversation_");
        }
        presenter.loadConversation(userName);
    }

    @Override
    public void showConversations(ArrayList items) {
        refreshLayout.setRefreshing(false);
        adapter.items = items;
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void attchMedia() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ChatService.MESSENGER_PACKAGE);
        openMessenger(intent);
    }

    public void onReply() {
        String reply = mMessageEdit.getText().toString().trim();
        if (reply.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(ChatService.MESSENGER_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, reply);
        if (openMessenger(intent)) {
            mMessageEdit.setText("");
        }
    }

    private boolean openMessenger(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter.disposable != null) {
            presenter.disposable.dispose();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
