/*
 * Waits for default-value parsing to finish, then posts AHandler1Runnable four seconds later on a
 * Handler bound to the calling thread's Looper, passing itself so the runnable can read its
 * fields.
 */
package engine.app.adshandler

import android.app.Activity
import android.os.Handler
import android.util.Log

import engine.app.listener.OnCacheFullAdLoaded
import engine.app.listener.onParseDefaultValueListener

class AHandler1(
    val adHandler: AHandler,
    val activity: Activity,
    val cacheListener: OnCacheFullAdLoaded
) : onParseDefaultValueListener {

    override fun onParsingCompleted() {
        Log.d("DataHubHandler", "Test DataHubHandler old hjhjhjhjh")
        Handler().postDelayed(AHandler1Runnable(this), 4000)
    }

}
