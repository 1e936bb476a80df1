/*
 * Shows saved story videos as a grid split into sections, one for each calendar day. Each onResume
 * registers a local broadcast receiver. If an earlier broadcast set messageReceived, it opens
 * VideoActivity; otherwise it runs LoadTask. LoadTask reads the videos off the UI thread, groups
 * them into a map keyed by section index and gives that map to a GalleryAdapter. onCreateView must
 * run first, because onResume uses the activity it stores and LoadTask fills the views it finds.
 * onDestroy removes the receiver.
 */
package com.valtetor.unseen.whatsappstatus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.helper.CamScannerUtils;
import com.valtetor.unseen.whatsappstatus.helper.EffectManager;
import com.valtetor.unseen.whatsappstatus.helper.MediaData;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.video.VideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoFragment extends Fragment {

    public FragmentActivity activity;

    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * Passed to shouldShowFooters, so the adapter is always told to show footers.
     */
    public final boolean adsEnabled = true;

    public VideoFragment() {
        // Required empty public constructor
    }

    ArrayList<MediaData> mMediaData = new ArrayList<>();
    public GalleryAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.video_fragment, container, false);
        MediaPreferences preferences = new MediaPreferences(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_View);
        emptyText = (TextView) view.findViewById(R.id.txt_noitem);

        LinearLayout adsbanner = view.findViewById(R.id.adsbanner);

        return view;
    }

    /**
     * doInBackground builds the day sections on a worker thread; onPostExecute then binds them on
     * the UI thread.
     */
    public class LoadTask extends AsyncTask<Void, Void, HashMap> {
        @Override
        protected HashMap doInBackground(Void... voids) {
            getActivity();
            ArrayList<MediaData> mp4data = EffectManager.loadStatusVideos();

            System.out.println("m galler final list is hereqwqwqw " + mp4data.size());
            HashMap<Integer, ArrayList<MediaData>> map = new HashMap<>();
            // mainDate starts as the current time, so the first run collects only videos from
            // today.
            String mainDate = Long.toString(System.currentTimeMillis());
            Integer counter = 0;
            List<MediaData> holder = new ArrayList<MediaData>();
            ArrayList<MediaData> ownGallery = new ArrayList<>();
            // Group the videos into consecutive runs taken on the same day
            for (int i = 0; i < mp4data.size(); i++) {
                // Videos are walked in the order loadStatusVideos returns them. While a video
                // falls on mainDate's day it joins holder. A different day stores holder under
                // counter and starts a new run with that video. For example, today, today,
                // yesterday gives key 0 with two videos and key 1 with one. If the first video is
                // not from today, key 0 holds an empty list.
                if (CamScannerUtils.isSameDay(mainDate, mp4data.get(i).getDate())) {
                    holder.add(mp4data.get(i));
                    ownGallery.add(mp4data.get(i));
                } else {
                    map.put(counter, (ArrayList<MediaData>) holder);
                    counter++;
                    holder = new ArrayList<MediaData>();
                    holder.add(mp4data.get(i));
                    mainDate = mp4data.get(i).getDate();
                }
                // The last run is stored here because no later change of day would store it.
                if (i == mp4data.size() - 1) {
                    map.put(counter, (ArrayList<MediaData>) holder);
                }
            }
            System.out.println("here is the final size owngallery " + ownGallery.size());
            System.out.println("here is the final size holder " + holder.size());
            return map;
        }

        @Override
        protected void onPostExecute(HashMap hashMap) {
            super.onPostExecute(hashMap);
            // The screen may have closed while the videos loaded; the next resume loads them again.
            if (!isAdded()) {
                return;
            }

            FragmentActivity context = getActivity();
            GalleryAdapter myAdapter = new GalleryAdapter();
            myAdapter.sections = hashMap;
            myAdapter.context = context;
            new MediaPreferences(context);

            System.out.println("my own gallery item " + hashMap.size());

            adapter = myAdapter;
            // The column count comes from the dashboard_list_span integer resource, so it can
            // differ by device configuration.
            final int span = getResources().getInteger(R.integer.dashboard_list_span);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), span);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter.setLayoutManager(mLayoutManager);
            adapter.shouldShowHeadersForEmptySections(false);
            adapter.shouldShowFooters(adsEnabled);
            recyclerView.setAdapter(adapter);

            // The map is empty only when no mp4 files were found. A map whose only key 0 holds an
            // empty list still counts as non-empty and hides the text.
            if (hashMap.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
            System.out.println("here is the final size my gallery adap " + hashMap.size());
        }
    }


    /**
     * Set from the boolean "message" extra of a custom-event-name broadcast, with false when the
     * extra is absent. onResume reads it and resets it.
     */
    public boolean messageReceived;
    public final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean theMessage = intent.getBooleanExtra("message", false);
            System.out.println("12345 got the message " + theMessage);
            messageReceived = theMessage;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LocalBroadcastManager removes every filter registered for this receiver in one call.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the activity saved in onCreateView rather than calling getActivity again.
        LocalBroadcastManager.getInstance(activity).registerReceiver(messageReceiver,new IntentFilter("custom-event-name"));

        // A broadcast that arrives while the fragment is resumed only sets the flag; it takes
        // effect at the next resume. Clearing the flag makes the resume after that reload the
        // list.
        if ( messageReceived ) {
            Intent intent = new Intent(getActivity(), VideoActivity.class)
                    .putExtra("video", "0").putExtra("calling_activity", "videofragment");
            startActivity(intent);
            messageReceived = false;
        } else {
            new LoadTask().execute();
        }
    }

}
