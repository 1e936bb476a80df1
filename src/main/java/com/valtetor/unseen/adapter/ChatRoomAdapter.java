/*
 * Renders a list of Chat rows showing name, last message, time of day and an optional picture,
 * with a selection mode driven by the shared selectedNames list. For users without a purchase, it
 * also shows ad rows at fixed positions. getItemViewType picks the kind of each row, and
 * onBindViewHolder fills either the chat views or the ads container. All fields are public and set
 * from outside; selectedNames is read on each chat-row bind and activity on each view-type check.
 */
package com.valtetor.unseen.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtetor.unseen.R;
import com.valtetor.unseen.room.entity.Chat;

import engine.app.adshandler.AHandler;
import engine.app.server.v2.Slave;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ChatRoomHolder> {

    /**
     * Positions map straight onto this list and ad rows do not shift it. The Chat at an ad
     * position is still logged but not displayed.
     */
    public List<Chat> items;
    public List<String> selectedNames;
    /**
     * These type codes are compared in onBindViewHolder and need to differ, or every row takes the
     * chat branch.
     */
    public int chatViewType;
    public int adViewType;
    public FragmentActivity activity;

    @NonNull
    @Override
    public ChatRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false);
        ChatRoomHolder viewHolder = new ChatRoomHolder(itemView);
        ButterKnife.bind(viewHolder, itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatRoomHolder holder, int position) {
        Log.d("TAG", "onBindViewHolder: <<>>>" + items.get(position).getName() + " " + items.get(position).getLastMessage());
        if (getItemViewType(position) == chatViewType) {

            ColorDrawable whiteColor = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
            ColorDrawable transparentColor = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.white));


            // Selection mode applies to the whole list. With selectedNames = ["A"], every chat row
            // swaps its time for a checkbox, ticked only on row A.
            if (selectedNames.isEmpty()) {
                holder.tvMessageTime.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.tvMessageTime.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
            }

            // Matching is by name, so two chats with the same name are selected and unselected
            // together.
            if (selectedNames.contains(items.get(position).getName())) {
                holder.ivUserIcon.setImageResource(R.drawable.user_icon_selected);
                holder.checkBox.setChecked(true);
            } else {
                holder.ivUserIcon.setImageResource(R.drawable.user_icon);
                holder.checkBox.setChecked(false);
            }

            // This runs after the selection step, so an unselected row with getDp() shows it instead
            // of the default icon. decodeByteArray returns null for bytes it cannot decode, which
            // leaves the icon empty.
            if (!selectedNames.contains(items.get(position).getName()) && items.get(position).getDp() != null) {
                holder.ivUserIcon.setImageBitmap(BitmapFactory.decodeByteArray(items.get(position).getDp(), 0, items.get(position).getDp().length));
            }

            holder.tvUserName.setText(items.get(position).getName());
            holder.tvLastMessage.setText(items.get(position).getLastMessage());
            // hh:mm aa gives 12-hour time with an AM/PM marker and no date. A getTime() in epoch
            // milliseconds at 13:05 on any day shows as 01:05 PM.
            holder.tvMessageTime.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date(items.get(position).getTime())));
        } else {
            holder.rl.setVisibility(View.GONE);
            holder.ads_layout.setVisibility(View.VISIBLE);
            // A recycled ad holder still holds its previous ad view, so the container is emptied
            // before the new view from AHandler is added.
            holder.ads_layout.removeAllViews();
            holder.ads_layout.addView(AHandler.getInstance().getAdView(activity, "Message_List"));
        }
    }

    // Without a purchase, an ad row is shown at position 2 and at every position ending in 3 after 10.
    @Override
    public int getItemViewType(int position) {
        if (!Slave.hasPurchased(activity)) {
            // && binds tighter than ||, so this reads position 2 or (remainder 3 and above 10).
            // Positions 2, 13 and 23 are ads, while 3 and 12 are chats.
            if (position == 2 || (position % 10) == 3 && position > 10) {
                return adViewType;
            } else
                return chatViewType;
        } else
            return chatViewType;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    public static class ChatRoomHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        RelativeLayout rootView;

        @BindView(R.id.tvMessageTime)
        TextView tvMessageTime;

        @BindView(R.id.cb_selected)
        CheckBox checkBox;

        @BindView(R.id.tvLastMessage)
        TextView tvLastMessage;

        @BindView(R.id.tvUserName)
        TextView tvUserName;

        @BindView(R.id.ivUserIcon)
        ImageView ivUserIcon;

        @BindView(R.id.rl)
        RelativeLayout rl;

        @BindView(R.id.ads_layout)
        LinearLayout ads_layout;

        public ChatRoomHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
