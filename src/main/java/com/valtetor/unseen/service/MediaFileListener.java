/*
 * Keeps media recoverable after deletion. On create or change events a copy of the file goes to
 * the reserved folder; on the delete event that copy is copied again into the deleted folder under
 * an .mp3 name. All of this runs only while media watch is on, and copy failures are only logged.
 */
package com.valtetor.unseen.service;

import android.util.Log;

import com.valtetor.unseen.utils.Constants;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class MediaFileListener implements RecursiveFileObserver.EventListener {
    public final MediaDetectorService service;

    public MediaFileListener(MediaDetectorService service){
        this.service = service;
    }

    @Override
    public void onFileEvent(int event, File file) {
        if (service.mediaPreferences.isMediaWatchEnabled()) {
            Log.d("MediaDetectorService", "check deleted media voice>>>> 11 >>>" + file + " " + file.exists());
            // A path that is a single space or shorter than three characters, such as "/a", is
            // ignored.
            if (file.getPath().equalsIgnoreCase(" ") || file.getPath().length() < 3) {
                return;
            }
            // a watched file was deleted: restore it from its reserved copy
            if (event == 512) {
                // The reserved path is joined to the bare file name with no separator, so the
                // folder string must end with one; files with the same name in different folders
                // share one reserved copy.
                String us = Constants.getReservedPath() + file.getName();
                File Rfile = new File(us);

                Log.d("MediaDetectorService", "check deleted media voice>>>> 22 >>>" + Rfile + " " + Rfile.exists());
                // When there is no reserved copy, the deletion is ignored.
                if (Rfile.exists()) {
                    System.out.println("MediaDetectorService.startWatchingVoice test 001");
                    String path = Constants.getDeletedPath();
                    // The restored copy keeps the base name with ".mp3" as its extension. For
                    // example, "note.opus" becomes "note.mp3" and "note" "note.mp3" in the deleted
                    // folder.
                    int index = file.getName().lastIndexOf('.');
                    String shorterName = index < 0 ? file.getName() : file.getName().substring(0, index);
                    String str = file.getParent() + "/" + shorterName + ".mp3";
                    File filed = new File(str);
                    // Only the name of filed is used, so the restored copy lands in the deleted
                    // folder whatever the original parent was.
                    File d_File = new File(path, filed.getName());

                    Log.d("MediaDetectorService", "check deleted media voice>>>> 33 >>>" + d_File);

                    try {
                        // copyFile replaces an earlier restored copy with the same name.
                        FileUtils.copyFile(Rfile, d_File);
                        // The notification follows only a successful copy, and it is tagged for
                        // voice whatever the file type.
                        if (service.mediaPreferences.isMediaNotificationEnabled()) {
                            service.showDeletedMediaNotification("VOICE_Notification");
                        }
                    } catch (IOException e) {
                        Log.d("MediaDetectorService", "check deleted media voice>>>> 44 >>>" + e.getMessage());
                    }
                }
            }

            // keep a reserved copy of new or changed files
            if ((event == 256 || event == 8 || event == 2 || event == 128)) {
                String us = Constants.getReservedPath() + file.getName();
                File d_File = new File(us);

                Log.d("MediaDetectorService", "check deleted media voice>>>> 55 >>>" + file + " seperator " + d_File);
                try {
                    FileUtils.copyFile(file, d_File);
                } catch (IOException e) {
                    Log.d("MediaDetectorService", "check deleted media voice>>>> 66 >>>" + e.getMessage());
                }
            }

        }
    }
}
