package com.velmerel.student.util

import androidx.lifecycle.MutableLiveData

/**
 * Drops values equal to the one held (setValue) or the last one accepted (postValue), compared
 * with equals, so observers don't see repeats.
 */
class DistinctLiveData<T> : MutableLiveData<T>() {
    private var cached: T? = null
    @Synchronized
    override fun setValue(value: T?) {
        val changed = value != getValue()
        if (changed) {
            cached = value
            super.setValue(value)
        }
    }
    @Synchronized
    override fun postValue(value: T?) {
        // cached is updated at once, so a repeat post is dropped before the value reaches the
        // main thread; there setValue compares with the value held, so the posted value is set.
        val changed = value != cached
        if (changed) {
            cached = value
            super.postValue(value)
        }
    }
}
