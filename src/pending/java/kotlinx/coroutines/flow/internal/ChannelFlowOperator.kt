/*
 * Provides a base for flow operators that wrap the upstream flow d, so that a subclass only
 * supplies h, which collects into a given collector. c first tries to run h in the collecting
 * coroutine without any channel, and otherwise defers to the parent's c. e hands h a
 * SendingCollector over a producer scope. toString puts d's text before the parent's.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Only when b equals OPTIONAL_CHANNEL: if merging a leaves the context unchanged, h runs
     * directly; if only elements other than the ContinuationInterceptor change, h runs under the
     * new context without redispatch; a different interceptor falls through to super.c.
     */
    public final override suspend fun c(collector: FlowCollector<T>) {
        // Optimize flow-collect along the context preservation chain
        if (b == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(a)
            if (newContext == collectContext) {
                return h(collector) // fast-path -- don't do anything
            }
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // SendingCollector and NopCollector are passed through as they are; any other
                // collector is wrapped together with collectContext, the context it was collected
                // in.
                val newCollector = if (collector is SendingCollector || collector is NopCollector)
                    collector
                else
                    UndispatchedContextCollector(collector, collectContext)
                return withContextUndispatched(newContext, newCollector, threadContextElements(newContext)) { h(it) }
            }
        }
        return super.c(collector)
    }

    // Slow path when output channel is required
    public final override suspend fun e(scope: ProducerScope<T>) =
        h(SendingCollector(scope))

    // Shall be implemented by specific operators
    public abstract suspend fun h(collector: FlowCollector<T>)

    /**
     * For example, an upstream whose toString is "F" gives "F -> " followed by the parent's text.
     */
    final override fun toString(): String = "$d -> ${super.toString()}"
}
