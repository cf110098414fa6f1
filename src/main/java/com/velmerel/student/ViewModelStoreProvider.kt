/*
 * Supplies ViewModelLazy with the activity's ViewModelStore, which holds the view models it
 * creates.
 */
package com.velmerel.student

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [ViewModelStore] of the [ComponentActivity]
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Returns the activity's view model store, so view models share its lifetime.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
