package com.valtetor.unseen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.HomeActivity;
import com.valtetor.unseen.activity.MediaActivity;
import com.valtetor.unseen.adapter.ChatRoomAdapter;
import com.valtetor.unseen.base.BaseFragment;
import com.valtetor.unseen.contracts.ChatContracts;
import com.valtetor.unseen.engine.ConstantsKt;
import com.valtetor.unseen.presenter.ChatPresenter;
import com.valtetor.unseen.room.entity.Chat;
import com.valtetor.unseen.room.repository.Repository;
import com.valtetor.unseen.updated_ui_prompt.ChatItemDeleteActivity;
import com.valtetor.unseen.utils.RecyclerItemClickListener;

import engine.app.creditsystem.CreditSystemAdsEventUtils;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat list screen. A permission panel shows until media access and the notification listener are
 * both granted; chats then load, and long press starts multi-select deletion keyed by chat name.
 */
public class ChatFragment extends BaseFragment implements ChatContracts.ChatView, ActionMode.Callback {

    /**
     * Static, so it is shared by every instance; onResume consumes it once and resets it.
     */
    public static boolean needsReload;
    public ActionMode actionMode = null;
    public boolean isSelecting = false;
    public ArrayList<String> selectedNames = new ArrayList<>();
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.tvAllow)
    TextView tvAllow;
    @BindView(R.id.llPermission)
    LinearLayout llPermission;
    @BindView(R.id.parentEmpty)
    LinearLayout noChatLayout;
    @BindView(R.id.deletd_frag)
    ImageView imageView;
    public ChatRoomAdapter adapter;
    public ChatPresenter presenter;
    public Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance, with its presenter and adapter, across configuration changes, so
        // onCreate does not run again then.
        setRetainInstance(true);

        presenter = new ChatPresenter(this);
        // Loading can start before the view exists; showChats ignores results until views are
        // bound.
        if (hasMediaPermission(getActivity()) && isNotificationListenerEnabled(getActivity())) {
            presenter.loadMedia();
        }

        FragmentActivity activity = getActivity();
        ChatRoomAdapter chatAdapter = new ChatRoomAdapter();
        chatAdapter.selectedNames = new ArrayList<>();
        chatAdapter.chatViewType = 1;
        chatAdapter.adViewType = 2;
        chatAdapter.activity = activity;
        adapter = chatAdapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup needs the presenter's context to reach the repository.
        if (getActivity() != null && presenter != null && presenter.context != null) {
            // Release the repository singleton and dispose pending subscriptions
            Repository repository = Repository.getInstance(presenter.context);
            // The local reference taken first keeps this repository reachable so its subscriptions
            // can still be disposed below.
            Repository.instance = null;
            CompositeDisposable repositoryDisposable = repository.disposables;
            if (repositoryDisposable != null && !repositoryDisposable.isDisposed()) {
                repository.disposables.dispose();
            }

            CompositeDisposable presenterDisposable = presenter.disposables;
            if (presenterDisposable != null && !presenterDisposable.isDisposed()) {
                presenter.disposables.dispose();
            }
        }
    }

    @OnClick(R.id.deletd_frag)
    public void onFabClicked(View view) {

        imageView.setImageDrawable(getResources().getDrawable(R.drawable.deleted_frag));
        new CreditSystemAdsEventUtils(getActivity()).handleAdsEvent("Dashboard", "deleted document", new CreditSystemAdsEventUtils.RewardedContinueCallback() {
            @Override
            public void onAccessGranted() {
            }

            @Override
            public void onContinueWithType(@Nullable String extntvalue) {
                ConstantsKt.handleInhouseDeepLink(getActivity(), extntvalue);
            }

            @Override
            public void onContinue() {
                Intent intent = new Intent(getActivity(), MediaActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        if (actionMode != null) {
            actionMode.finish();
        }

        adapter.notifyDataSetChanged();

        // Access may have been granted in system settings while paused, so the panel is rechecked
        // and the presenter attached once it hides.
        if (llPermission.getVisibility() == View.VISIBLE) {
            if (hasMediaPermission(getActivity())
                    && isNotificationListenerEnabled(getActivity())) {

                llPermission.setVisibility(View.GONE);
                presenter.attach(getActivity());
            }
        }
        if (needsReload) {
            presenter.attach(getActivity());
            // A list of exactly one item loses that item before the reload shows.
            if (adapter.getItemCount() == 1) {
                adapter.items.remove(0);
                adapter.notifyDataSetChanged();
            }
            needsReload = false;
        }
    }

    @OnClick(R.id.tvAllow)
    public void onTvAllow() {

        if (!hasMediaPermission(getActivity())) {

            // Both request sets use 1343; the result goes to the activity, which forwards it
            // through its permissionCallback.
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{"android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_AUDIO",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.POST_NOTIFICATIONS"},
                        1343);
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"},
                        1343);
            }

            // Permissions come first; the listener settings screen opens only on a later tap, once
            // they are granted.
            return;

        }
        if (!isNotificationListenerEnabled(getActivity())) {

            FragmentActivity activity = getActivity();
            AppOpenAdsHandler.showAppOpenAd = false;
            if (activity != null) {
                // Started from the activity, so request code 100 comes back to the activity, not
                // this fragment.
                activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 100);
            }

        }
    }

    @OnClick(R.id.tvDownload)
    public void onTvDownload() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showChatTab();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound here; every view field is unusable before this and after onDestroyView
        // unbinds.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.activity = getActivity();
        mRecyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(() -> presenter.loadChats());

        if (hasMediaPermission(getActivity()) && isNotificationListenerEnabled(getActivity())) {

            llPermission.setVisibility(View.GONE);
            presenter.attach(getActivity());
        } else {
            llPermission.setVisibility(View.VISIBLE);
            noChatLayout.setVisibility(View.GONE);
        }

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), mRecyclerView, new com.valtetor.unseen.fragment.ChatItemClickListener ( ChatFragment.this)));

    }

    @Override
    public void showRedDot() {
        Log.d("ChatFragment", "Test showRedDot...");
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.deleted_frag_updated));
    }


    @Override
    public void showChats(List<Chat> items) {
        // Results arriving before binding or after unbinding are dropped.
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.setRefreshing(false);

        // The empty message stays hidden while the permission panel is showing, so the two never
        // overlap.
        if (items == null || items.size() <= 0) {
            adapter.items = new ArrayList<>();
            adapter.notifyDataSetChanged();
            if (llPermission.getVisibility() == View.VISIBLE) {
                noChatLayout.setVisibility(View.GONE);
            } else {
                noChatLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ChatRoomAdapter chatAdapter = adapter;

            // The list is kept by reference, so the placeholder rows below go into the caller's
            // list too.
            chatAdapter.items = items;

            // Placeholder rows for ad slots when the user has not purchased
            if (!Slave.hasPurchased(chatAdapter.activity)) {

                // Size is read each pass, so rows already inserted count. With 20 chats,
                // placeholders go in at 2 and 13, giving 22 rows; 23 is then past the end.
                for (int i = 0; i < chatAdapter.items.size(); i++) {
                    if (i == 2 || ((i % 10) == 3 && i > 10)) {
                        List<Chat> items2 = chatAdapter.items;
                        Chat demo = new Chat();
                        demo.setName("demo");
                        demo.setLastMessage("demo");
                        demo.setTime(0L);
                        items2.add(i, demo);
                    }
                }
            }
            chatAdapter.notifyDataSetChanged();
            noChatLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        isSelecting = false;
        // Fresh lists; toggleItemSelection later makes the adapter share the fragment's list
        // again.
        selectedNames = new ArrayList<>();
        adapter.selectedNames = new ArrayList<>();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_delete_new, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            Intent intent = new Intent((HomeActivity) getActivity(), ChatItemDeleteActivity.class);
            intent.putExtra("count", selectedNames.size());
            // 601 must match the check in onActivityResult.
            startActivityForResult(intent, 601);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 601 && resultCode == Activity.RESULT_OK) {

            // Iterates a copy so removing from adapter.items inside the loop is allowed.
            for (Chat chat : new ArrayList<>(adapter.items)) {
                // Selection is by name, so every chat sharing a selected name is deleted, and one
                // toast shows per deleted chat.
                if (selectedNames.contains(chat.getName())) {
                    Repository.getInstance(getActivity()).deleteChat(chat.getName());
                    adapter.items.remove(chat);
                    (((HomeActivity) getActivity())).showToast(getActivity().getResources().getString(R.string.image_delete));
                }
            }

            adapter.notifyDataSetChanged();

            if (actionMode != null) {
                actionMode.finish();
            }
        }

        // Reloads after any result, including a cancelled delete.
        if (getActivity() != null && presenter != null) {
            presenter.loadChats();
        }
    }

    /**
     * Adds or removes the chat at position from the selection and updates the action mode title
     * with the count.
     */
    public static void toggleItemSelection(ChatFragment fragment, int position) {

        Chat item;

        // A position past the end selects the name of a blank Chat instead of throwing.
        if (fragment.adapter.items.size() > position) {
            item = fragment.adapter.items.get(position);
        } else {
            item = new Chat();
        }

        // Selection works only while an action mode is open; callers must start it first.
        if (item == null || fragment.actionMode == null) {
            return;
        }

        if (fragment.selectedNames.contains(item.getName())) {
            fragment.selectedNames.remove(item.getName());
        } else {
            fragment.selectedNames.add(item.getName());
        }

        if (fragment.selectedNames.size() > 0) {
            fragment.actionMode.setTitle(fragment.getResources().getString(R.string.action_mode_item_selected, fragment.selectedNames.size()));
        } else {
            fragment.actionMode.setTitle("");
            fragment.actionMode.finish();
        }

        // From here on the adapter and fragment share one list, so later changes to either show in
        // both.
        fragment.adapter.selectedNames = (fragment.selectedNames);
        fragment.adapter.notifyDataSetChanged();
    }
}
