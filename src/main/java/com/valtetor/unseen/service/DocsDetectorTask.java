/*
 * Watches one documents directory and keeps a copy of each file there under the reserved path.
 * Creating, modifying, closing after a write or moving a file into the directory copies it across.
 * Deleting a file copies its reserved copy on to the deleted path and can post a generic
 * notification through the owning MediaDetectorService. Both actions are skipped while the media
 * recovery preference is off.
 */
package com.valtetor.unseen.service;

import android.os.FileObserver;
import android.util.Log;

import com.valtetor.unseen.utils.Constants;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

class DocsDetectorTask extends FileObserver {

	/**
	 * The owning service. Its mediaPreferences is read on every event, so the service sets it in
	 * onCreate before it creates this observer.
	 */
	public final MediaDetectorService service;

	public DocsDetectorTask(final MediaDetectorService service, final String path) {
		super(path, ALL_EVENTS);
		this.service = service;
	}

	@Override
	public void onEvent(final int event, final String filePath) {
		System.out.println("MediaDetectorService.onEvent2342233423 001"+filePath+" >>>>>event>>>> "+event);
		Log.d("MediaDetectorService", "check deleted media docs>>>> 001" + event + " " + filePath);
		// This check runs on every event, so turning recovery off stops both backing up and
		// restoring while the directory stays watched.
		if(!service.mediaPreferences.isMediaRecoveryEnabled())return;

		// Restore the backed-up copy of a deleted file.
		if(event == FileObserver.DELETE){
			// Plain concatenation adds no separator, so the reserved path has to end with one for
			// the name to land inside it.
			String fullFilePath = Constants.getReservedPath() + filePath;
			File fileOld = new File(fullFilePath);
			Log.d("MediaDetectorService", "check deleted media docs>>>> 002" + fileOld + " " + fileOld.exists());
			if (fileOld.exists()){
				String pathFileNew2 = Constants.getDeletedPath();
				// Unlike the reserved path above, the two-argument File constructor inserts the
				// separator itself.
				File targetLocation = new File(pathFileNew2,filePath);

				Log.d("MediaDetectorService", "check deleted media docs>>>> 003" + targetLocation + " " + targetLocation.exists());
				try {
					// Only a name that the backup branch below copied earlier can be restored. If
					// this copy throws, no notification is posted.
					FileUtils.copyFile(fileOld, targetLocation);
					System.out.println("MediaDetectorService.onEvent2342233423 003"+filePath);
					if(service.mediaPreferences.isNotificationEnabled()) {
						System.out.println("MediaDetectorService.onEvent2342233423 004"+filePath);
						service.showDeletedMediaNotification("DOCS_Notification");
					}
				} catch (IOException e) {
					Log.d("MediaDetectorService", "check deleted media docs>>>> 004" + e.getMessage());
					e.printStackTrace();
				}
			}
		}
		// Back up new or changed files.
		switch (event) {
			// DELETE is not among these cases, so one event either restores or backs up, never
			// both. A single write usually fires several of these events in turn and each one
			// copies the file again, so the copy taken on CLOSE_WRITE holds the finished content.
			case FileObserver.MOVED_TO:
			case FileObserver.CLOSE_WRITE:
			case FileObserver.MODIFY:
			case FileObserver.CREATE:
				String fullFilePath = Constants.imagesDir;
				String videoNewPath = Constants.documentsDirAndroid;
				File videoFolder = new File(videoNewPath);
				// Uses the Android documents directory when it exists and otherwise the fallback,
				// the same choice MediaDetectorService made when it started this observer.
				if(!videoFolder.exists()){
					videoNewPath = Constants.documentsDir;
				}
				// Joined without a separator, so the directory constant has to end with one.
				File fileOld = new File(videoNewPath+filePath);
				String pathFileNew2 = Constants.getReservedPath() + filePath;
				File targetLocation = new File(pathFileNew2);
				Log.d("MediaDetectorService", "check deleted media docs>>>> 55 >>>" + fileOld + " " + targetLocation);
				try {
					System.out.println("MediaDetectorService.onEvent2342233423 007");
					// Commons IO copyFile creates missing parent directories of the target and
					// overwrites an existing target.
					FileUtils.copyFile(fileOld, targetLocation);
				} catch (IOException e) {
					Log.d("MediaDetectorService", "check deleted media docs>>>> 77 >>>" + e.getMessage());
					e.printStackTrace(); // handle error
				} catch (Exception e){
					Log.d("MediaDetectorService", "check deleted media docs>>>> 88 >>>" + e.getMessage());
					e.printStackTrace();
				}
				break;
		}
	}

}
