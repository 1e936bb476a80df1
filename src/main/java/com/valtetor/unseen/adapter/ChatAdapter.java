/*
 * RecyclerView adapter over a list of UserMessageDeprecated rows that inflates chat_item for each
 * row. onCreateViewHolder binds the views through ButterKnife and gives each holder a reference
 * back to the adapter. A tap on a row's parent view checks that the row still has a position and
 * then starts ConversationActivity.
 */
package com.valtetor.unseen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.ConversationActivity;
import com.rennelia.whatsdelete.roomdeprecated.entity.UserMessageDeprecated;

import java.util.List;

@Deprecated
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    /**
     * A null list counts as zero rows in getItemCount. openMessage reads this list through the
     * holder's adapter reference.
     */
    public List<UserMessageDeprecated> items;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        ButterKnife.bind(viewHolder, itemView);
        // openMessage reads adapter.items, so this back-reference must be set before any click can
        // reach the holder.
        viewHolder.adapter = this;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserMessageDeprecated item = items.get(position);
        // Binding is unsupported in this deprecated adapter; it always fails.
        throw null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ChatAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @OnClick(R.id.parent)
        public void openMessage(View v) {
            Context context = v.getContext();
            // The view's context is cast to Activity, so the list must sit in an Activity context
            // or the cast throws. That Activity becomes the Intent's package context.
            Activity activity = (Activity) v.getContext();
            // getAdapterPosition() is -1 for a row just removed or not yet laid out, and such a tap
            // is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            UserMessageDeprecated userMessage = adapter.items.get(getAdapterPosition());
            Intent intent = new Intent(activity, ConversationActivity.class);
            // The _user_name key is put with an explicit null value, so the started screen sees
            // the key present but empty.
            intent.putExtra("_user_name", (String) null);
            context.startActivity(intent);
        }
    }
}
