package com.valtetor.unseen.fragment;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import com.valtetor.unseen.activity.ConversationActivity;
import com.valtetor.unseen.engine.ConstantsKt;
import com.valtetor.unseen.room.entity.Chat;

import engine.app.creditsystem.CreditSystemAdsEventUtils;

/**
 * Runs once the credit or ad step for a chat row lets the user through.
 */
class ChatRewardCallback implements CreditSystemAdsEventUtils.RewardedContinueCallback {
    public final ChatItemClickListener outerListener;
    public final int position;

    public ChatRewardCallback(ChatItemClickListener outerListener, int position) {
        this.outerListener = outerListener;
        this.position = position;
    }

    @Override
    public void onContinue() {
        ComponentActivity activity = outerListener.fragment.getActivity();
        // An index that no longer exists falls back to a blank Chat's name instead of throwing.
        String name = outerListener.fragment.adapter
                .items
                .size() > position
                ? outerListener.fragment.adapter.items.get(position).getName() : new Chat().getName();
        if (activity != null) {
            Intent intent = new Intent(activity, ConversationActivity.class);
            intent.putExtra("_user_name", name);
            // Started from the activity, so request code 199 returns to the activity.
            activity.startActivityForResult(intent, 199);
        }
    }

    @Override
    public void onContinueWithType(@Nullable String extntvalue) {
        // Hands the value given by the credit system to the in-app deep link handler.
        ConstantsKt.handleInhouseDeepLink(outerListener.fragment.getActivity(), extntvalue);
    }

    @Override
    public void onAccessGranted() {
    }
}
