/*
 * Function object that returns the ViewModelStore of a lazily resolved back stack entry; the entry
 * is resolved on the first call, and the property argument is never read.
 */
package com.velmerel.student.ask

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

internal class HiltNavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    @Suppress("UNUSED_PARAMETER")
    private val backStackEntryMetadata: KProperty<*>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
