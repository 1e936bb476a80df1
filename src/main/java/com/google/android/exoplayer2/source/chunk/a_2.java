/*
 * Supplies RxJava callbacks for listing stored files. subscribe scans a directory, emits one list
 * and then completes; apply reverses a list it is given; accept prints errors. The constructor's
 * kind decides which scan subscribe runs and which branch apply takes, while accept never reads
 * it. Each subscribe branch that returns normally emits exactly one onNext before onComplete, so
 * subscribers see a single-item stream.
 */
package com.google.android.exoplayer2.source.chunk;

import com.valtetor.unseen.MainApplication;
import com.valtetor.unseen.pojo.MediaData;
import com.valtetor.unseen.utils.Constants;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One class serves three RxJava callback interfaces, and a picks the branch. A kind only has
 * meaning for the method whose switch names it; in every other method it falls to that method's
 * default.
 */
public final class a_2 implements Consumer, Function, ObservableOnSubscribe {
    // Selects which behaviour each interface method dispatches to.
    public final int a;

    /**
     * The kind is fixed at construction, so an instance always takes the same branch in every
     * call.
     */
    public a_2(int kind) {
        this.a = kind;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        ArrayList arrayList;
        // Kind 24 emits images from the deleted-items path. Kinds 25, 26 and 27 build MediaData
        // lists of .mp4 files, .mp3 files and other files. Anything else loads images from the
        // screenshots path.
        switch (this.a) {
            case 24:
                observableEmitter.onNext(Constants.loadImages(Constants.getDeletedPath()));
                observableEmitter.onComplete();
                return;
            case 25:
                String deletedPath = Constants.getDeletedPath();
                arrayList = new ArrayList();
                // listFiles returns null when the path is not a readable directory; the list then
                // stays empty, and an empty list is still emitted.
                File[] listFiles = new File(deletedPath).listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        // The suffix test is case-sensitive, so a file named "clip.MP4" is
                        // skipped.
                        if (file.getName().endsWith(".mp4")) {
                            MediaData mediaData = new MediaData();
                            mediaData.setName(file.getName());
                            mediaData.setPath(file.getAbsolutePath());
                            // The date is the last-modified time in milliseconds since the epoch,
                            // stored as decimal text.
                            mediaData.setDate(Long.toString(file.lastModified()));
                            if (!arrayList.contains(file)) {
                                arrayList.add(mediaData);
                            }
                        }
                    }
                }
                // The sort compares date strings as text in ascending order, and the reverse makes
                // the emitted order descending; for dates "1000" and "2000", sorting gives [1000,
                // 2000] and reversing emits [2000, 1000].
                Collections.sort(arrayList, (MediaData l, MediaData r) -> l.getDate().compareTo(r.getDate()));
                Collections.reverse(arrayList);
                observableEmitter.onNext(arrayList);
                observableEmitter.onComplete();
                return;
            // Same steps as kind 25, filtering on the .mp3 suffix instead.
            case 26:
                String deletedPath2 = Constants.getDeletedPath();
                arrayList = new ArrayList();
                File[] listFiles2 = new File(deletedPath2).listFiles();
                if (listFiles2 != null) {
                    for (File file2 : listFiles2) {
                        if (file2.getName().endsWith(".mp3")) {
                            MediaData mediaData2 = new MediaData();
                            mediaData2.setName(file2.getName());
                            mediaData2.setPath(file2.getAbsolutePath());
                            mediaData2.setDate(Long.toString(file2.lastModified()));
                            if (!arrayList.contains(file2)) {
                                arrayList.add(mediaData2);
                            }
                        }
                    }
                }
                Collections.sort(arrayList, (MediaData l, MediaData r) -> l.getDate().compareTo(r.getDate()));
                Collections.reverse(arrayList);
                observableEmitter.onNext(arrayList);
                observableEmitter.onComplete();
                return;
            case 27:
                String deletedPath3 = Constants.getDeletedPath();
                arrayList = new ArrayList();
                File[] listFiles3 = new File(deletedPath3).listFiles();
                if (listFiles3 != null) {
                    for (File file3 : listFiles3) {
                        // A name is kept only if it ends in none of the six listed suffixes, so
                        // this branch collects what the media branches leave out. This includes
                        // names with no extension and directories, which listFiles also returns.
                        if (!file3.getName().endsWith(".mp3") && !file3.getName().endsWith(".mp4") && !file3.getName().endsWith(".jpg") && !file3.getName().endsWith(".gif") && !file3.getName().endsWith(".m4a") && !file3.getName().endsWith(".webp")) {
                            MediaData mediaData3 = new MediaData();
                            mediaData3.setName(file3.getName());
                            mediaData3.setPath(file3.getAbsolutePath());
                            mediaData3.setDate(Long.toString(file3.lastModified()));
                            if (!arrayList.contains(file3)) {
                                arrayList.add(mediaData3);
                            }
                        }
                    }
                }
                Collections.sort(arrayList, (MediaData l, MediaData r) -> l.getDate().compareTo(r.getDate()));
                Collections.reverse(arrayList);
                observableEmitter.onNext(arrayList);
                observableEmitter.onComplete();
                return;
            // Every kind other than 24 to 27 lands here, including the 22 and 23 that only apply
            // names.
            default:
                observableEmitter.onNext(Constants.loadImages(Constants.getScreenshotsPath()));
                observableEmitter.onComplete();
                return;
        }
    }

    /**
     * The argument is cast to Throwable, so this works only as an error consumer; any other object
     * throws ClassCastException.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int initialValue = MainApplication.INITIAL_VALUE;
        Throwable th = (Throwable) obj;
        // UndeliverableException wraps an error RxJava could not route to a subscriber, so
        // printing its cause shows the original failure rather than the wrapper.
        if (!(th instanceof UndeliverableException)) {
            th.printStackTrace();
        } else {
            th.getCause().printStackTrace();
        }
    }

    /**
     * Every branch reverses the given list in place and returns the same object without copying.
     * The default branch requires an ArrayList, while 22 and 23 accept any List; an unmodifiable
     * list makes Collections.reverse throw UnsupportedOperationException.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.a) {
            case 22:
                List list = (List) obj;
                Collections.reverse(list);
                return list;
            case 23:
                List list2 = (List) obj;
                Collections.reverse(list2);
                return list2;
            default:
                ArrayList arrayList = (ArrayList) obj;
                Collections.reverse(arrayList);
                return arrayList;
        }
    }
}
