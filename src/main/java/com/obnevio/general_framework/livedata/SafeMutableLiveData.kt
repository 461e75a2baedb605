/*
 * MutableLiveData where each safeObserve call first drops every observer of the previous owner, so
 * only the latest owner's observer stays.
 */
package com.obnevio.general_framework.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

class SafeMutableLiveData<T> : MutableLiveData<T>() {
    private var lastLifecycleOwner: WeakReference<LifecycleOwner>? = null

    fun safeObserve(owner: LifecycleOwner, observer: Observer<T>) {
        // Passing the same owner again replaces its old observer; if the weak reference was
        // cleared, nothing is removed.
        lastLifecycleOwner?.get()?.run { removeObservers(this) }
        this.lastLifecycleOwner = WeakReference(owner)
        observe(owner, observer)
    }

}
