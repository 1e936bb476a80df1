/*
 * Image-directory observer that follows the same copy-and-restore flow as the other detectors: new
 * or changed files are copied into the reserved path, and deleted ones are copied from there to
 * the deleted path. After a restore the notification is deferred: a 500 millisecond RxJava timer
 * on the main thread runs ImageNotificationAction with this task and the reserved copy.
 */
package com.valtetor.unseen.service;

import android.os.FileObserver;
import android.util.Log;

import com.valtetor.unseen.utils.Constants;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

class MediaDetectorTask extends FileObserver {

	public static final int DEFAULT_VALUE = 0;

	public final MediaDetectorService service;

	public MediaDetectorTask(final MediaDetectorService service, final String path) {
		super(path, ALL_EVENTS);
		this.service = service;
	}

	@Override
	public void onEvent(final int event, final String filePath) {
		// Checked first, so with recovery off every event is ignored.
		if(!service.mediaPreferences.isMediaRecoveryEnabled())return;

		// Restore the backed-up copy of a deleted file.
		if(event == FileObserver.DELETE){
			Log.d("MediaDetectorService", "Hello onEvent file event is hereee>>>> " + filePath + " "+filePath.length());
			// Example: a name "ab" has length 2 and returns here, so no restore happens and the
			// backup switch below isn't reached either.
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
						// The timer completes once, 500 ms later, on the Android main thread, so
						// the action runs there and not on the observer's background thread.
						final Completable completable = Completable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());

						// Passes the reserved copy, which still exists after the original was
						// deleted.
						completable.subscribe(new ImageNotificationAction(this,fileOld));
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Back up new or changed files.
		switch (event) {
			// DELETE isn't among these cases, so a deletion never triggers a backup; each event of
			// a multi-event write copies the file again.
			case FileObserver.MOVED_TO:
			case FileObserver.CLOSE_WRITE:
			case FileObserver.MODIFY:
			case FileObserver.CREATE:
				String fullFilePath = Constants.imagesDir;
				String imgNewPath = Constants.imagesDirAndroid;
				File imgFolder = new File(imgNewPath);
				// Falls back to the older images directory when the Android one is missing, the
				// same choice the service made.
				if(!imgFolder.exists()){
					imgNewPath = fullFilePath;
				}

				// Joined without a separator, so the directory constant has to end with one.
				File fileOld = new File(imgNewPath+filePath);
				String pathFileNew2 = Constants.getReservedPath() + filePath;
				File targetLocation = new File(pathFileNew2);

				Log.d("MediaDetectorService", "Hello onEvent file event is hereee>>>> " + fileOld.exists()+ " "+targetLocation.exists());


				try {
					FileUtils.copyFile(fileOld, targetLocation);
				} catch (IOException e) {
					e.printStackTrace(); // handle error
				}
				break;
		}
	}

}
