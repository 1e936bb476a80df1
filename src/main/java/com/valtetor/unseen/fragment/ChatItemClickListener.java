package com.valtetor.unseen.fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.valtetor.unseen.R;
import com.valtetor.unseen.utils.RecyclerItemClickListener;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.creditsystem.CreditSystemAdsEventUtils;

/**
 * Routes chat row touches: long press selects, and a tap selects while selecting or else opens the
 * chat through the credit system.
 */
class ChatItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final ChatFragment fragment;

    public ChatItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongPress(int position) {
        // The action mode is started only by the first long press; later presses just toggle rows.
        if (!fragment.isSelecting) {
            fragment.isSelecting = true;
            if (fragment.actionMode == null) {
                fragment.actionMode = ((AppCompatActivity) fragment.getActivity()).getDelegate().startSupportActionMode(fragment);
            }
        }
        // Must follow the start of the action mode, because toggling does nothing without one.
        ChatFragment.toggleItemSelection(fragment, position);
    }

    @Override
    public void onItemClick(int position) {
        System.out.println("ChatFragment.onItemClick" + position);
        AppAnalyticsKt.logFirebaseEvent(fragment.getActivity(), "MessageItemClick");
        // While selecting, a tap toggles the row and never opens the chat.
        if (fragment.isSelecting) {
            ChatFragment.toggleItemSelection(fragment, position);
        } else {
            new CreditSystemAdsEventUtils(fragment.getActivity()).handlePremiumAdsEvent("Messages", "chatlistclick", R.drawable.img_premium_chat_recovery, new ChatRewardCallback(ChatItemClickListener.this, position));
        }
    }
}
