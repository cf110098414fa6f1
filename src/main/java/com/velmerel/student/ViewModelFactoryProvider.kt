/*
 * Supplies ViewModelLazy with the activity's default view model factory. The factory is read when
 * the lazy view model is first created.
 */
package com.velmerel.student

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] of the [ComponentActivity]
 */
class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Returns the activity's default factory, looked up on each call.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
