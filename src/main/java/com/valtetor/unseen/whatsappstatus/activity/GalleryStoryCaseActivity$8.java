/*
 * Receives GalleryFileHelper's results, keeps only .jpg files, and finds the index of the file
 * whose path matches the activity's imageUri. It shows that file as a single-segment run of spv.
 * It replaces the activity's files and position, which showNext, showPrevious and onComplete then
 * step through. An empty filtered list finishes the activity before any view is updated.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.view.View;

import com.valtetor.unseen.whatsappstatus.listener.HelperListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class GalleryStoryCaseActivity$8 implements HelperListener {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$8(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilesLoaded(ArrayList dataList) {
        ArrayList filteredFiles = new ArrayList();
        Iterator it = dataList.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // The suffix check ignores case, so ".JPG" files are kept too. Order from dataList
            // is kept.
            if (file.getAbsolutePath().toLowerCase().endsWith(".jpg")) {
                filteredFiles.add(file);
            }
        }


        // Position is reset here, so the relativepos extra read in onCreate is overwritten. The
        // index comes from the path match instead.
        this.activity.position = 0;
        for (int i = 0; i < filteredFiles.size(); i++) {

            // The match ignores case and the last match wins. If nothing matches, position stays
            // 0. For example, with [a.png, b.jpg, c.jpg] and imageUri ending c.jpg,
            // the filtered list is [b.jpg, c.jpg] and position becomes 1.
            if (((File) filteredFiles.get(i)).getAbsolutePath().equalsIgnoreCase(this.activity.imageUri)) {
                System.out.println("my click pos here " + i);
                this.activity.position = i;
            }
        }

        // files is replaced before the empty check, so it holds an empty list if the activity
        // finishes.
        this.activity.files = filteredFiles;
        System.out.println("here is the total count of showcase " + this.activity.files.size() + " " + filteredFiles.size() + " " + this.activity.position);
        if (filteredFiles.isEmpty()) {
            this.activity.finish();
            return;
        }
        this.activity.image.setVisibility(View.VISIBLE);
        long timeInMilliseconds = ((File) this.activity.files.get(this.activity.position)).getAbsoluteFile().lastModified();
        // The date label is the file's last-modified time in the shared dateFormat.
        // File.lastModified returns 0 for a missing file.
        this.activity.date.setText(GalleryStoryCaseActivity.dateFormat.format(Long.valueOf(timeInMilliseconds)));

        try {
            this.activity.bitmap = BitmapFactory.decodeFile(((File) this.activity.files.get(this.activity.position)).getAbsolutePath());
        } catch (Exception e3) {
            Options options3 = new Options();
            options3.inJustDecodeBounds = true;
            this.activity.bitmap = BitmapFactory.decodeResource(this.activity.getResources(), Integer.parseInt(((File) this.activity.files.get(++this.activity.position)).getAbsolutePath()), options3);
        }
        this.activity.image.setImageBitmap(this.activity.bitmap);

        // Each file is played as its own one-segment story. When it ends, onComplete loads the
        // next file and calls startStories again.
        this.activity.spv.setStoriesCount(1);
        // The duration is read from MediaPreferences on every start, so a changed setting applies
        // from the next file.
        this.activity.spv.setStoryDuration(this.activity.preferences.getStoryDuration());
        this.activity.spv.setStoriesListener(this.activity);
        this.activity.spv.startStories();
    }
}
