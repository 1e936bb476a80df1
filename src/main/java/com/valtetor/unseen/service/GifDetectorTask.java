/*
 * Watches the animated GIF directory and keeps a copy of each new or changed file under the
 * reserved path. On deletion it copies that reserved copy to the deleted path and can post a
 * thumbnail notification. Deletions with a name shorter than three characters, or a lone space,
 * are ignored. Nothing happens while the media recovery preference is off.
 */
package com.valtetor.unseen.service;

import android.os.FileObserver;
import android.util.Log;

import com.valtetor.unseen.utils.Constants;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

class GifDetectorTask extends FileObserver {

	public final MediaDetectorService service;

	public GifDetectorTask(final MediaDetectorService service, final String path) {
		super(path, ALL_EVENTS);
		this.service = service;
	}

	@Override
	public void onEvent(final int event, final String filePath) {
		Log.d("MediaDetectorService", "check deleted media >>>> 00 >>>" + service.mediaPreferences.isMediaRecoveryEnabled());
		// Checked before any work, so turning recovery off disables both backup and restore
		// without stopping the watch.
		if(!service.mediaPreferences.isMediaRecoveryEnabled())return;
		Log.d("MediaDetectorService", "check deleted media >>>> 11 >>>" + event);

		// Restore the backed-up copy of a deleted file.
		if(event == FileObserver.DELETE){
			Log.d("MediaDetectorService", "check deleted media >>>> 22 >>>" + filePath);
			// Example: a name "ab" has length 2 and returns here, so neither the restore nor the
			// backup switch below runs for it.
			if(filePath.equalsIgnoreCase(" ") || filePath.length() < 3){
				return;
			}
			String fullFilePath = Constants.getReservedPath() + filePath;
			File fileOld = new File(fullFilePath);
			Log.d("MediaDetectorService", "check deleted media >>>> 33 >>>" + fileOld + " " + fileOld.exists());
			// Only names that the backup branch copied earlier have a reserved copy to restore.
			if (fileOld.exists()){
				String pathFileNew2 = Constants.getDeletedPath();
				File targetLocation = new File(pathFileNew2,filePath);
				Log.d("MediaDetectorService", "check deleted media >>>> 44 >>>" + targetLocation + " " + targetLocation.exists());

				try {
					FileUtils.copyFile(fileOld, targetLocation);

					if(service.mediaPreferences.isNotificationEnabled()) {
						// Passes the reserved copy's path, because the deleted original is gone.
						// The GIF type makes showThumbnailNotification take a video-frame
						// thumbnail.
						MediaDetectorService.showThumbnailNotification(service, fileOld.getPath(), "gif_notificaiton");
					}
				} catch (IOException e) {
					Log.d("MediaDetectorService", "check deleted media >>>> 55 >>>" + e.getMessage());
					e.printStackTrace();
				}
			}
		}
		// Back up new or changed files.
		switch (event) {
			// DELETE isn't one of these cases, so a deletion never triggers a backup. Each event
			// of a multi-event write copies the file again.
			case FileObserver.MOVED_TO:
			case FileObserver.CLOSE_WRITE:
			case FileObserver.MODIFY:
			case FileObserver.CREATE:
				String fullFilePath = Constants.imagesDir;
				String videoNewPath = Constants.animatedGifsDirAndroid;
				File videoFolder = new File(videoNewPath);
				// Falls back to the older GIF directory when the Android one is missing, matching
				// the directory the service chose to watch.
				if(!videoFolder.exists()){
					videoNewPath = Constants.animatedGifsDir;
				}
				// Joined without a separator, so the directory constant has to end with one.
				File fileOld = new File(videoNewPath+filePath);
				String pathFileNew2 = Constants.getReservedPath() + filePath;
				File targetLocation = new File(pathFileNew2);
				Log.d("MediaDetectorService", "check deleted media >>>> 66 >>>" + fileOld + " " + targetLocation);

				try {
					FileUtils.copyFile(fileOld, targetLocation);
				} catch (IOException e) {
					Log.d("MediaDetectorService", "check deleted media >>>> 77 >>>" + e.getMessage());
					e.printStackTrace(); // handle error
				}
				break;
		}
	}

}
