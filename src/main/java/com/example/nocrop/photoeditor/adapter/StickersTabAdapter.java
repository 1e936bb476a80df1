/*
 * Builds the icon strip above a sticker ViewPager, with one tab per pager page. Each tab shows a
 * fixed category icon, and tapping a tab switches the pager to that page. The tab count follows
 * pagerAdapter.getCount(), but the icons are hard-coded for positions 0 through 14, so the pager's
 * page order has to match the icon order. viewPager and indicatorPosition belong to the
 * RecyclerTabLayout.Adapter base, which receives the pager in the constructor.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.nocrop.R;

public class StickersTabAdapter extends RecyclerTabLayout.Adapter<StickersTabAdapter.ViewHolder> {
    public Context context;
    public PagerAdapter pagerAdapter;

    public StickersTabAdapter(Context context, PagerAdapter pagerAdapter, ViewPager viewPager) {
        // The base adapter keeps the pager, and the tab click handler reads it back as viewPager.
        super(viewPager);
        this.context = context;
        this.pagerAdapter = pagerAdapter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tab positions map one-to-one to pager page indexes, so tab 3 opens page 3.
                    StickersTabAdapter.this.viewPager.setCurrentItem(getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    public StickersTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickersTabAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickersTabAdapter.ViewHolder holder, int position) {
        Context context = this.context;
        // A position above 14 matches no case, so a recycled holder keeps whatever icon it showed
        // last.
        switch (position) {
            case 0:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.bubble));
                break;
            case 1:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.rainbow));
                break;
            case 2:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.cartoon));
                break;
            case 3:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.child));
                break;
            case 4:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.flower));
                break;
            case 5:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.amoji));
                break;
            case 6:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.delicious));
                break;
            case 7:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.hand));
                break;
            case 8:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.popular));
                break;
            case 9:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.valentine));
                break;
            case 10:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.emoj));
                break;
            case 11:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.rage));
                break;
             case 12:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.christmas));
                break;
             case 13:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.unicorn));
                break;
            case 14:
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.sticker));
                break;
        }
        // Sets the selected state only on the tab at the indicator's position, so a drawable with
        // state variants can draw that one tab differently.
        holder.imageView.setSelected(position == this.indicatorPosition);
    }

    @Override
    public int getItemCount() {
        // The count is read from the pager adapter on each call, so the strip length tracks the
        // number of pages.
        return this.pagerAdapter.getCount();
    }
}
