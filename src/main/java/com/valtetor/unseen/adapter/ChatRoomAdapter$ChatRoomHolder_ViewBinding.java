/*
 * Fills the eight view fields of a ChatRoomAdapter holder from its inflated row when
 * ButterKnife.bind runs, and clears them again on unbind. Every lookup is required. A missing id
 * or a view of the wrong class throws at bind time with the field named in the message, rather
 * than leaving a null for onBindViewHolder to hit later.
 */
package com.valtetor.unseen.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class ChatRoomAdapter$ChatRoomHolder_ViewBinding implements Unbinder {
    public ChatRoomAdapter.ChatRoomHolder target;

    @UiThread
    public ChatRoomAdapter$ChatRoomHolder_ViewBinding(ChatRoomAdapter.ChatRoomHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType combines the find and castView steps used on the lines below.
        // Both forms fail the same way for a missing or mistyped view.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'rootView'", RelativeLayout.class);
        target.tvMessageTime = Utils.castView(Utils.findRequiredView(source, R.id.tvMessageTime, "field 'tvMessageTime'"), R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
        target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.cb_selected, "field 'checkBox'"), R.id.cb_selected, "field 'checkBox'", CheckBox.class);
        target.tvLastMessage = Utils.castView(Utils.findRequiredView(source, R.id.tvLastMessage, "field 'tvLastMessage'"), R.id.tvLastMessage, "field 'tvLastMessage'", TextView.class);
        target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.ivUserIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon'"), R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
        target.rl = Utils.castView(Utils.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ads_layout = Utils.castView(Utils.findRequiredView(source, R.id.ads_layout, "field 'ads_layout'"), R.id.ads_layout, "field 'ads_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the null check and the clearing use a single read of the field.
        // After this, a second unbind throws because target is null.
        ChatRoomAdapter.ChatRoomHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Each field the constructor set is reset here, so any of them read after unbind is
            // null.
            target.rootView = null;
            target.tvMessageTime = null;
            target.checkBox = null;
            target.tvLastMessage = null;
            target.tvUserName = null;
            target.ivUserIcon = null;
            target.rl = null;
            target.ads_layout = null;
        }
    }
}
