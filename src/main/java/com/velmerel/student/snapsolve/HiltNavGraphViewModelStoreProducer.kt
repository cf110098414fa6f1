/*
 * Returns the ViewModelStore of the navigation graph's back-stack entry, so ViewModels live while
 * that graph stays on the back stack.
 */
package com.velmerel.student.snapsolve

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Used by the delegate of [hiltNavGraphViewModels]
 */
class HiltNavGraphViewModelStoreProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
