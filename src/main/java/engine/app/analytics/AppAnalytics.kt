/*
 * Turns billing details into underscore-joined event names and logs them to Firebase Analytics,
 * cutting any name past 40 characters first.
 */
package engine.app.analytics

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

//Billing flow
fun Context.logIapEvent(source:String?, pName:String,
                        offerMode:String, pageName:String) {
    // listOfNotNull drops a null source, so source null, pName "pro", offerMode "trial", pageName
    // "home" gives "iap_pro_trial_home".
    val eParts = listOfNotNull("iap", source, pName, offerMode, pageName)
    val eventStr = eParts.joinToString("_")
    println("logEent  logBillingGAEvents..$eventStr")
    this.logFirebaseEvent(eventStr)
}

fun Context.logFirebaseEvent(eventName:String?) {
    // A null name returns before any Firebase call.
    eventName?:return
    // Firebase event names are limited to 40 characters
    val name = if (eventName.length>40)
        eventName.substring(0, 40) else eventName
    // The trimmed name is both the parameter key and its value.
    val bundle = bundleOf(name to name)
    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent(name, bundle)
}
