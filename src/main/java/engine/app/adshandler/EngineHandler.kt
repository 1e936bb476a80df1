package engine.app.adshandler

import android.content.Context
import engine.app.PrintLog

/**
 * The engine's link to its server: here the in-app purchase reports of the billing pages. (The
 * config fetch and the sending of these reports come with the server part of the engine.)
 */
class EngineHandler(context: Context) {
    private val context: Context = context.applicationContext

    fun reportInAppExperiment(productId: String?, pageId: String?, expType: String?, bannerId: String?, expId: String?, status: String?) =
        PrintLog.print("EngineHandler in-app experiment $productId $pageId $expType $bannerId $expId $status")

    fun reportInAppStatus(productId: String?, status: String?) =
        PrintLog.print("EngineHandler in-app status $productId $status")
}
