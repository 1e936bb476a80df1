/*
 * Shows a grid of media files with a filter spinner, swipe-to-refresh, long-press multi-selection
 * and a delete flow. A MediaPresenter loads the lists through attach, loadAllMedia or
 * loadMediaByType, and calls back showMedia, which hands the list to the shared MediaAdapter and
 * records its size in preferences. Selection lives in selectedMediaNames, which is copied by
 * reference into adapter.selectedNames. An ActionMode exists only while items are selected, and
 * onDestroyActionMode resets all of this state. On Android R and later the All Files and Docs
 * filters load only once a document tree URI has been stored; otherwise a panel asking for folder
 * access is shown.
 */
package com.valtetor.unseen.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.nocrop.utils.AppPreference;
import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.MediaActivity;
import com.valtetor.unseen.adapter.MediaAdapter;
import com.valtetor.unseen.base.BaseFragment;
import com.valtetor.unseen.contracts.MediaContracts;
import com.valtetor.unseen.pojo.MediaData;
import com.valtetor.unseen.presenter.MediaPresenter;
import com.valtetor.unseen.updated_ui_prompt.AttachmentDeletePrompt;
import com.valtetor.unseen.utils.RecyclerItemClickListener;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.helper.VideoRequestHandler;

import engine.app.openads.AppOpenAdsHandler;

import java.util.ArrayList;
import java.util.List;

