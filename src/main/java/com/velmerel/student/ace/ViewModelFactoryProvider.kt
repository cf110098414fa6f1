/*
 * Builds a Hilt-aware factory so that view models scoped to a navigation back stack entry can
 * receive injected dependencies.
 */
package com.velmerel.student.ace

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Creates a [ViewModelProvider.Factory] for the supplied back stack entry.
 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading backStackEntry.value resolves the lazy entry on first use, and that entry's
        // default factory becomes the delegate.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntry.value.defaultViewModelProviderFactory
        )
    }
}
