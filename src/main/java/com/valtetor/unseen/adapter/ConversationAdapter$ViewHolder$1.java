/*
 * Implements BaseActivity's dialog callbacks. Cancelling the dialog returns without any action or
 * change of state.
 */
package com.valtetor.unseen.adapter;

import com.valtetor.unseen.base.BaseActivity;

class ConversationAdapter$ViewHolder$1 implements BaseActivity.DialogActionListner {
    ConversationAdapter$ViewHolder$1() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Unsupported: always fails.
        throw null;
    }
}
