package com.valtetor.unseen.whatsappstatus.helper;

import android.os.AsyncTask;

import com.valtetor.unseen.whatsappstatus.AppUtils;
import com.valtetor.unseen.whatsappstatus.listener.HelperListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the gallery of saved statuses off the main thread and hands the files, newest first (the order of the saved
 * screen), to listener on the main thread. The caller sets listener before execute.
 */
public class GalleryFileHelper extends AsyncTask<Void, Void, ArrayList<File>> {
    public HelperListener listener;

    @Override
    protected ArrayList<File> doInBackground(Void... voids) {
        ArrayList<File> files = new ArrayList<>();
        File[] listed = new File(AppUtils.getStatusGalleryDir(null)).listFiles();
        if (listed != null) {
            Collections.addAll(files, listed);
        }
        Collections.sort(files, (l, r) -> Long.compare(r.lastModified(), l.lastModified()));
        return files;
    }

    @Override
    protected void onPostExecute(ArrayList<File> files) {
        listener.onFilesLoaded(files);
    }
}
