package app.adapter

import android.graphics.Canvas
import android.net.Uri
import android.view.Display
import android.view.View

import androidx.arch.core.util.Function
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.ad.e_2
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.applovin.impl.v4
import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.facebook.imagepipeline.core.ImagePipeline
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.valtetor.unseen.presenter.ChatPresenter
import com.valtetor.unseen.presenter.MediaPresenter
import com.valtetor.unseen.utils.Constants
import com.vungle.ads.internal.platform.AndroidPlatform

import engine.app.listener.InAppReviewListener
import engine.app.remote_config.FirebaseConfig

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener

import org.wysaid.camera.CameraInstance
import org.wysaid.camera.ICameraProvider

/**
 * Each interface method casts delegate to the type it needs, so an instance works only through the
 * interface that matches its delegate; any other call throws ClassCastException. type picks the
 * branch where one method serves several delegates.
 */
class CallbackAdapter : c.b, Deferred.DeferredHandler<Any?>, VideoFrameReleaseHelper.DisplayHelper.Listener, OnCompleteListener<Any?>, OnSuccessListener<AppSetIdInfo>, OnFailureListener, EventListener.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Function<Any?, Any?>, Predicate<CacheKey>, BinarySearchSeeker.SeekTimestampConverter, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, CameraInstance.CameraOpenCallback, CanvasCompat.CanvasOperation, ObservableOnSubscribe<Any>, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand<AccessibilityViewCommand.CommandArguments> {
    val delegate: Any
    val type: Int

    constructor(delegate: Any, type: Int) {
        this.delegate = delegate
        this.type = type
    }

    /**
     * Default form: type 1 with EventListener.NONE, so create() returns NONE for every Call.
     */
    constructor() {
        type = 1
        delegate = EventListener.NONE
    }

    override fun a(event: c.a_2) {
        d.b(delegate as d, event)
    }

    override fun apply(input: Any?): Any? {
        return b.z(delegate as e_2, (input as v4))
    }

    override fun cameraReady() {
        ((delegate) as ICameraProvider.CameraOpenCallback).cameraReady()
    }

    override fun create(call: Call): EventListener {
        return delegate as EventListener
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(delegate as RandomTrackSelection.Factory, definition)
    }

    override fun execute(): Any? {
        // 5, 6 and 7 are the only listed types; every other type takes the WorkInitializer branch
        // and needs a WorkInitializer delegate.
        return when (type) {
            5 -> {
                (delegate as EventStore).cleanUp()
            }
            6 -> {
                (delegate as ClientHealthMetricsStore).loadClientMetrics()
            }
            7 -> {
                Uploader.c(delegate as Uploader)
            }
            else -> {
                WorkInitializer.a(delegate as WorkInitializer)
            }
        }
    }

    override fun handle(deferredProvider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.b(delegate as CrashlyticsNativeComponentDeferredProxy, deferredProvider)
    }

    override fun onComplete(task: Task<Any?>) {
        // The result is cast to Boolean, so the config value is read only after a successful task
        // that returned true.
        if (task.isSuccessful && (task.result as Boolean)) {
            (delegate as FirebaseConfig).remoteConfig.getString("dashboard_view_type")
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(delegate as VideoFrameReleaseHelper, display)
    }

    override fun onSuccess(appSetIdInfo: AppSetIdInfo?) {
        AndroidPlatform.a(delegate as AndroidPlatform, appSetIdInfo)
    }

    override fun onFailure(e: Exception) {
        delegate as InAppReviewListener
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.c(delegate as BottomSheetDragHandleView, view, arguments)
    }

    override fun run(canvas: Canvas) {
        // Only type 13 draws through MaskableFrameLayout; every other type expects a
        // NavigationView delegate.
        when (type) {
            13 -> {
                MaskableFrameLayout.b(delegate as MaskableFrameLayout, canvas)
            }
            else -> {
                NavigationView.a(delegate as NavigationView, canvas)
            }
        }
    }

    override fun then(cachedFetchResult: Any?): Task<Any?> {
        return ConfigFetchHandler.c(delegate as ConfigFetchHandler.FetchResponse, cachedFetchResult as ConfigContainer)
    }

    /**
     * The seek target is a FLAC sample number, not a time, so the binary search compares sample
     * indices.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (delegate as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun then(task: Task<Any?>): Any? {
        // 16 and 17 are the listed types; every other type expects a Task delegate.
        return when (type) {
            16 -> {
                SessionReportingCoordinator.b(delegate as SessionReportingCoordinator, task)
            }
            17 -> {
                // Here the delegate is the CountDownLatch handed to Utils.c together with the
                // task.
                Utils.c(delegate as CountDownLatch, task)
            }
            else -> {
                FirebaseRemoteConfig.d(delegate as Task<*>, task)
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Type 20 reads the ChatPresenter folder, every other type the MediaPresenter path; the
        // delegate cast runs before anything is emitted.
        when (type) {
            20 -> {
                val context = (delegate as ChatPresenter).context
                emitter.onNext(Constants.loadMediaFiles(Constants.deletedDir))
            }
            else -> {
                val context = (delegate as MediaPresenter).context
                emitter.onNext(Constants.loadMediaFiles(Constants.getDeletedPath()))
            }
        }
        // Emits exactly one list, then completes.
        emitter.onComplete()
    }

    /**
     * Overloads the Function apply by parameter type: this one is the Predicate used to match
     * cache keys against the Uri delegate.
     */
    override fun apply(input: CacheKey): Boolean {
        return ImagePipeline.a(delegate as Uri, input)
    }
}
