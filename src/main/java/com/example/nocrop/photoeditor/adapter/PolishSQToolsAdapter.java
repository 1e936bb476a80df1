package com.example.nocrop.photoeditor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.module.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * The square-blur tool list (its items come with the square-blur tools).
 */
public class PolishSQToolsAdapter extends RecyclerView.Adapter<PolishSQToolsAdapter.ViewHolder> {
    public final List<ModuleModel> toolModels = new ArrayList<>();
    public final OnQuShotSQItemSelected listener;

    public interface OnQuShotSQItemSelected {
        void onSQToolSelected(Module module);
    }

    public static class ModuleModel {
        public final String name;
        public final Module module;

        public ModuleModel(String name, Module module) {
            this.name = name;
            this.module = module;
        }
    }

    public PolishSQToolsAdapter(OnQuShotSQItemSelected listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final PolishSQToolsAdapter adapter = PolishSQToolsAdapter.this;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_tool_name);
            itemView.setOnClickListener(new AdapterClickListener(this, 3));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(toolModels.get(position).name);
    }

    @Override
    public int getItemCount() {
        return toolModels.size();
    }
}
