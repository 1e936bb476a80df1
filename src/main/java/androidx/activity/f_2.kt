/*
 * Wraps lambda a as a platform back callback; each back event invokes it.
 */
package androidx.activity

import android.window.OnBackInvokedCallback

class f_2(@JvmField val a: () -> Unit) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        a.invoke()
    }

}
