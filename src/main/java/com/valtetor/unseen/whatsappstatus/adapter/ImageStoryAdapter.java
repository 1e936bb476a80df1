/*
 * Adapter for a RecyclerView whose item views are inflated from dashboard_adapter_view, with a
 * CircleImageView looked up in each.
 */
package com.valtetor.unseen.whatsappstatus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetor.unseen.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An inner, non-static holder, so each instance keeps a reference to the enclosing adapter. It
     * stores no view fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Picasso.get();
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashboard_adapter_view, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        CircleImageView circleImageView = (CircleImageView) inflate.findViewById(R.id.civ_adapter);
        return viewHolder;
    }
}
