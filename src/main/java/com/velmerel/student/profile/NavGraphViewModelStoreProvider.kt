package com.velmerel.student.profile

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Provides the [ViewModelStore] associated with the [NavBackStackEntry] held
 * by the lazy [backStackEntry].
 */
internal class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    /**
     * Reading value resolves the lazy entry on first use, so any lookup failure surfaces here.
     */
    override operator fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
