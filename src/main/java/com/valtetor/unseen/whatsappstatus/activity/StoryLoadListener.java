/*
 * Takes the loaded file list and keeps only paths ending in ".jpg". It points the activity's
 * position at the entry matching selectedFilePath and stores the filtered list as storyFiles. It
 * then shows that image with its last-modified date and starts spv as a single story using the
 * stored duration, with the activity as its listener.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.valtetor.unseen.whatsappstatus.listener.HelperListener;

import java.io.File;
import java.util.ArrayList;

public final class StoryLoadListener implements HelperListener {
    public final StoryShowCaseActivity activity;

    public StoryLoadListener(StoryShowCaseActivity storyShowCaseActivity) {
        this.activity = storyShowCaseActivity;
    }

    @Override
    public final void onFilesLoaded(ArrayList arrayList) {

        StoryShowCaseActivity storyShowCaseActivity = this.activity;

        ArrayList arrayList2 = new ArrayList();
        // The raw list is cast element by element, so a non-File entry throws ClassCastException
        // here.
        for (File file : (ArrayList<File>) arrayList) {
            // endsWith is case-sensitive, so a file named IMG.JPG is dropped, while the path match
            // below ignores case.
            if (file.getAbsolutePath().endsWith(".jpg")) {
                arrayList2.add(file);
            }
        }

        for (int i = 0; i < arrayList2.size(); i++) {
            // With no match, position keeps its earlier value. With several matches the last index
            // wins.
            if (((File) arrayList2.get(i)).getAbsolutePath().equalsIgnoreCase(storyShowCaseActivity.selectedFilePath)) {
                System.out.println("my click pos here " + i);
                storyShowCaseActivity.position = i;
            }
        }

        storyShowCaseActivity.storyFiles = arrayList2;

        //set visibility to Image
        storyShowCaseActivity.image.setVisibility(View.VISIBLE);

        // Guards only the date. If position is past the end, for example 5 with 3 files, the get
        // below throws and the empty catch leaves bitmap at its previous value.
        if (storyShowCaseActivity.position < storyShowCaseActivity.storyFiles.size()) {
            long lastModified = storyShowCaseActivity.storyFiles.get(storyShowCaseActivity.position).getAbsoluteFile().lastModified();
            storyShowCaseActivity.date.setText(StoryShowCaseActivity.dateFormat.format(Long.valueOf(lastModified)));
        }
        try {
            storyShowCaseActivity.bitmap = BitmapFactory.decodeFile(storyShowCaseActivity.storyFiles.get(storyShowCaseActivity.position).getAbsolutePath());
        } catch (Exception unused) {
        }
        storyShowCaseActivity.image.setImageBitmap(storyShowCaseActivity.bitmap);
        // A count of 1 makes spv track just the current image.
        storyShowCaseActivity.spv.setStoriesCount(1);
        storyShowCaseActivity.spv.setStoryDuration(storyShowCaseActivity.preferences.getStoryDuration());
        storyShowCaseActivity.spv.setStoriesListener(storyShowCaseActivity);
        storyShowCaseActivity.spv.startStories();
    }
}
