package com.valtetor.unseen.whatsappstatus.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.HomeActivity;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.base.BaseFragment;
import com.valtetor.unseen.whatsappstatus.adapter.DashboardStoriesAdapter;
import com.valtetor.unseen.whatsappstatus.contracts.StatusFragmentContracts;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.presenter.StatusPresenter;

import engine.app.analytics.AppAnalyticsKt;

import java.util.ArrayList;

/**
 * Shows found status images in a two-column grid on the home screen. It records in
 * MediaPreferences how many images were found before, to decide whether the home tab's status icon
 * shows its new-status image. onCreate builds the preferences, presenter and adapter, and
 * onViewCreated binds the views and asks the presenter to load. The host must be a HomeActivity,
 * since the fragment sets its statusTabIcon directly. The floating button opens SavedImageStory.
 */
public class StoryImageFragment extends BaseFragment implements StatusFragmentContracts.StatusView {
    public DashboardStoriesAdapter adapter;

    public HomeActivity homeActivity;

    public StatusPresenter presenter;
    public MediaPreferences preferences;

    @BindView(R.id.all_post)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no_status)
    TextView tv_no_status;

    public interface IMarkStatusImpl {
    }

    /**
     * Two stored counts are kept. newstatus_image is compared with the new size to set
     * gallerybool_image (true when unchanged), then overwritten. _selected_pos holds the size from
     * the previous call; a larger new size sets NewStatusSeen and, because that flag is read
     * straight back, switches the icon to tab_status_r. Example: stored 3 and now 5 gives
     * gallerybool_image false, both counts 5 and the new-status icon. A second call with 5 gives
     * true and leaves the icon alone. A null or empty list just shows the no-status text.
     */
    @Override
    public void showStatuses(ArrayList allfiles) {
        if (allfiles != null && allfiles.size() > 0) {
            int savedFiles = this.preferences.sharedPreferences.getInt("newstatus_image", 0);
            if (savedFiles == allfiles.size()) {
                SharedPreferences.Editor edit = this.preferences.editor;
                edit.putBoolean("gallerybool_image", true);
                edit.commit();
            } else {
                SharedPreferences.Editor edit2 = this.preferences.editor;
                edit2.putBoolean("gallerybool_image", false);
                edit2.commit();
            }
            MediaPreferences sharedPreferences = this.preferences;
            int size = allfiles.size();
            SharedPreferences.Editor edit3 = sharedPreferences.editor;
            edit3.putInt("newstatus_image", size);
            edit3.commit();
            int ifStatus = this.preferences.sharedPreferences.getInt("_selected_pos", 0);
            if (allfiles.size() > ifStatus) {
                SharedPreferences.Editor edit4 = this.preferences.editor;
                edit4.putBoolean("NewStatusSeen", true);
                edit4.commit();
                HomeActivity homeActivity2 = this.homeActivity;
                if (this.preferences.sharedPreferences.getBoolean("NewStatusSeen", false)) {
                    homeActivity2.statusTabIcon.setImageResource(R.drawable.tab_status_r);
                } else {
                    homeActivity2.statusTabIcon.setImageResource(R.drawable.ic_tab_status);
                }
            }
            MediaPreferences sharedPreferences2 = this.preferences;
            int i = allfiles.size();
            SharedPreferences.Editor edit5 = sharedPreferences2.editor;
            edit5.putInt("_selected_pos", i);
            edit5.commit();
            this.adapter.files = allfiles;
            this.adapter.notifyDataSetChanged();
            return;
        }
        this.tv_no_status.setVisibility(View.VISIBLE);
    }

    /**
     * Throws a ClassCastException when the host activity is not a HomeActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.homeActivity = (HomeActivity) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement IMarkStatusImpl");
        }
    }

    /**
     * Retaining the instance keeps the adapter, presenter and preferences across configuration
     * changes. preferences stays null when no activity is present, yet onViewCreated and
     * showStatuses use it unchecked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getActivity() != null) {
            this.preferences = new MediaPreferences(getActivity());
        }
        this.presenter = new StatusPresenter(this);
        this.adapter = new DashboardStoriesAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    /**
     * Clears the activity reference so a detached fragment no longer points at it.
     */
    @Override
    public void onDetach() {
        this.homeActivity = null;
        super.onDetach();
    }

    /**
     * Logs the SAVED_STORY event and starts SavedImageStory. It then calls showFullAds with the
     * SAVED_STORY_ key on the host BaseActivity's adsHandler.
     */
    @OnClick(R.id.fab)
    public void onFabClicked(View view) {
        AppAnalyticsKt.logFirebaseEvent(getActivity(), "SAVED_STORY");
        Context context = getActivity();

        context.startActivity(new Intent(context, SavedImageStory.class));
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.adsHandler.showFullAds(baseActivity,  "SAVED_STORY_", "default", false);

    }

    /**
     * The adapter is attached before loadStatuses runs, so statuses passed to showStatuses land in
     * a list already on screen. The tab icon is then set from the stored NewStatusSeen flag.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.presenter.loadStatuses(getActivity());
        HomeActivity homeActivity2 = this.homeActivity;
        if (this.preferences.sharedPreferences.getBoolean("NewStatusSeen", false)) {
            homeActivity2.statusTabIcon.setImageResource(R.drawable.tab_status_r);
        } else {
            homeActivity2.statusTabIcon.setImageResource(R.drawable.ic_tab_status);
        }
    }
}
