/*
 * Observer started on the audio directory. It copies new or changed files into the reserved path,
 * and on deletion copies the reserved copy to the deleted path and posts the generic notification
 * with type "VOICE_Notification". Unlike the GIF, image and video detectors, it doesn't skip short
 * names on deletion.
 */
package com.valtetor.unseen.service;

import android.os.FileObserver;

import com.valtetor.unseen.utils.Constants;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

class VoiceDetectorTask extends FileObserver {

	public final MediaDetectorService service;

	public VoiceDetectorTask(final MediaDetectorService service, final String path) {
		super(path, ALL_EVENTS);
		this.service = service;
	}

	@Override
	public void onEvent(final int event, final String filePath) {
		// Checked before anything else, so with recovery off events are ignored.
		if(!service.mediaPreferences.isMediaRecoveryEnabled())return;

		System.out.println("MediaDetectorService.onEvent "+filePath);
		// Restore the backed-up copy of a deleted file.
		if(event == FileObserver.DELETE){
			// Plain concatenation, so the reserved path has to end with a separator.
			String fullFilePath = Constants.getReservedPath() + filePath;
			File fileOld = new File(fullFilePath);

			if (fileOld.exists()){
				String pathFileNew2 = Constants.getDeletedPath();
				File targetLocation = new File(pathFileNew2,filePath);
				try {
					FileUtils.copyFile(fileOld, targetLocation);
					if(service.mediaPreferences.isNotificationEnabled()){
						// No thumbnail here; the generic notification is used, and it replaces any
						// earlier one that shares ID 0.
						service.showDeletedMediaNotification("VOICE_Notification");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Back up new or changed files.
		switch (event) {
			// DELETE isn't among these cases, so a deletion never triggers a backup.
			case FileObserver.MOVED_TO:
			case FileObserver.CLOSE_WRITE:
			case FileObserver.MODIFY:
			case FileObserver.CREATE:
				String fullFilePath = Constants.imagesDir;
				String videoNewPath = Constants.audioDirAndroid;
				File videoFolder = new File(videoNewPath);
				if(!videoFolder.exists()){
					videoNewPath = Constants.audioDir;
				}
				// Uses the Android audio directory, or the fallback when it is missing, joined
				// without a separator.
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
