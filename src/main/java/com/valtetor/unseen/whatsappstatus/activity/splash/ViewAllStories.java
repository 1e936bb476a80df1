/*
 * Lists status files in a three-column grid. onCreate binds the views with ButterKnife and starts
 * a FilesHelper task, passing this activity, which implements HelperListener. onFilesLoaded then
 * either shows tv_no_status for a null or empty result or attaches a DashboardStoriesAdapter over
 * the list.
 */
package com.valtetor.unseen.whatsappstatus.activity.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.activity.BaseActivityDeprecated;
import com.valtetor.unseen.whatsappstatus.adapter.DashboardStoriesAdapter;
import com.valtetor.unseen.whatsappstatus.helper.FilesHelper;
import com.valtetor.unseen.whatsappstatus.listener.HelperListener;

import java.util.ArrayList;

public class ViewAllStories extends BaseActivityDeprecated implements HelperListener {
    @BindView(R.id.all_post)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_status)
    TextView tv_no_status;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_all_stories);
        // Must follow setContentView so the all_post and tv_no_status views exist when the
        // bindings look them up.
        ButterKnife.bind(this);
        new FilesHelper(this).execute(new Void[0]);
    }

    @Override
    public final void onFilesLoaded(ArrayList arrayList) {
        // On this path the RecyclerView gets neither a layout manager nor an adapter.
        if (arrayList == null || arrayList.size() <= 0) {
            this.tv_no_status.setVisibility(View.VISIBLE);
            return;
        }
        DashboardStoriesAdapter arf = new DashboardStoriesAdapter(this,arrayList);

        // A span count of 3 puts three items in each row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(arf);
    }

}
