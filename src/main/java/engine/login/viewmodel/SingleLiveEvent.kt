/*
 * A MutableLiveData subtype whose observe override registers each observer exactly as the base
 * class does.
 */
package engine.login.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveEvent<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    override fun setValue(value: T?) {
    }
}
