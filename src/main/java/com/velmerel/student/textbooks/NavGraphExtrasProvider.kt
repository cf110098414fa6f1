/*
 * Supplies CreationExtras from a lazily resolved back stack entry, so the entry is not looked up
 * until extras are first needed.
 */
package com.velmerel.student.textbooks

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class NavGraphExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
