/*
 * Supplies the CreationExtras that ViewModelLazy uses when it builds a view model. Extras from the
 * receiver are preferred, and the activity's default extras are used when there is no receiver or
 * it returns nothing.
 */
package com.velmerel.student

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] of the [ComponentActivity]
 */
class CreationExtrasProvider(
    private val receiver: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * Extras from the receiver win; if there is no receiver or it returns null, the activity's
     * defaults are used.
     */
    override fun invoke(): CreationExtras {
        return receiver?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
