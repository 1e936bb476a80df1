/*
 * Shows the story videos found on disk as a two-column grid, or a no-status message when none are
 * found. onCreateView starts a FilesHelper with this fragment as its HelperListener. onFilesLoaded
 * takes a file list and keeps only the .mp4 entries. It then compares the count with the one saved
 * in MediaPreferences and stores a gallerybool flag saying whether the count is unchanged. Last,
 * it saves the new count and puts the filtered files into a DashboardStoriesAdapter.
 */
package com.valtetor.unseen.whatsappstatus.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.adapter.DashboardStoriesAdapter;
import com.valtetor.unseen.whatsappstatus.helper.FilesHelper;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.listener.HelperListener;

import java.io.File;
import java.util.ArrayList;

public class StoryVideoFragment extends Fragment implements HelperListener {

    public RecyclerView recyclerView;
    public TextView noStatusText;
    public MediaPreferences preferences;


    @Override
    public void onFilesLoaded(ArrayList loaded) {
        ArrayList<File> files = loaded;
        // A null or empty list only shows the no-status text; the grid gets no adapter or layout
        // manager.
        if (files != null && files.size() > 0) {
            ArrayList<File> mp4data = new ArrayList<>();
            for (final File file : files) {
                // The suffix test is case-sensitive, so a path ending in .MP4 is left out.
                if (file.getAbsolutePath().endsWith(".mp4")) {
                    mp4data.add(file);
                }
            }
            // The comparison must run before newstatus is overwritten below. For example, a saved
            // 5 and 5 videos now gives true, and 7 now gives false. When nothing is saved yet, the
            // default 0 matches only a list with no mp4 files.
            if (preferences.sharedPreferences.getInt("newstatus", 0) == mp4data.size()) {
                SharedPreferences.Editor editor = preferences.editor;
                editor.putBoolean("gallerybool", true);
                editor.commit();
            } else {
                SharedPreferences.Editor editor = preferences.editor;
                editor.putBoolean("gallerybool", false);
                editor.commit();
            }

            // Stores this call's count as the baseline for the next comparison.
            SharedPreferences.Editor editor = preferences.editor;
            editor.putInt("newstatus", mp4data.size());
            editor.commit();
            System.out.println("my mp4data fsdfsdfsad " + mp4data.size() + " " + preferences.sharedPreferences.getInt("newstatus", 0));

            RecyclerView.Adapter adapter = new DashboardStoriesAdapter(getActivity(), mp4data);
            // The grid has a fixed two columns, unlike VideoFragment, which reads its span from a
            // resource.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            noStatusText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(view, view);
        new FilesHelper(StoryVideoFragment.this).execute();
        recyclerView = view.findViewById(R.id.all_post);
        noStatusText = view.findViewById(R.id.tv_no_status);
        preferences = new MediaPreferences(getActivity());

        System.out.println("my mp4data fsdfsdfsad   " + preferences.sharedPreferences.getInt("newstatus", 0));

        LinearLayout adsbanner = view.findViewById(R.id.adsbanner);

        return view;
    }
}
