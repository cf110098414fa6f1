/*
 * Returns the lazily resolved back stack entry's ViewModelStore, so view models kept there last as
 * long as that graph's entry.
 */
package com.velmerel.student.textbooks

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class NavGraphStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
