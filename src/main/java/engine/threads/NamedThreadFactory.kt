/*
 * Creates threads that all share threadName and the given daemon flag, so threads from one factory
 * can't be told apart by name.
 */
package engine.threads

import java.util.concurrent.ThreadFactory
import okhttp3.internal.EMPTY_BYTE_ARRAY

class NamedThreadFactory(val threadName: String, val isDaemon: Boolean) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val bytes = EMPTY_BYTE_ARRAY
        val thread = Thread(r, threadName)
        thread.isDaemon = isDaemon
        return thread
    }
}
