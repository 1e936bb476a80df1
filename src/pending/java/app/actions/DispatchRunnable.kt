package app.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.ConstraintTrackingWorkerKt

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.l
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.installations.FirebaseInstallations
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector

import engine.app.inappmessage.SwipeDismissLayout
import engine.app.listener.OnCacheFullAdLoaded
import engine.app.serviceprovider.AppLovinMaxAdsListener

import org.wysaid.camera.CameraXProvider

/**
 * Each instance stands in for one posted task, with target cast to the type its kind expects. Any
 * kind above 25, or below 0, treats target as OnCacheFullAdLoaded.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
        // Does nothing when no dismiss callback is set.
        0 -> { (target as SwipeDismissLayout).onDismissed?.invoke() }
        1 -> {
            // Delayed pause/stop dispatch of the process lifecycle
            val owner = target as ProcessLifecycleOwner
            val registry: LifecycleRegistry = owner.f
            // The pause check runs first and sets owner.c, so when both counters are zero in one
            // run, ON_PAUSE goes out before ON_STOP.
            if (owner.b == 0) {
                owner.c = true
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }
            // ON_STOP also needs owner.c, which this run or an earlier one set.
            if (owner.a == 0 && owner.c) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                owner.d = true
            }
        }
        2 -> {
            // Cancels the worker's job once its future was cancelled
            val worker = target as CoroutineWorker
            // If the future is not cancelled, this run has no effect.
            if (worker.b.isCancelled) {
                worker.a.a(null)
            }
        }
        3 -> { AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity) }
        4 -> { MessagingServiceImpl.d(target as CommunicatorMessageImpl) }
        5 -> { MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl) }
        6 -> { MaxFullscreenAdImpl.b.d(target as MaxFullscreenAdImpl.b) }
        7 -> { com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b) }
        8 -> { com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2) }
        9 -> { l.b(target as l) }
        10 -> { com.applovin.impl.sdk.network.b.d(target as com.applovin.impl.sdk.network.b) }
        11 -> { MaxNativeAdView.c(target as MaxNativeAdView) }
        12 -> { MaxAdPlacer.c(target as MaxAdPlacer) }
        13 -> { WorkInitializer.b(target as WorkInitializer) }
        14 -> { DefaultAnalyticsCollector.j0(target as DefaultAnalyticsCollector) }
        15 -> { SsMediaSource.a(target as SsMediaSource) }
        16 -> { CarouselLayoutManager.d(target as CarouselLayoutManager) }
        17 -> { (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay() }
        18 -> { FirebaseInstallations.d(target as FirebaseInstallations) }
        19 -> { VungleInitializer.b(target as VungleInitializer) }
        20 -> { BaseAdLoader.a(target as BaseAdLoader) }
        21 -> { OMInjector.a(target as OMInjector) }
        22 -> { UnclosedAdDetector.c(target as UnclosedAdDetector) }
        23 -> {
            // Starts the delegate worker once its constraints are met, else fails or retries
            val worker = target as ConstraintTrackingWorker
            // Once d is cancelled, nothing runs and d is never set here.
            if (!worker.d.isCancelled) {
                val className = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = Logger.get()
                // A missing or empty class name ends in Failure without creating any worker.
                if (className != null && className.length != 0) {
                    worker.e = worker.workerFactory.b(worker.applicationContext, className, worker.a)
                    if (worker.e == null) {
                        logger.a(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                        worker.d.set(ListenableWorker.Result.Failure())
                    } else {
                        val impl = WorkManagerImpl.getInstance(worker.applicationContext)
                        val dao: WorkSpecDao = impl.c.h()
                        val spec: WorkSpec? = dao.i(worker.id.toString())
                        // No stored spec for this worker id means Failure, before any constraint
                        // check.
                        if (spec == null) {
                            worker.d.set(ListenableWorker.Result.Failure())
                        } else {
                            val trackers: Trackers = impl.j
                            val tracker = WorkConstraintsTrackerImpl(trackers, worker)
                            // The tracker is given only this worker's spec, then asked about the
                            // same id.
                            tracker.d(listOf(spec))
                            if (tracker.c(worker.id.toString())) {
                                logger.a(ConstraintTrackingWorkerKt.a, "Constraints met for delegate " + className)
                                try {
                                    val delegate = worker.e!!
                                    val future = delegate.startWork()
                                    // The listener runs on the worker's background executor and
                                    // receives both the worker and the delegate's future.
                                    future.addListener(com.vungle.ads.internal.platform.a_2(5, worker, future), worker.backgroundExecutor)
                                } catch (e: Throwable) {
                                    val tag = ConstraintTrackingWorkerKt.a
                                    logger.b(tag, "Delegated worker " + className + " threw exception in startWork.", e)
                                    // Reading c and setting d happen under the lock on worker.b,
                                    // so they do not interleave with other code holding it. c set
                                    // gives Retry, otherwise Failure.
                                    synchronized(worker.b) {
                                        if (worker.c) {
                                            logger.a(tag, "Constraints were unmet, Retrying.")
                                            worker.d.set(ListenableWorker.Result.Retry())
                                        } else {
                                            worker.d.set(ListenableWorker.Result.Failure())
                                        }
                                    }
                                }
                            } else {
                                logger.a(ConstraintTrackingWorkerKt.a, "Constraints not met for delegate " + className + ". Requesting retry.")
                                // Retry rather than Failure, so WorkManager can run the work again
                                // later.
                                worker.d.set(ListenableWorker.Result.Retry())
                            }
                        }
                    }
                } else {
                    logger.c(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                    worker.d.set(ListenableWorker.Result.Failure())
                }
            }
        }
        24 -> { AppLovinMaxAdsListener.runDeferred(target as AppLovinMaxAdsListener) }
        25 -> { CameraXProvider.e(target as ListenableFuture<*>) }
        else -> { (target as OnCacheFullAdLoaded).onAdLoaded() }
        }
    }
}
