/*
 * Supplies the view model store of a navigation back stack entry, so view models are scoped to
 * that entry.
 */
package com.velmerel.student.textbooks

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class BackStackViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>,
                                      private val backStackEntryMetadata: KProperty<*>) : () -> ViewModelStore {
    /**
     * Reading value resolves the lazy entry on the first call.
     */
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
