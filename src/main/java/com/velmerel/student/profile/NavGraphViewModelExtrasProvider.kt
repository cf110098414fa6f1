package com.velmerel.student.profile

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Provides the [CreationExtras] associated with the [NavBackStackEntry] held
 * by the lazy [backStackEntry].
 */
class NavGraphViewModelExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    /**
     * Shares the lazy entry with the store provider, so extras and store come from the same
     * destination.
     */
    override operator fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
