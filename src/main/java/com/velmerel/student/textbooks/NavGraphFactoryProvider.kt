/*
 * Builds a Hilt view model factory scoped to a navigation graph, with the activity supplying the
 * Hilt context and the back stack entry's default factory as the delegate.
 */
package com.velmerel.student.textbooks

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class NavGraphFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Each call builds a new factory, and reading the lazy entry here resolves it if nothing
        // has yet.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
