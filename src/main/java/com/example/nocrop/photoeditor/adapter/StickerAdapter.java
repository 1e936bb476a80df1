/*
 * Shows sticker images from the app's assets and hands the decoded bitmap of a tapped sticker to
 * the listener. Each item is an asset path string. getSticker opens and decodes that path both
 * when a row is bound, where Glide displays the result, and again on click. The bitmap passed to
 * the listener is therefore its own decode, separate from the one on screen.
 */
package com.example.nocrop.photoeditor.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.nocrop.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    public final OnClickSplashListener listener;
    public final List items;
    public final Context context;

    public interface OnClickSplashListener {
        void onSplashClicked(Bitmap bitmap);
    }

    public StickerAdapter(final Context context, ArrayList items, OnClickSplashListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view_item_sticker);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
            // The current adapter position selects the asset path, which is decoded again here
            // rather than taken from the row's image.
            listener.onSplashClicked(getSticker((String) items.get(getAdapterPosition())));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String sticker = (String) items.get(position);
        // Glide receives an already decoded Bitmap and is told to keep nothing in its disk cache
        // for this request.
        Glide.with(context)
                .load(getSticker(sticker))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null when the asset cannot be opened or read, because the exception is swallowed. It
     * also returns null when decodeStream cannot decode the stream. Both the listener and Glide
     * receive that null as is.
     */
    private Bitmap getSticker(String sticker) {

        AssetManager assetManager = context.getAssets();

        InputStream assetBap = null;
        Bitmap bitmap = null;
        try {
            assetBap = assetManager.open(sticker);
            bitmap = BitmapFactory.decodeStream(assetBap);
            assetBap.close();
        } catch (Exception ignored) {
            bitmap = null;
        }

        return bitmap;
    }
}
