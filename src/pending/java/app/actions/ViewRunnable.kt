package app.actions

import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.applovin.impl.h2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.facebook.imagepipeline.core.PriorityThreadFactory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import engine.app.inappmessage.SwipeDismissLayout

/**
 * Runnable whose work is chosen by mActionType. mY and data must hold the types the chosen branch
 * casts to, or run throws ClassCastException. Types above 28 and negative types all reach the
 * final branch.
 */
public class ViewRunnable(val mActionType: Int, val mY: Any, val data: Any?)  : Runnable {
    override fun run() {
        when (mActionType) {
            0 -> {
                val dismissLayout = mY as SwipeDismissLayout
                // width is 0 before the first layout pass. The screen width is then used so the
                // layout still starts fully off-screen, and data must be an Activity only in that
                // case.
                val i = if (dismissLayout.width > 0) dismissLayout.width else (data as Activity).resources.displayMetrics.widthPixels
                dismissLayout.translationX = i.toFloat()
                // Slides in from the right over 350 ms: on a 1080 px wide layout it starts at x =
                // 1080 and animates to 0.
                dismissLayout.animate().translationX(0f).setDuration(350).start()
            }
            1 -> {
                val mTypeface = data as Typeface
                val callback = mY as ResourcesCompat.FontCallback
                callback.onFontRetrieved(mTypeface)
            }
            2 -> {
                val mDispatchQueue = mY as DispatchQueue
                val mRunnable = data as Runnable
                // This path always fails with a NullPointerException.
                throw NullPointerException()
            }
            3 -> {
                val mRunnable = mY as java.lang.Runnable
                val mTransactionalExecutor = data as TransactionExecutor

                try {
                    mRunnable.run()
                } finally {
                    // Runs whether or not the task throws; an exception from run still propagates
                    // after this call.
                    mTransactionalExecutor.a()
                }

            }
            4 -> {
                // cancel(true) allows a running task behind the passed future to be interrupted.
                if ((mY as WorkerWrapper).q.isCancelled) {
                    (data as ListenableFuture<*>).cancel(true)
                }
            }
            5 -> {
                val mConstraintListenerList = mY as List<ConstraintListener<Any?>>
                val mConstraintTracker = data as ConstraintTracker<*>

                // Listeners are called in list order, each with the tracker's e field as read at
                // its turn.
                for (listener in mConstraintListenerList) {
                    listener.a(mConstraintTracker.e)
                }
            }
            6 -> {
                val foregroundRunnable = mY as WorkForegroundRunnable
                // The cancel state is read once. A cancelled source cancels the target future;
                // otherwise the target is handed the result of getForegroundInfoAsync.
                val cancelled = foregroundRunnable.a.isCancelled
                val mSettableFuture = data as SettableFuture<Any?>
                if (!cancelled) {
                    val addListener = foregroundRunnable.d.getForegroundInfoAsync()
                    mSettableFuture.k(addListener)
                } else {
                    mSettableFuture.cancel(true)
                }
            }
            7 -> {
                FragmentStrictMode.a
                val policy = mY as FragmentStrictMode.Policy
                policy.b.a()
            }
            8 -> {
                FragmentStrictMode.a
                val mViolation = data as Violation
                // Logged before the throw so the violation and its location reach logcat. mY must
                // be a String naming where it occurred.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (mY as String), mViolation)
                throw mViolation
            }
            9 -> {
                // Branches 9 to 29 only cast their two values and forward them unchanged to a
                // static helper.
                val fullscreenAdViewObserver = mY as AppLovinFullscreenActivity
                // data must be a boxed Long; null or another numeric type throws here.
                val longData = data as Long
                AppLovinFullscreenActivity.c(fullscreenAdViewObserver, longData)
            }
            10 -> {
                val fullscreenAdViewObserver = mY as AppLovinFullscreenActivity
                val state = data as h2
                AppLovinFullscreenActivity.a(fullscreenAdViewObserver, state)
            }
            11 -> {
                val fullscreenAdView = mY as a_2
                val motionEvent = data as MotionEvent
                a_2.a(fullscreenAdView, motionEvent)

            }
            12 -> {
                val adView = mY as a_2
                val webView = data as WebView
                a_2.t(adView, webView)
            }
            13 -> {
                val fullscreenAdView = mY as a_2
                val ad = data as AppLovinAd
                a_2.p(fullscreenAdView, ad)
            }
            14 -> {
                val mb = mY as com.applovin.impl.sdk.nativeAd.b
                val mAppLovinNativeAdImpl = data as AppLovinNativeAdImpl
                com.applovin.impl.sdk.nativeAd.b.e(mb, mAppLovinNativeAdImpl)
            }
            15 -> {
                val imageView = mY as ImageView
                val bitmap = data as Bitmap
                ImageViewUtils.b(imageView, bitmap)
            }
            16 -> {
                val mMaxAdViewListener = mY as AppLovinAdapterAdViewListener
                val mAppLovinAd = data as AppLovinAd
                AppLovinAdapterAdViewListener.a(mMaxAdViewListener, mAppLovinAd)
            }
            17 -> {
                val priorityThreadFactory = mY as PriorityThreadFactory
                val runnable = data as Runnable
                PriorityThreadFactory.a(priorityThreadFactory, runnable)
            }
            18 -> {
                val scheduler = mY as JobInfoSchedulerService
                val params = data as JobParameters
                JobInfoSchedulerService.a(scheduler, params)
            }
            19 -> {
                val mEventDispatcher = mY as AudioRendererEventListener.EventDispatcher
                val format = data as String
                AudioRendererEventListener.EventDispatcher.c(mEventDispatcher, format)
            }
            20 -> {
                val mT = mY as AudioTrack
                val mConditionVariable = data as ConditionVariable
                DefaultAudioSink.a(mT, mConditionVariable)
            }
            21 -> {
                val networkTypeObserver = mY as NetworkTypeObserver
                val listener = data as NetworkTypeObserver.Listener
                NetworkTypeObserver.a(networkTypeObserver, listener)
            }
            22 -> {
                // Fully qualified because the androidx SettableFuture is imported under the same
                // simple name.
                val settableFuture = mY as com.google.common.util.concurrent.SettableFuture<Any>
                val future = data as ListenableFuture<*>
                Util.a(settableFuture, future)
            }
            23 -> {
                val mEventDispatcherVideoAction = mY as VideoRendererEventListener.EventDispatcher
                val videoSize = data as VideoSize
                VideoRendererEventListener.EventDispatcher.f(mEventDispatcherVideoAction, videoSize)
            }
            24 -> {
                val mEventDispatcher = mY as VideoRendererEventListener.EventDispatcher
                val mString = data as String
                VideoRendererEventListener.EventDispatcher.j(mEventDispatcher, mString)
            }
            25 -> {
                val mEventDispatcher = mY as VideoRendererEventListener.EventDispatcher
                val exception = data as java.lang.Exception
                VideoRendererEventListener.EventDispatcher.b(mEventDispatcher, exception)
            }
            26 -> {
                val mSphericalGLSurfaceView = mY as SphericalGLSurfaceView
                val mSurfaceTexture = data as SurfaceTexture
                SphericalGLSurfaceView.b(mSphericalGLSurfaceView, mSurfaceTexture)
            }
            27 -> {
                val removalListener = mY as RemovalListener<Any?, Any?>
                val removalNotification = data as RemovalNotification<*, *>
                RemovalListeners.a(removalListener, removalNotification)
            }
            28 -> {
                val mBidTokenCallback = mY as BidTokenCallback
                // The Lazy is passed on without reading its value here.
                val mVungleApiClientLazy = data as Lazy<*>
                VungleInternal.a(mBidTokenCallback, mVungleApiClientLazy)
            }
            else -> {
                val adLoadFetchBody = mY as DefaultAdLoader
                val t = data as Throwable
                `DefaultAdLoader$fetchAdMetadata$1`.a(adLoadFetchBody, t)
            }
        }
    }



}
