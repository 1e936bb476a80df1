/*
 * Places medium native ads into a given container. On failure it counts the miss and hands control
 * back to the handler's getNewNativeMedium with the same loadData and container.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppAdsListener
import engine.app.server.v2.SlavePrefs

class AHandlerNativeMediumListener : AppAdsListener {

    private val loadData: LoadAdData
    private val container: ViewGroup
    private val activity: Activity
    private val handler: AHandler

    constructor(activity: Activity, container: ViewGroup, handler: AHandler, loadData: LoadAdData) : super(){
        this.loadData = loadData
        this.container = container
        this.activity = activity
        this.handler = handler
    }

    override fun onAdLoaded(view: View?, isLoaded: Boolean) {
        // Putting the view into the container is left to AHandler.addNativeView.
        AHandler.addNativeView(handler, container, view)
    }

    override fun onAdFailed(type: AdsEnum?, msg: String?) {
        loadData.failCount = loadData.failCount + 1
        Log.d(
            "AHandler ", "NewEngine getNewNativeMedium onAdFailed ${loadData.failCount} $type msg $msg   ${
                SlavePrefs.nativeMediumProviders.size}"
        )
        // With N providers, the container is hidden from the Nth failure on, and an empty list
        // hides it at once. getNewNativeMedium is called in every case, so the decision whether to
        // load again rests with that method.
        if (loadData.failCount >= SlavePrefs.nativeMediumProviders.size) {
            container.visibility = View.GONE
        }
        handler.getNewNativeMedium(activity, loadData, container)
    }
}
