/*
 * Shows the messages of one conversation, each row with its text and time of day. Rows whose text
 * is in the shared selectedMessages list are highlighted, and deleted messages are colored red. A
 * tap copies that row's text to the system clipboard and shows a toast through the hosting
 * BaseActivity. onCreateViewHolder gives each holder a back-reference to the adapter, which the
 * click handler uses to read items.
 */
package com.valtetor.unseen.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.room.entity.Conversation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    /**
     * Both lists are assigned from outside. selectedMessages is read on every bind, while a null
     * items only yields zero rows.
     */
    public List<Conversation> items;
    public List<String> selectedMessages;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_v1, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        ButterKnife.bind(viewHolder, itemView);
        viewHolder.adapter = this;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String conversation = items.get(position).getMessage();
        String date = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date(items.get(position).getTime()));
        boolean isDeleted = items.get(position).isDeleted();

        ColorDrawable whiteColor = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
        ColorDrawable transparentColor = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));


        // Selection matches by message text, so each row whose text equals a selected one is
        // highlighted too.
        if (selectedMessages.contains(conversation)) {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
        } else {
            // Holders are recycled, so the transparent branch is needed to stop a row bound after
            // a selected one from keeping the highlight.
            holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));
        }

        holder.tv_conversation.setText(conversation);
        holder.tv_time.setText(date);
        Log.d("TAG", "onBindViewHolder: conversation<<>>>" + conversation);

        // Colors are likewise set in both branches: normal rows get black text and a gray time,
        // deleted rows red for both.
        if (!isDeleted) {
            holder.tv_conversation.setTextColor(ContextCompat.getColor(holder.tv_conversation.getContext(), android.R.color.black));
            holder.tv_time.setTextColor(ContextCompat.getColor(holder.tv_conversation.getContext(), android.R.color.darker_gray));
        } else {
            holder.tv_conversation.setTextColor(ContextCompat.getColor(holder.tv_conversation.getContext(), android.R.color.holo_red_dark));
            holder.tv_time.setTextColor(ContextCompat.getColor(holder.tv_conversation.getContext(), android.R.color.holo_red_dark));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ConversationAdapter adapter;

        @BindView(R.id.tv_conversation)
        TextView tv_conversation;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.rootView)
        RelativeLayout rootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @OnClick(R.id.rl_parent)
        public void onChatCopied(View v) {

            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // getAdapterPosition() is -1 for a row just removed or not yet laid out, and such a tap
            // is ignored.
            int position = getAdapterPosition();
            // The clipboard service is fetched before this check, and a null service skips both
            // the copy and the toast.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The text is read from the adapter's current list at the live position, so a list
            // change after binding copies whatever item is there now.
            ClipData clip = ClipData.newPlainText("whatsdelete", adapter.items.get(position).getMessage());
            if (clipboard != null) {
                // The copy is made before the BaseActivity cast used for the toast, so a host of
                // another type still gets the clip but the cast then throws.
                clipboard.setPrimaryClip(clip);
                ((BaseActivity) v.getContext()).showToast(v.getContext().getResources().getString(R.string.message_copied));
            }

        }

    }
}
