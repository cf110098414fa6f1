/*
 * Returns the creation extras of the navigation graph's back stack entry, and the shared lazy
 * entry is resolved only when this runs.
 */
package com.velmerel.student.ask

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.jvm.functions.Function0

private class NavGraphCreationExtrasProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return this.backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
