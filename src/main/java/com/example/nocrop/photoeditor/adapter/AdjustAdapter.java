/*
 * Builds the list of eight image adjustments, shows them as a row of icon-and-label items, and
 * turns their current values into one adjustment command string. The constructor fills
 * adjustModels in a fixed order, and formatValues reads entries 0 to 7 by index into the matching
 * placeholders of adjustFormat, so the two must stay aligned. selectedIndex is read by
 * onBindViewHolder to decide which item is tinted with the main color. Each view holder attaches
 * an AdapterClickListener to its item view.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.listener.AdjustListener;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.ViewHolder> {

    /**
     * Template used by MessageFormat. Placeholders {0} to {7} take the values of the models at the
     * same list index. The numbers written directly after a placeholder (0.7 for vignette, 1 for
     * the others) are fixed text that never changes. Adding a placeholder means adding a model
     * here and an argument in formatValues at the same position.
     */
    public final String adjustFormat = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @vignette {3} 0.7 @adjust sharpen {4} 1 @adjust whitebalance {5} 1 @adjust hue {6} 1 @adjust exposure {7} 1";

    public final Context context;

    public final AdjustListener listener;

    public final ArrayList<AdjustModel> adjustModels;

    /**
     * Starting at 0 means the first entry, brightness, is drawn as selected before any tap.
     */
    public int selectedIndex = 0;

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.context = context;

        this.listener = listener;

        this.adjustModels = new ArrayList<>();

        // Each entry passes min, default and max in that order; for example, contrast spans 0.5 to
        // 1.5 and starts at 1. The insertion order matters because formatValues maps list index n
        // to placeholder {n`}`, so reordering these lines would send values into the wrong
        // commands.
        adjustModels.add(new AdjustModel(context.getString(R.string.brightness), context.getDrawable(R.drawable.ic_brightness), -1, 0, 1));
        adjustModels.add(new AdjustModel(context.getString(R.string.contrast), context.getDrawable(R.drawable.ic_contrast), 0.5f, 1, 1.5f));
        adjustModels.add(new AdjustModel(context.getString(R.string.saturation), context.getDrawable(R.drawable.ic_saturation), 0, 1, 2));
        adjustModels.add(new AdjustModel(context.getString(R.string.vignette), context.getDrawable(R.drawable.ic_vignette), 0, 0.6f, 0.6f));
        adjustModels.add(new AdjustModel(context.getString(R.string.sharpen), context.getDrawable(R.drawable.ic_sharpen), 0, 0, 10));
        adjustModels.add(new AdjustModel(context.getString(R.string.whitebalance), context.getDrawable(R.drawable.ic_white_balance), -1, 0, 1));
        adjustModels.add(new AdjustModel(context.getString(R.string.hue), context.getDrawable(R.drawable.ic_hue), -2, 0, 2));
        adjustModels.add(new AdjustModel(context.getString(R.string.exposure), context.getDrawable(R.drawable.ic_exposure), -2, 0, 2));
    }

    /**
     * Holds one adjustment's label, icon, allowed range and current value. Only value is mutable,
     * and nothing here clamps it into minValue..maxValue, so code that sets it must keep it in
     * range.
     */
    public class AdjustModel {
        public final String label;

        public final Drawable icon;

        public final float minValue;
        public final float maxValue;
        public float value;

        /**
         * The default becomes the initial value, so the parameter order (min, default, max)
         * differs from the field order. For vignette the default 0.6 equals the maximum.
         */
        public AdjustModel(String label, Drawable drawable, float minValue, float defaultValue, float maxValue) {
            this.label = label;
            this.icon = drawable;
            this.minValue = minValue;
            this.value = defaultValue;
            this.maxValue = maxValue;
        }
    }

    public final String formatValues() {
        return MessageFormat.format(adjustFormat, ((AdjustModel) adjustModels.get(0)).value + "",
                ((AdjustModel) adjustModels.get(1)).value + "", ((AdjustModel) adjustModels.get(2)).value + "",
                ((AdjustModel) adjustModels.get(3)).value + "", ((AdjustModel) adjustModels.get(4)).value + "",
                ((AdjustModel) adjustModels.get(5)).value + "", ((AdjustModel) adjustModels.get(6)).value + "",
                ((AdjustModel) adjustModels.get(7)).value + "");
    }

    @Override
    public int getItemCount() {
        return adjustModels.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Both branches set the same drawable and differ only in tint: the selected position gets the
     * main color on label and icon, the rest get white. Setting both colors on every bind matters
     * because a recycled holder keeps the tint of the item it showed before.
     */
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.name.setText(((AdjustModel) adjustModels.get(position)).label);

        if (selectedIndex == position) {
            viewHolder.icon.setImageDrawable(((AdjustModel) adjustModels.get(position)).icon);
            viewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
            viewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.mainColor));
        } else {
            viewHolder.icon.setImageDrawable(((AdjustModel) adjustModels.get(position)).icon);
            viewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final static int DEFAULT_VALUE = 0;

        public final AdjustAdapter adapter = AdjustAdapter.this;
        public final ImageView icon;

        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.image_view_adjust_icon);
            name = itemView.findViewById(R.id.text_view_adjust_name);

            // Selects the tapped adjustment and redraws the list
            itemView.setOnClickListener(new AdapterClickListener(this, 0));
        }
    }

}
