/*
 * Shows a list of files as thumbnails in a RecyclerView. Files ending in .mp4 load through the
 * adapter's own Picasso instance, which has a VideoRequestHandler added, and a play overlay is
 * shown over them. Other files load through the shared Picasso instance, scaled to fit and
 * centre-cropped. A tap on a thumbnail passes the adapter, the position and the file to an
 * ActionClickListener with code 5.
 */
package com.valtetor.unseen.whatsappstatus.adapter;

import app.tasks.ActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.helper.VideoRequestHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

public class DashboardStoriesAdapter extends RecyclerView.Adapter<DashboardStoriesAdapter.ViewHolder> {
    public Context context;
    /**
     * A raw list that must hold File objects, because binding casts each element to File. A null
     * list reports zero items.
     */
    public List files;
    public Picasso picasso;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout videoPlayBackground;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        List list = files;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * The delegated constructor already sets the context and builds a Picasso instance. This body
     * shuts that one down and builds another, which replaces it in the field.
     */
    public DashboardStoriesAdapter(Context context2, List list) {
        this(context2);
        files = list;
        context = context2;
        AnimationUtils.loadAnimation(context2, R.anim.fade_in_splash);
        VideoRequestHandler videoRequestHandler = new VideoRequestHandler();
        picasso.shutdown();
        picasso = new Picasso.Builder(context2.getApplicationContext()).addRequestHandler(videoRequestHandler).build();
    }

    public DashboardStoriesAdapter(Context context2) {
        context = context2;
        AnimationUtils.loadAnimation(context2, R.anim.fade_in_splash);
        VideoRequestHandler videoRequestHandler = new VideoRequestHandler();
        picasso = new Picasso.Builder(context2.getApplicationContext()).addRequestHandler(videoRequestHandler).build();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder2, int i) {
        // The check is case-sensitive on the file name, so a file named clip.MP4 takes the image
        // branch.
        if (((File) files.get(i)).getAbsoluteFile().getName().endsWith(".mp4")) {
            // The path gets a video: prefix and is loaded through the adapter's own Picasso
            // instance, the one built with VideoRequestHandler, not through Picasso.get().
            RequestCreator load = picasso.load("video:" + ((File) files.get(i)).getAbsoluteFile().getPath());
            ImageView imageView = viewHolder2.image;
            load.into(imageView);
            // The overlay's visibility is set in both branches because a recycled holder keeps
            // whatever the previous item left.
            viewHolder2.videoPlayBackground.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.videoPlayBackground.setVisibility(View.GONE);
            Picasso.get().load(new File(((File) files.get(i)).getAbsoluteFile().getPath())).fit().centerCrop().into(viewHolder2.image);
        }
        // A new listener is made on every bind so that it captures the current position and file.
        viewHolder2.image.setOnClickListener(new ActionClickListener(this, i, 5, (File) files.get(i)));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Child views are looked up once per holder, so binding never repeats findViewById.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_both, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        viewHolder.image = (ImageView) inflate.findViewById(R.id.galleryImage);
        viewHolder.videoPlayBackground = (LinearLayout) inflate.findViewById(R.id.videoplay_bg);
        return viewHolder;
    }
}
