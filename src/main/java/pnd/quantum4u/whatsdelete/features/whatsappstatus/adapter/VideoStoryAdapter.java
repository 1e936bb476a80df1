/*
 * RecyclerView adapter whose rows are inflated from the dashboard_adapter_view layout. Each row is
 * wrapped in a plain ViewHolder that keeps no references to its child views.
 */
package pnd.quantum4u.whatsdelete.features.whatsappstatus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetor.unseen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoStoryAdapter extends RecyclerView.Adapter<VideoStoryAdapter.ViewHolder> {

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ViewHolder holder1 = holder;
        throw null;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout parameters resolve against it.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_adapter_view, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        CircleImageView circleImageView = (CircleImageView) inflate.findViewById(R.id.civ_adapter);
        return holder;
    }

    /**
     * ViewHolder is an inner, non-static class, so every holder is tied to an adapter instance and
     * needs one to be created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
