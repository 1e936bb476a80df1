package androidx.room

import android.net.Uri
import androidx.sqlite.db.SupportSQLiteDatabase
import engine.app.inapp.BillingListActivitytheme4
import engine.app.inapp.VideoInfoListener
import engine.app.inapp.VideoPreparedListener
import engine.app.server.v2.SlavePrefs
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// Bundles several small callbacks; [a] selects the one that runs against the captured [b].
class b(
    @JvmField val b: Any,
    @JvmField val a: Int
) : (Any?) -> Any? {
    @Override
    public override fun invoke(input: Any?): Any? {
        when (a) {
            0 -> {
                var database: SupportSQLiteDatabase = input as SupportSQLiteDatabase
                var manager: RoomConnectionManager = b as RoomConnectionManager
                // Stores the opened database in the manager's g field; the result is Unit, so this
                // assignment is the whole effect.
                manager.g = database
                return Unit
            }
            1 -> {
                return (b as () -> Any?).invoke()
            }
            2 -> {
                var adsUrl: String? = input as String?
                if (null == adsUrl) {
                    // A null argument falls back to the stored in-app video URL.
                    adsUrl = SlavePrefs.getInappVideoUrl().toString()
                }
                var activity: BillingListActivitytheme4 = b as BillingListActivitytheme4
                // Only video files are played, and only once.
                if (activity.paused && (adsUrl.endsWith(".mp4", false) || adsUrl.endsWith(".3GP", false) || adsUrl.endsWith(".MP4", false) || adsUrl.endsWith(".3gp", false))) {
                    // Clearing paused before loading keeps a second call from starting the same
                    // video again.
                    activity.paused = false
                    // 0 is View.VISIBLE and 8 is View.GONE, so the video view takes the image
                    // view's place.
                    activity.videoView?.setVisibility(0)
                    activity.imageView?.setVisibility(8)
                    var uri: Uri = Uri.parse(adsUrl)
                    activity.videoView?.setVideoURI(uri)
                    activity.videoView?.setOnPreparedListener(VideoPreparedListener(activity, 2))
                    activity.videoView?.setOnInfoListener(VideoInfoListener(activity, 1))
                }
                return Unit
            }
            3 -> {
                // A collection that contains itself prints a placeholder instead of recursing into
                // its own toString.
                return (if (input === b) "(this Collection)" else input.toString())
            }
            4 -> {
                var entry: Map.Entry<*, *> = input as Map.Entry<*, *>
                var map: Any = b
                // Key and value are checked separately, so a map that holds itself does not
                // recurse; key 1 with the map as value prints 1=(this Map).
                return (if (entry.key === map) "(this Map)" else entry.key.toString()) + '=' + (if (entry.value === map) "(this Map)" else entry.value.toString())
            }
            5 -> {
                var projection: KTypeProjection = input as KTypeProjection
                var variance: KVariance? = projection.variance
                var text: String
                // A null variance is the star projection, printed as *.
                if (variance == null) {
                    text = "*"
                } else {
                    var type = projection.type
                    var reference: TypeReference? = type as? TypeReference
                    // A TypeReference is rendered with e(true); any other type falls back to
                    // toString.
                    var typeText: String = reference?.e(true) ?: type.toString()
                    text = when (variance) {
                        KVariance.INVARIANT -> typeText
                        KVariance.IN -> "in " + typeText
                        KVariance.OUT -> "out " + typeText
                    }
                }
                return text
            }
            6 -> {
                var flag: Ref.BooleanRef = b as Ref.BooleanRef
                // Lets the first null through as a match, every other value is kept.
                if (!flag.element && input == null) {
                    flag.element = true
                    return false
                }
                return true
            }
            else -> {
                input as Int
                // Selectors above 6 never return: a non-Int input fails the cast, and any other
                // input throws NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
