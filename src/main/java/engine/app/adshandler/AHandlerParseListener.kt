/*
 * Receives the default-value parsing completion event and only prints a line to standard output.
 */
package engine.app.adshandler

import engine.app.listener.onParseDefaultValueListener

class AHandlerParseListener : onParseDefaultValueListener {
    override fun onParsingCompleted() {
        println("AHandler.onParsingCompleted")
    }
}
