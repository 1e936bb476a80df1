/*
 * Adapter that inflates chat_item_detail rows and binds them with ButterKnife, but it reports zero
 * items. A RecyclerView using it therefore shows an empty list and never asks it to create or bind
 * a row.
 */
package com.valtetor.unseen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valtetor.unseen.R;

@Deprecated
public class ChatDetailAdapter extends RecyclerView.Adapter<ChatDetailAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        ButterKnife.bind(viewHolder, itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding is unsupported in this deprecated adapter; it always fails.
        throw null;
    }

    @Override
    public int getItemCount() {
        // A fixed zero keeps RecyclerView from calling onCreateViewHolder or onBindViewHolder.
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
