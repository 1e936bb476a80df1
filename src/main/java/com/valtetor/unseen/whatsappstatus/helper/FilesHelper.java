package com.valtetor.unseen.whatsappstatus.helper;

import android.os.AsyncTask;

import com.valtetor.unseen.whatsappstatus.AppUtils;
import com.valtetor.unseen.whatsappstatus.listener.HelperListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the status files off the main thread and hands them, newest first (the order of the status grid), to the
 * listener on the main thread.
 */
public class FilesHelper extends AsyncTask<Void, Void, ArrayList<File>> {
    public final HelperListener listener;

    public FilesHelper(HelperListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<File> doInBackground(Void... voids) {
        ArrayList<File> files = AppUtils.getStatusFiles();
        Collections.reverse(files);
        return files;
    }

    @Override
    protected void onPostExecute(ArrayList<File> files) {
        listener.onFilesLoaded(files);
    }
}
