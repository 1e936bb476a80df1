/*
 * Routes a tap on a tool-list item back to the adapter that owns the tapped holder. The holder's
 * layout position indexes that adapter's model list, and the chosen model, or its Module, is
 * passed to the adapter's listener. The holder given to the constructor must be the ViewHolder
 * class of the adapter that matches type, or the cast in onClick throws.
 */
package com.example.nocrop.photoeditor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.photoeditor.module.Module;

/**
 * Shared item click listener for several tool adapters; {@code type} selects which adapter's holder it serves.
 */
public final class AdapterClickListener implements View.OnClickListener {
    
    /**
     * 0 means AdjustAdapter, 1 draw tools, 2 effect tools and 3 SQ tools; any other value falls
     * through to PolishToolsAdapter, so type 7 would be handled as a PolishToolsAdapter holder.
     */
    public final int type;
    
    public final RecyclerView.ViewHolder holder;
  
    public AdapterClickListener(RecyclerView.ViewHolder viewHolder, int type){
        this.type = type;
        this.holder = viewHolder;
    }

    /**
     * The layout position is read at click time, so it reflects the row the holder shows now
     * rather than the row it was created for.
     */
    public void onClick(View view) {
        switch(this.type){
            case 0:
                AdjustAdapter.ViewHolder viewHolder = (AdjustAdapter.ViewHolder)this.holder;
                int position = viewHolder.getLayoutPosition();
                AdjustAdapter adjustAdapter = viewHolder.adapter;
                // Only the adjust case stores a selection and rebinds the whole list, so the
                // highlighted row can move; the tool cases just forward the module without
                // changing any adapter state.
                adjustAdapter.selectedIndex = position;
                AdjustAdapter.AdjustModel adjustModel = (AdjustAdapter.AdjustModel)adjustAdapter.adjustModels.get(position);
                adjustAdapter.listener.onAdjustSelected(adjustModel);
                adjustAdapter.notifyDataSetChanged();
                return;
            case 1:
                PolishDrawToolsAdapter.ViewHolder viewHolder2 = (PolishDrawToolsAdapter.ViewHolder)this.holder;
                PolishDrawToolsAdapter adapter = viewHolder2.adapter;
                Module module = ((PolishDrawToolsAdapter.ModuleModel)adapter.toolModels.get(viewHolder2.getLayoutPosition())).module;
                adapter.listener.onDrawToolSelected(module);
                return;
            case 2:
                PolishEffectToolsAdapter.ViewHolder viewHolder3 = (PolishEffectToolsAdapter.ViewHolder)this.holder;
                PolishEffectToolsAdapter adapter2 = viewHolder3.adapter;
                Module module2 = ((PolishEffectToolsAdapter.ModuleModel)adapter2.toolModels.get(viewHolder3.getLayoutPosition())).module;
                adapter2.listener.onEffectToolSelected(module2);
                return;
            case 3:
                PolishSQToolsAdapter.ViewHolder viewHolder4 = (PolishSQToolsAdapter.ViewHolder)this.holder;
                PolishSQToolsAdapter adapter3 = viewHolder4.adapter;
                Module module3 = ((PolishSQToolsAdapter.ModuleModel)adapter3.toolModels.get(viewHolder4.getLayoutPosition())).module;
                adapter3.listener.onSQToolSelected(module3);
                return;
            default:
                PolishToolsAdapter.ViewHolder viewHolder5 = (PolishToolsAdapter.ViewHolder)this.holder;
                PolishToolsAdapter adapter4 = viewHolder5.adapter;
                Module module4 = ((PolishToolsAdapter.ModuleModel)adapter4.toolModels.get(viewHolder5.getLayoutPosition())).module;
                adapter4.listener.onToolSelected(module4);
                return;
        }
    }
}
