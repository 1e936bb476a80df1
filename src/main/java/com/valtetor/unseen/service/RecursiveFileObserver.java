/*
 * Watches a whole directory tree by putting one SingleFileObserver on each directory, kept in
 * observersByPath by path. startWatching walks the tree from rootPath and adds a watch for each
 * directory. Each child observer adds a watch when a subdirectory is created, drops its own watch
 * when its directory is deleted, and forwards every event, masked to ALL_EVENTS, to the listener
 * as a full File. The map is locked because event callbacks and start/stop calls can run on
 * different threads.
 */
package com.valtetor.unseen.service;

import android.os.FileObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

public class RecursiveFileObserver extends FileObserver {
	public final EventListener listener;
	public final String rootPath;
	/**
	 * Maps each watched directory path to its live observer; addWatch keeps at most one observer
	 * per path.
	 */
	public final HashMap<String,FileObserver> observersByPath = new HashMap();
	public final int eventMask;

	public class SingleFileObserver extends FileObserver {

		public final String path;



		public SingleFileObserver(final String path, final int eventMask) {
			super(path,eventMask);
			this.path = path;
		}

		@Override
		public void onEvent(int event, String path) {

			// A null name means the event concerns the watched directory itself.
			File newFile = path == null ? new File(this.path) : new File(this.path, path);

			// Sanitize the inotify events.
			event &= FileObserver.ALL_EVENTS;

			switch(event) {
				case FileObserver.CREATE:
					// Watch newly created subdirectories as well.
					if(RecursiveFileObserver.isRealDirectory(newFile)) {
						addWatch(newFile.getAbsolutePath());
					}
					break;
				case FileObserver.DELETE_SELF:
					// Stop watching a directory that was deleted.
					synchronized (observersByPath) {
						// Keyed by this observer's own path, so the entry removed is this
						// directory's watch.
						FileObserver observer = observersByPath.remove(this.path);
						if (observer != null) {
							observer.stopWatching();
						}
					}
					break;
			}


			if (listener != null) {
				listener.onFileEvent(event, newFile);
			}
		}
	}

	public interface EventListener {
		void onFileEvent(final int event, final File file);
	}

	public static boolean isRealDirectory(final File file) {
		return file.isDirectory() &&
				!file.getName().equals(".") &&
				!file.getName().equals("..");
	}

	/**
	 * The listener is stored as EventListener, so MediaFileListener has to implement that
	 * interface.
	 */
	public RecursiveFileObserver(final String rootPath, final com.valtetor.unseen.service.MediaFileListener listener) {
		super(rootPath, FileObserver.ALL_EVENTS);
		this.rootPath = rootPath;
		this.eventMask = FileObserver.ALL_EVENTS;
		this.listener = listener;
	}

	/**
	 * An existing watch for the same path is stopped before it is replaced, so a path never has
	 * two live observers.
	 */
	public void addWatch(final String path) {
		synchronized (observersByPath) {
			FileObserver observer = observersByPath.remove(path);
			if (observer != null) {
				observer.stopWatching();
			}

			observer = new SingleFileObserver(path, eventMask);
			observer.startWatching();
			observersByPath.put(path, observer);
		}
	}

	@Override
	public void onEvent(int event, final String path) {

		File newFile = path == null ? new File(this.rootPath) : new File(this.rootPath, path);

		// Sanitize the inotify events.
		event &= FileObserver.ALL_EVENTS;
		if (listener != null) {
			listener.onFileEvent(event, newFile);
		}
	}

	/**
	 * Overrides without calling super, so no watch is started through this outer object; events
	 * arrive through the per-directory observers, the root included.
	 */
	@Override
	public void startWatching() {

		Stack<String> stack = new Stack();
		stack.push(rootPath);

		// Iterative depth-first walk with a stack. Example: a root holding A and B, with C inside
		// A, is watched in the order root, B, A, C.
		while (!stack.empty()) {
			String path = stack.pop();
			addWatch(path);

			File currentFile = new File(path);
			final File[] files = currentFile.listFiles();
			// listFiles() returns null when the directory can't be read.
			if (files != null) {
				for (File file : files) {
					if (RecursiveFileObserver.isRealDirectory(file)) {
						stack.push(file.getAbsolutePath());
					}
				}
			}
		}
	}

	@Override
	public void stopWatching() {
		// Stop watching all individual subdirectories.
		synchronized (observersByPath) {
			Iterator<FileObserver> it = observersByPath.values().iterator();
			while (it.hasNext()) {
				it.next().stopWatching();
			}
			// Clearing the map lets a later startWatching build every watch again from scratch.
			observersByPath.clear();
		}
	}


}
