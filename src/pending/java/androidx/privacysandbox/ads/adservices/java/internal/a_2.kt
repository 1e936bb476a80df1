package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

/**
 * A [CallbackToFutureAdapter.Resolver] that's used to convert a [Deferred] to a [ListenableFuture].
 *
 * @suppress
 */
class a_2(
    @JvmField val a: Deferred<*>,
    @JvmField val b: Any?,
) : CallbackToFutureAdapter.Resolver<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Registers a handler on the Deferred with completer and a; the returned b labels the
        // future in its toString.
        a.q(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, a))

        return b
    }
}
