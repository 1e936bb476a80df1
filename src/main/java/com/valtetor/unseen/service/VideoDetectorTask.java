/*
 * Video-directory observer that copies each new or changed file into the reserved path. When a
 * file is deleted it copies the reserved copy to the deleted path and can post a
 * "Video_Notification" thumbnail notification. Deleted names shorter than three characters, or a
 * lone space, are skipped.
 */
package com.valtetor.unseen.service;

import android.os.FileObserver;

import com.valtetor.unseen.utils.Constants;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

class VideoDetectorTask extends FileObserver {

	public final MediaDetectorService service;

	public VideoDetectorTask(final MediaDetectorService service, final String path) {
		super(path, ALL_EVENTS);
		this.service = service;
	}

	@Override
	public void onEvent(final int event, final String filePath) {
		// With recovery off every event is ignored, though the directory stays watched.
		if(!service.mediaPreferences.isMediaRecoveryEnabled())return;

		// Restore the backed-up copy of a deleted file.
		if(event == FileObserver.DELETE){
			// Example: a name "ab" (length 2) returns here, so nothing is restored.
			if(filePath.equalsIgnoreCase(" ") || filePath.length() < 3){
				return;
			}
			String fullFilePath = Constants.getReservedPath() + filePath;
			File fileOld = new File(fullFilePath);

			if (fileOld.exists()){
				String pathFileNew2 = Constants.getDeletedPath();
				File targetLocation = new File(pathFileNew2,filePath);
				try {
					FileUtils.copyFile(fileOld, targetLocation);

					if(service.mediaPreferences.isNotificationEnabled()) {
						// Uses the reserved copy's path for the thumbnail, because the original no
						// longer exists.
						MediaDetectorService.showThumbnailNotification(service, fileOld.getPath(), "Video_Notification");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
		// Back up new or changed files.
		switch (event) {
			// DELETE isn't one of these cases; each event of a multi-event write copies the file
			// again.
			case FileObserver.MOVED_TO:
			case FileObserver.CLOSE_WRITE:
			case FileObserver.MODIFY:
			case FileObserver.CREATE:
				String fullFilePath = Constants.imagesDir;
				String videoNewPath = Constants.videoDirAndroid;
				File videoFolder = new File(videoNewPath);
				if(!videoFolder.exists()){
					videoNewPath = Constants.videoDir;
				}
				// Joined without a separator, so the directory constant has to end with one.
				File fileOld = new File(videoNewPath+filePath);
				String pathFileNew2 = Constants.getReservedPath() + filePath;
				File targetLocation = new File(pathFileNew2);

				try {
					FileUtils.copyFile(fileOld, targetLocation);
				} catch (IOException e) {
					e.printStackTrace(); // handle error
				}
				break;
		}
	}

}
