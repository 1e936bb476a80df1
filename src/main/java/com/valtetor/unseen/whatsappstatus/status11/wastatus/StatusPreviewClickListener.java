/*
 * Click handler that opens StatusPriviewActivity for one file. It passes the file's path and name,
 * the isFromStatus flag, the holder's position as text and the whole list as JSON. The same list
 * is also stored by reference in the singleton's mediaList before the activity starts.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public final class StatusPreviewClickListener implements View.OnClickListener {
    public final Context context;
    public final File file;
    public final ArrayList videoList;
    public final boolean fromStatus;
    public final WAStatusListAdapter.ListAdapterViewHolder holder;

    public StatusPreviewClickListener(FragmentActivity context,
                               File file,
                               ArrayList videoList,
                               boolean fromStatus,
                               WAStatusListAdapter.ListAdapterViewHolder holder) {
        this.context = context;
        this.file = file;
        this.videoList = videoList;
        this.fromStatus = fromStatus;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int defaultViewType = WAStatusListAdapter.ListAdapterViewHolder.DEFAULT_VIEW_TYPE;
        Gson gson = new Gson();
        Intent intent = new Intent(context, StatusPriviewActivity.class);
        intent.putExtra("absoluteImgPath", file.getPath());
        // Gson serialises the raw list using the runtime types of its elements; a null list
        // becomes the string "null".
        intent.putExtra("video_allList", gson.toJson(videoList));
        intent.putExtra("imgName", file.getName());
        intent.putExtra("isFromStatus", this.fromStatus);
        // Overwrites whatever list the singleton held before. The stored list is the same object
        // as the one just serialised.
        AllMediaListingImage_singleton.getInstance().mediaList = videoList;
        // Concatenating with an empty string turns the int position into text, so 3 becomes "3".
        // The extra is therefore a String, not an int.
        intent.putExtra("selectedPos", "" + holder.getPosition());
        context.startActivity(intent);
    }
}