public class MediaFragment extends BaseFragment implements ActionMode.Callback,
        MediaContracts.MediaView,
        AdapterView.OnItemSelectedListener {

    /**
     * Built in onCreate, so with the instance retained it outlives each view and is reattached to
     * every new RecyclerView.
     */
    public MediaAdapter adapter;
    public MediaPresenter presenter;
    /**
     * Spinner position last chosen, 0 to 5, in the same order as filterOptions.
     */
    public int selectedFilter;


    /*
     * ButterKnife Binding
     */
    @BindInt(R.integer.media_grid_column)
    int spanCount;
    /**
     * Static, so other screens can request a reload. onResume acts on it once, re-attaching the
     * presenter and resetting the spinner, then clears it.
     */
    public static boolean shouldReload = false;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.parentEmpty)
    LinearLayout parentEmpty;

    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.parentDocPerCheckingothers)
    RelativeLayout parentDocPerCheckingothers;

    public MediaPreferences preferences;
    // Filter Parameters
    public final String[] filterOptions = {
            "All Files",
            "Images",
            "Videos",
            "Voice",
            "Docs",
            "Screenshots"
    };

    // Action Mode
    public ActionMode actionMode = null;
    /**
     * Becomes true on the first long press and false only in onDestroyActionMode. Plain taps
     * toggle items only while it is set.
     */
    public boolean isSelectionMode = false;
    /**
     * Items are identified by name, not position. contains and remove scan the list, so their cost
     * grows with the number selected.
     */
    public ArrayList selectedMediaNames = new ArrayList();


    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media, container, false);
    }

    /*
     * Fragment Life Cycle
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the presenter, adapter and selection fields across
        // configuration changes while the view is rebuilt. View setup therefore lives in
        // onViewCreated.
        setRetainInstance(true);
        presenter = new MediaPresenter(this);
        preferences = new MediaPreferences(getActivity());
        FragmentActivity activity = getActivity();
        MediaAdapter mediaAdapter = new MediaAdapter();
        mediaAdapter.selectedNames = new ArrayList();
        mediaAdapter.mediaClicked = false;
        mediaAdapter.docClicked = false;
        mediaAdapter.voiceClicked = false;
        mediaAdapter.videoRequestHandler = new VideoRequestHandler();
        // The activity reference is set again in onViewCreated, because a retained fragment can be
        // attached to a new activity after recreation.
        mediaAdapter.activity = activity;
        mediaAdapter.preferences = new AppPreference(activity);
        adapter = mediaAdapter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the RecyclerView, spinner, spanCount and the other
        // bound fields below are null or zero until it runs.
        unbinder = ButterKnife.bind(this, view);

        // RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.activity = getActivity();
        mRecyclerView.setAdapter(adapter);


        // Attach P and C
        presenter.attach(getContext());

        // SwipeRefreshLayout
        refreshLayout.setOnRefreshListener(this::loadFiles);

        // Spinner
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, filterOptions);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // A Spinner reports its initial selection, position 0, after layout, so onItemSelected
        // also runs once without any user action.
        spinner.setOnItemSelectedListener(this);

        // Item ClickListener
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (isSelectionMode)
                            toggleSelection(position);
                    }

                    @Override
                    public void onItemLongPress(int position) {
                        // The first long press enters selection mode and starts the ActionMode
                        // with this fragment as its callback. Later long presses only toggle the
                        // pressed item.
                        if (!isSelectionMode) {
                            isSelectionMode = true;
                            adapter.selectionMode = true;

                            if (actionMode == null) {
                                actionMode = ((AppCompatActivity) getActivity())
                                        .startSupportActionMode(MediaFragment.this);
                            }
                        }
                        // The filter bar stays hidden while selecting. It returns in
                        // onDestroyActionMode, or when the select-all box is unchecked.
                        ll_filter.setVisibility(View.GONE);
                        toggleSelection(position);
                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Update Adapter
        adapter.notifyDataSetChanged();

        // Finishing any open action mode triggers onDestroyActionMode, which clears the selection,
        // so a selection never survives leaving and returning to this screen.
        if (actionMode != null) {
            actionMode.finish();
        }
        // Spinner selection is reset to All Files after the presenter is re-attached for a
        // requested reload.
        if (shouldReload) {
            presenter.attach(getContext());
            spinner.setSelection(0);
            shouldReload = false;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onViewCreated never ran, hence the check.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick(R.id.parentDocPerCheckingothers)
    public void parentDocClick() {
        // Below Android R this click does nothing. On R and later, a stored tree URI just hides
        // the panel; otherwise the system folder picker is opened.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The string "NA" is treated the same as null, meaning no URI has been stored.
            if (preferences.getDocumentTreeUri() != null && !preferences.getDocumentTreeUri().equals("NA")) {
                parentDocPerCheckingothers.setVisibility(View.GONE);
            } else {
                AppOpenAdsHandler.showAppOpenAd = false;
                StorageManager sm = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // Open the document tree picker at the WhatsApp Documents folder
                    StorageVolume volume = sm.getPrimaryStorageVolume();
                    // The intent's EXTRA_INITIAL_URI points at the volume root. The code rewrites
                    // "/root/" to "/document/" and appends a percent-encoded path (%3A is ':', %2F
                    // is '/'), so the picker opens inside that media folder instead of at the
                    // root.
                    Intent intent = volume.createOpenDocumentTreeIntent();
                    Uri startDir = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                    String scheme = startDir.toString();
                    scheme = scheme.replace("/root/", "/document/");
                    scheme += "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp Documents";
                    Uri parse = Uri.parse(scheme);
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, parse);
                    System.out.println("FindPathActivity.onActivityResult fileUri0022bbb: " + parse);
                    System.out.println("FindPathActivity.onActivityResult fileUri00helloooo123: " + Uri.parse("Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp Documents"));
                    // Started from the activity, so the result with request code 9090 is delivered
                    // to the activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(intent, 9090);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing in onDestroy rather than onDestroyView matches the presenter's lifetime, which
        // spans view recreations under the retained instance.
        if (presenter != null) {
            if (presenter.disposables != null && !presenter.disposables.isDisposed()) {
                presenter.disposables.dispose();
            }
        }
    }

    /*
    * Presenter
    * MVP model View of the MVP Architecture
     */
    @Override
    public void showMedia(List list) {

        // Shared Preferences
        SharedPreferences.Editor editor = preferences.editor;
        // The count is saved under "total_media_count" with a synchronous commit, so it is written
        // before the list is shown.
        editor.putInt("total_media_count", list.size());
        editor.commit();

        // Stops the pull-to-refresh indicator whatever started the load.
        refreshLayout.setRefreshing(false);
        // An empty list shows the empty-state layout. Any other size hides it.
        if (list.size() == 0) parentEmpty.setVisibility(View.VISIBLE);
        else parentEmpty.setVisibility(View.GONE);

        // Update Data
        adapter.mediaList = list;
        adapter.notifyDataSetChanged();
    }

    /*
    * Helper Methods
    * */

    /*
     * Load Files from storage Presenter
     */
    private void loadFiles() {
        // Re-attaching the presenter is the reload step. The current spinner filter is not passed
        // in.
        presenter.attach(getContext());
    }

    /**
     * Uses the same test as parentDocClick but only sets the panel's visibility. Below Android R
     * it changes nothing.
     */
    private void checkDocPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (preferences.getDocumentTreeUri() != null && !preferences.getDocumentTreeUri().equals("NA")) {
                parentDocPerCheckingothers.setVisibility(View.GONE);
            } else {
                parentDocPerCheckingothers.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
    * Item Click Helper Methods
    * */
    private void toggleSelection(int position) {
        // The position comes from the touch listener and indexes mediaList directly, so it must
        // lie within the current list.
        MediaData mediaItem = (MediaData) adapter.mediaList.get(position);
        // Nothing changes unless an action mode is open.
        if (mediaItem != null)
            if (actionMode != null) {
                // Toggles the item's name. For example, selecting a second item sets the title
                // through action_mode_item_selected with count 2. Deselecting the last item clears
                // the title and finishes the mode, which leaves selection mode.
                if (selectedMediaNames.contains(mediaItem.getName())) {
                    selectedMediaNames.remove(mediaItem.getName());
                } else {
                    selectedMediaNames.add(mediaItem.getName());
                }
                if (selectedMediaNames.size() > 0)
                    actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected, selectedMediaNames.size()));
                else {
                    actionMode.setTitle("");
                    actionMode.finish();
                }
                // The select-all box is checked once the number of selected names equals the
                // adapter's item count, and unchecked otherwise.
                if (selectedMediaNames.size() == adapter.getItemCount()) {
                    updateSelectAllCheckbox(true);
                } else {
                    updateSelectAllCheckbox(false);
                }
                // The adapter gets the same list reference, so it sees later additions and
                // removals until onDestroyActionMode replaces both lists.
                adapter.selectedNames = selectedMediaNames;
                adapter.notifyDataSetChanged();
            }
    }

    /**
     * Changes the menu item only when its checked state differs from isFlag, then sets the checked
     * flag and icon together; true picks the filled icon.
     */
    private void updateSelectAllCheckbox(boolean isFlag) {
        if (actionMode != null) {
            MenuItem menuItemChk = actionMode.getMenu().findItem(R.id.chk);
            boolean getCheckValue = actionMode.getMenu().findItem(R.id.chk).isChecked();
            if (isFlag) {
                if (!getCheckValue) {
                    menuItemChk.setChecked(isFlag);
                    menuItemChk.setIcon(getResources().getDrawable(isFlag ? R.drawable.check_box_filled : R.drawable.check_box_empty));
                }
            } else {
                if (getCheckValue) {
                    menuItemChk.setChecked(isFlag);
                    menuItemChk.setIcon(getResources().getDrawable(isFlag ? R.drawable.check_box_filled : R.drawable.check_box_empty));
                }
            }
        }
    }

    /*
    * ActionMode Callback Methods
    * */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The cast requires the host to be MediaActivity. Its action bar is hidden while the
        // contextual bar is shown.
        MediaActivity mediaActivity = (MediaActivity) getActivity();
        ActionBar supportActionBar = mediaActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
            mediaActivity.setTranslucentStatus(false);
        }
        mode.getMenuInflater().inflate(R.menu.menu_delete_chk, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.chk);
        // Every time the mode is prepared, the select-all item starts out unchecked.
        menuItem.setChecked(false);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        List<MediaData> mediaDat_list;
        switch (menuItem.getItemId()) {
            case R.id.chk:
                // The select-all item acts as a toggle. If it is checked, clicking removes every
                // listed item's name and shows the filter bar; if unchecked, it adds every name.
                if (menuItem.isChecked()) {
                    menuItem.setIcon(getResources().getDrawable(R.drawable.check_box_empty));
                    menuItem.setChecked(false);
                    ll_filter.setVisibility(View.VISIBLE);
                    if (actionMode != null) {
                        mediaDat_list = adapter.mediaList;
                        for (MediaData mediaItem : mediaDat_list) {
                            if (mediaItem != null) {
                                if (selectedMediaNames.contains(mediaItem.getName())) {
                                    selectedMediaNames.remove(mediaItem.getName());
                                }
                                if (selectedMediaNames.size() > 0)
                                    actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected, selectedMediaNames.size()));
                                else {
                                    actionMode.setTitle("");
                                    actionMode.finish();
                                }
                                adapter.selectedNames = selectedMediaNames;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    menuItem.setIcon(getResources().getDrawable(R.drawable.check_box_filled));
                    menuItem.setChecked(true);
                    if (actionMode != null) {
                        mediaDat_list = adapter.mediaList;
                        for (MediaData mediaItem : mediaDat_list) {
                            if (mediaItem != null) {
                                // Only missing names are added, so a name already selected by
                                // tapping is not stored twice.
                                if (!selectedMediaNames.contains(mediaItem.getName())) {
                                    selectedMediaNames.add(mediaItem.getName());
                                }
                                if (selectedMediaNames.size() > 0)
                                    actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected, selectedMediaNames.size()));
                                else {
                                    actionMode.setTitle("");
                                    actionMode.finish();
                                }
                                adapter.selectedNames = selectedMediaNames;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Select-all returns false after updating the selection.
                return false;
            case R.id.menu_share:
                return true;
            case R.id.menu_delete:
                // The delete prompt receives a class tag, the count, the selected names and the
                // matching MediaData objects. The action mode is not finished here; onResume ends
                // it on return.
                Intent intent = new Intent((MediaActivity) MediaFragment.this.getActivity(), AttachmentDeletePrompt.class);
                intent.putExtra("classname", "MediaFragment");
                intent.putExtra("count", selectedMediaNames.size());
                mediaDat_list = adapter.mediaList;
                intent.putStringArrayListExtra("mSelectedMedia", selectedMediaNames);
                // Collects the items whose names are selected, in mediaList order, for the
                // parcelable list.
                ArrayList<MediaData> selectedMediaList = new ArrayList<>();
                for (MediaData mediaItem : mediaDat_list) {
                    if (mediaItem != null && selectedMediaNames.contains(mediaItem.getName())) {
                        selectedMediaList.add(mediaItem);
                    }
                }
                Bundle args = new Bundle();
                args.putParcelableArrayList("mediaDat_list", selectedMediaList);
                intent.putExtras(args);
                startActivity(intent);
                return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Ends selection mode. Fresh lists are assigned to the fragment and the adapter so no old
        // names carry over.
        this.ll_filter.setVisibility(View.VISIBLE);
        this.actionMode = null;
        this.isSelectionMode = false;
        adapter.selectionMode = false;
        selectedMediaNames = new ArrayList();
        adapter.selectedNames = new ArrayList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectedFilter = i;
        // Position 0 (All Files) and position 4 (Docs) need a stored tree URI on Android R and
        // later. For example, picking Docs with no URI shows the access panel and starts no load,
        // so the grid keeps its previous list.
        if (i == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (preferences.getDocumentTreeUri() != null && !preferences.getDocumentTreeUri().equals("NA")) {
                    parentDocPerCheckingothers.setVisibility(View.GONE);
                    presenter.loadAllMedia();
                } else {
                    parentDocPerCheckingothers.setVisibility(View.VISIBLE);
                }
            } else {
                parentDocPerCheckingothers.setVisibility(View.GONE);
                presenter.loadAllMedia();
            }
        } else if (i == 1) {
            // The other filters never need folder access, so they hide the panel and load at once.
            parentDocPerCheckingothers.setVisibility(View.GONE);
            presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_IMAGE);
        } else if (i == 2) {
            parentDocPerCheckingothers.setVisibility(View.GONE);
            presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_VIDEO);
        } else if (i == 3) {
            parentDocPerCheckingothers.setVisibility(View.GONE);
            presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_VOICE);
        } else if (i == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (preferences.getDocumentTreeUri() != null && !preferences.getDocumentTreeUri().equals("NA")) {
                    parentDocPerCheckingothers.setVisibility(View.GONE);
                    presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_DOCS);
                } else {
                    parentDocPerCheckingothers.setVisibility(View.VISIBLE);
                }
            } else {
                parentDocPerCheckingothers.setVisibility(View.GONE);
                presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_DOCS);
            }
        } else if (i == 5) {
            parentDocPerCheckingothers.setVisibility(View.GONE);
            presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_SCREENSHOT);
        }
    }

    /**
     * No selection needs no action; the last loaded list stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
