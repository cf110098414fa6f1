package com.velmerel.student.util

import androidx.lifecycle.MutableLiveData

/**
 * Drops values equal to the last one accepted, compared with equals, so observers don't see
 * repeats.
 */
class DistinctLiveData<T> : MutableLiveData<T>() {
    private var cached: T? = null
    @Synchronized
    override fun setValue(value: T?) {
        val changed = value != cached
        if (changed) {
            cached = value
            super.setValue(value)
        }
    }
    @Synchronized
    override fun postValue(value: T?) {
        // cached is updated at once, before the posted value reaches the main thread, so a
        // matching setValue in between is dropped.
        val changed = value != cached
        if (changed) {
            cached = value
            super.postValue(value)
        }
    }
}
