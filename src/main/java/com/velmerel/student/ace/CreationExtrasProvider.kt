package com.velmerel.student.ace

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Provides [CreationExtras] for ViewModel creation tied to the given back stack entry.
 */
internal class CreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Reading the extras through the lazy value fetches the back stack entry on first use.
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
