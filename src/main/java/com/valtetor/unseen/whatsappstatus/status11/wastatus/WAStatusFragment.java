package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.AppUtils;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Tab 1 of home: the messenger's current statuses in a grid, newest first (listed oldest first, then reversed by
 * MultiPurposeListener). Below Android 11 the status folder is read as files (WAStatusListAdapter); from Android 11
 * it can only be read through the folder the user grants once in the system picker, as documents
 * (WAStatusWith11ListAdapter). A tap opens StatusPriviewActivity, which saves a status into the saved gallery.
 */
public class WAStatusFragment extends Fragment {
    public static final int REQUEST_STATUS_FOLDER = 9091;
    /** The granted status folder (a document-tree URI), "NA" while none is granted. */
    public static final String KEY_STATUS_TREE = "status_tree_uri";
    private static final String STATUS_DOCUMENT = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    private final CompositeDisposable disposables = new CompositeDisposable();
    public RecyclerView recyclerView;
    public TextView noStatusText;
    public TextView allowAccess;
    public MediaPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wa_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = new MediaPreferences(requireContext());
        recyclerView = view.findViewById(R.id.status_list);
        noStatusText = view.findViewById(R.id.tv_no_status);
        allowAccess = view.findViewById(R.id.tv_allow_status);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        allowAccess.setOnClickListener(v -> openStatusFolderPicker());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadStatuses();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    public void loadStatuses() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            allowAccess.setVisibility(View.GONE);
            disposables.add(Observable.fromCallable(AppUtils::getStatusFiles)
                    .map(new MultiPurposeListener(0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(files -> showFiles((ArrayList<File>) files)));
            return;
        }
        String tree = preferences.preferences.getString(KEY_STATUS_TREE, "NA");
        if ("NA".equals(tree)) {
            allowAccess.setVisibility(View.VISIBLE);
            noStatusText.setVisibility(View.GONE);
            return;
        }
        allowAccess.setVisibility(View.GONE);
        DocumentFile folder = DocumentFile.fromTreeUri(requireContext(), Uri.parse(tree));
        disposables.add(Observable.fromCallable(() -> listDocuments(folder))
                .map(new MultiPurposeListener(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(documents -> showDocuments((ArrayList<DocumentFile>) documents)));
    }

    /** The folder's status images and videos, oldest first. */
    private static ArrayList<DocumentFile> listDocuments(DocumentFile folder) {
        ArrayList<DocumentFile> documents = new ArrayList<>();
        for (DocumentFile document : folder.listFiles()) {
            if (document.isFile() && AppUtils.isStatusMedia(document.getName())) {
                documents.add(document);
            }
        }
        Collections.sort(documents, (l, r) -> Long.compare(l.lastModified(), r.lastModified()));
        return documents;
    }

    private void showFiles(ArrayList<File> files) {
        noStatusText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        WAStatusListAdapter adapter = new WAStatusListAdapter(requireActivity(), files);
        recyclerView.setAdapter(adapter);
        adapter.submitList(files);
    }

    private void showDocuments(ArrayList<DocumentFile> documents) {
        noStatusText.setVisibility(documents.isEmpty() ? View.VISIBLE : View.GONE);
        WAStatusWith11ListAdapter adapter = new WAStatusWith11ListAdapter(requireActivity(), documents);
        recyclerView.setAdapter(adapter);
        adapter.submitList(documents);
    }

    /** Asks for the status folder in the system picker, opened at that folder. */
    public void openStatusFolderPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", STATUS_DOCUMENT));
        startActivityForResult(intent, REQUEST_STATUS_FOLDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STATUS_FOLDER && resultCode == android.app.Activity.RESULT_OK
                && data != null && data.getData() != null) {
            Uri tree = data.getData();
            requireContext().getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            preferences.editor.putString(KEY_STATUS_TREE, tree.toString()).commit();
            loadStatuses();
        }
    }
}
