/*
 * Supplies the creation extras of a navigation back-stack entry, resolving the lazily held entry
 * only when invoked.
 */
package com.velmerel.student.hub

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

private class BackStackCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> CreationExtras {
    override fun invoke() = backStackEntryDelegate.value.defaultViewModelCreationExtras

}
