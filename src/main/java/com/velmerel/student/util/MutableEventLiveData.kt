package com.velmerel.student.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Carries events rather than state: each observer gets only the values set after it started
 * observing, each once, so a screen that observes later doesn't act again on an old event.
 */
class MutableEventLiveData<T> : MutableLiveData<T>() {
    // Counts the values set so far; postValue reaches setValue on the main thread.
    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Starting at the current version means only values set after this call count as new.
        var seenVersion = version
        super.observe(owner) { value ->
            // The replay of the value held at observe time is dropped here.
            if (seenVersion < version) {
                // Recording the version before delivery lets each version reach this observer at
                // most once.
                seenVersion = version
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // The version is bumped before super.setValue, so the wrappers it calls already see the
        // new count.
        version++
        super.setValue(value)
    }
}
