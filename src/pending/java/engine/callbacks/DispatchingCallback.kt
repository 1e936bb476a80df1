package engine.callbacks

import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.work.impl.model.WorkSpec
import com.applovin.impl.a3
import com.applovin.impl.h3
import com.applovin.impl.j3
import com.applovin.impl.q2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4
import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.facebook.imagepipeline.core.ImagePipeline
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import engine.onboarding.normalonboarding.TutorialActivityTutorial
import engine.onboarding.normalonboarding.TutorialActivityTutorial2
import engine.onboarding.normalonboarding.TutorialActivityTutorial3
import engine.onboarding.normalonboarding.TutorialActivityTutorial4
import engine.onboarding.premiumOnboarding.PremiumOnboardingActivity
import java.lang.reflect.Constructor

/**
 * Shared callback whose behaviour is chosen by [kind].
 */
class DispatchingCallback(val kind: Int) :
    OnApplyWindowInsetsListener,
    h3.a_2,
    Function<Any?, Any?>,
    Predicate<CacheKey>,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Bundleable.Creator<Bundleable>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    Id3Decoder.FramePredicate {

    /**
     * Every kind pads the view by the system bar insets and returns compat unconsumed, so child
     * views still receive the same insets.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // 7 is the system bars type mask
        when (kind) {
            0 -> {
                val i = TutorialActivityTutorial.DEFAULT_INDEX
                val insets = compat.getInsets(7)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return compat
            }
            1 -> {
                val i2 = TutorialActivityTutorial2.DEFAULT_INDEX
                val insets2 = compat.getInsets(7)
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom)
                return compat
            }
            2 -> {
                val i3 = TutorialActivityTutorial3.pageIndex
                val insets3 = compat.getInsets(7)
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom)
                return compat
            }
            3 -> {
                val i4 = TutorialActivityTutorial4.pageIndex
                val insets4 = compat.getInsets(7)
                view.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom)
                return compat
            }
            else -> {
                val i5 = PremiumOnboardingActivity.defaultPage
                val insets5 = compat.getInsets(7)
                view.setPadding(insets5.left, insets5.top, insets5.right, insets5.bottom)
                return compat
            }
        }
    }

    /**
     * Ignores kind; value must be a Long or null, or the cast throws ClassCastException.
     */
    override fun a(value: Any?): Any? {
        return j3.b(value as Long?)
    }

    /**
     * Ignores kind and always delegates to ImagePipeline.
     */
    override fun apply(key: CacheKey): Boolean {
        return ImagePipeline.c(key)
    }

    /**
     * Kind 7 and any kind not listed fall to the native ad branch; every branch except 5 needs
     * input to be a v4 or null, or the cast throws.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            5 -> {
                val workInfoPojos = input as List<WorkSpec.WorkInfoPojo>?
                val workSpecValue = WorkSpec.u
                // A null list yields null, not an empty list; otherwise there is one result per
                // element, in the same order.
                if (workInfoPojos == null) return null
                else {
                    return workInfoPojos.map {
                        it.a()
                    }
                }
            }
            6 -> return a3.h(input as v4?)
            8 -> return q2.u(input as v4?)
            9 -> return q2.y(input as v4?)
            10 -> return q2.x(input as v4?)
            11 -> return q2.v(input as v4?)
            12 -> return q2.w(input as v4?)
            13 -> return com.applovin.impl.sdk.ad.b.H(input as v4?)
            14 -> return com.applovin.impl.sdk.ad.b.u(input as v4?)
            15 -> return com.applovin.impl.sdk.ad.b.F(input as v4?)
            16 -> return com.applovin.impl.sdk.ad.b.y(input as v4?)
            17 -> return com.applovin.impl.sdk.ad.b.D(input as v4?)
            18 -> return com.applovin.impl.sdk.ad.b.I(input as v4?)
            19 -> return com.applovin.impl.sdk.ad.b.G(input as v4?)
            else -> return AppLovinNativeAdImpl.u(input as v4?)
        }
    }

    /**
     * Kind 23 reads audio attributes and 28 an ad playback state; every other kind reads an ad
     * group.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            23 -> AudioAttributes.a(bundle)
            28 -> AdPlaybackState.a(bundle)
            else -> AdPlaybackState.AdGroup.a(bundle)
        }
    }

    /**
     * Kind 24 takes b(); every other kind takes c().
     */
    override fun getConstructor(): Constructor<out Extractor>? {
        return when (kind) {
            24 -> DefaultExtractorsFactory.b()
            else -> DefaultExtractorsFactory.c()
        }
    }

    /**
     * Ignores kind.
     */
    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        DefaultAnalyticsCollector.i(listener, flags)
    }

    /**
     * Kind 26 applies the MP3 extractor's frame filter; every other kind applies Id3Decoder's.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (kind) {
            26 -> Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
            else -> Id3Decoder.a(majorVersion, id0, id1, id2, id3)
        }
    }
}
