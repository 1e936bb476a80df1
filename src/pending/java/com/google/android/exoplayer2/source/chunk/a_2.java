package com.google.android.exoplayer2.source.chunk;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.SurfaceView;

import com.applovin.impl.A0;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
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
import java.util.Map;

/**
 * One class serves many callback interfaces, and a picks the branch. A kind only has meaning for
 * the method whose switch names it; in every other method it falls to that method's default.
 */
public final class a_2 implements ChunkExtractor.Factory, HlsExtractorFactory, Bundleable.Creator, CacheKeyFactory, DebugViewProvider, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, Consumer, Function, ObservableOnSubscribe {
    // Selects which behaviour each interface method dispatches to.
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void a(ObservableEmitter observableEmitter) {
        ArrayList arrayList;
        // Every branch emits exactly one list and then completes. Any kind outside 24 to 27 reads
        // the screenshots path.
        switch (this.a) {
            case 24:
                observableEmitter.onNext(Constants.loadImages(Constants.getDeletedPath()));
                observableEmitter.onComplete();
                return;
            case 25:
                String deletedPath = Constants.getDeletedPath();
                arrayList = new ArrayList();
                // listFiles returns null when the path is missing, is not a directory or cannot be
                // read. The guard below turns that case into an empty list.
                File[] listFiles = new File(deletedPath).listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        // endsWith is case-sensitive, so a name ending in ".MP4" is skipped.
                        if (file.getName().endsWith(".mp4")) {
                            MediaData mediaData = new MediaData();
                            mediaData.setName(file.getName());
                            mediaData.setPath(file.getAbsolutePath());
                            // lastModified is in milliseconds and is stored as a decimal string. A
                            // file removed during the scan gets "0".
                            mediaData.setDate(Long.toString(file.lastModified()));
                            if (!arrayList.contains(file)) {
                                arrayList.add(mediaData);
                            }
                        }
                    }
                }
                // Reversing after the sort yields the comparator's order backwards.
                Collections.sort(arrayList, new A0(7));
                Collections.reverse(arrayList);
                observableEmitter.onNext(arrayList);
                observableEmitter.onComplete();
                return;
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
                Collections.sort(arrayList, new A0(6));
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
                        // Catch-all for names that end in none of the six listed extensions. Files
                        // such as ".png", ".jpeg" or names with no extension land here.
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
                Collections.sort(arrayList, new A0(9));
                Collections.reverse(arrayList);
                observableEmitter.onNext(arrayList);
                observableEmitter.onComplete();
                return;
            default:
                observableEmitter.onNext(Constants.loadImages(Constants.getScreenshotsPath()));
                observableEmitter.onComplete();
                return;
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int initialValue = MainApplication.INITIAL_VALUE;
        Throwable th = (Throwable) obj;
        // RxJava wraps errors it could not deliver in UndeliverableException. Printing the cause
        // shows the original failure rather than the wrapper.
        if (!(th instanceof UndeliverableException)) {
            th.printStackTrace();
        } else {
            th.getCause().printStackTrace();
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.b(dataSpec);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Only kind 0 selects the bundled extractor; every other kind uses MediaParser.
        switch (this.a) {
            case 0:
                return BundledChunkExtractor.a(primaryTrackType, format, z, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(primaryTrackType, format, z, list, trackOutput, playerId);
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // Kinds 11 to 13 pick distinct extractors; every other kind uses a.
        switch (this.a) {
            case 11:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 12:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 13:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kinds other than 3, 4 and 7 all build a VideoSize.
        switch (this.a) {
            case 3:
                return Cue.a(bundle);
            case 4:
                return CueGroup.a(bundle);
            case 7:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.util.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.c(width, height);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Kind 18 expects a ConfigContainer, while 19 and the default expect a FetchResponse. The
        // cast throws if the task result has another type.
        switch (this.a) {
            case 18:
                return FirebaseRemoteConfig.c((ConfigContainer) obj);
            case 19:
                return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kinds 22, 23 and the default reverse the given list in place and return the same
        // instance, so the caller's list is changed too.
        switch (this.a) {
            case 15:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 17:
                return ((MessagingClientEventExtension) obj).toByteArray();
            case 22:
                List list = (List) obj;
                Collections.reverse(list);
                return list;
            case 23:
                List list2 = (List) obj;
                Collections.reverse(list2);
                return list2;
            default:
                // The default requires an ArrayList; any other List type throws
                // ClassCastException.
                ArrayList arrayList = (ArrayList) obj;
                Collections.reverse(arrayList);
                return arrayList;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FcmBroadcastProcessor.c(task);
    }
}
