/*
 * Returns the view-model store of a lazily held back-stack entry, resolving the entry only when
 * invoked.
 */
package com.velmerel.student.hub

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

private class BackStackViewModelStore(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> ViewModelStore {
    override fun invoke() = backStackEntryDelegate.value.viewModelStore

}
