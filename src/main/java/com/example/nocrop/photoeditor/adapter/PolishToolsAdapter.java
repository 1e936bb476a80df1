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
 * The editor's main tool list.
 */
public class PolishToolsAdapter extends RecyclerView.Adapter<PolishToolsAdapter.ViewHolder> {
    public final List<ModuleModel> toolModels = new ArrayList<>();
    public final OnQuShotItemSelected listener;

    public interface OnQuShotItemSelected {
        void onToolSelected(Module module);
    }

    public static class ModuleModel {
        public final String name;
        public final Module module;

        public ModuleModel(String name, Module module) {
            this.name = name;
            this.module = module;
        }
    }

    public PolishToolsAdapter(OnQuShotItemSelected listener) {
        this.listener = listener;
        for (Module module : new Module[]{Module.CROP, Module.FILTERS2, Module.ADJUST, Module.EFFECT, Module.FRAME,
                Module.STICKERS, Module.TEXT, Module.PAINT, Module.EFFECTS2}) {
            toolModels.add(new ModuleModel(module.name().charAt(0) + module.name().substring(1).toLowerCase().replace("2", ""), module));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final PolishToolsAdapter adapter = PolishToolsAdapter.this;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_tool_name);
            itemView.setOnClickListener(new AdapterClickListener(this, 4));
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
