/*
 * Builds, when invoked, a Hilt view model factory that uses the fragment's activity as context and
 * delegates to the default factory of a lazily held back stack entry. Reading the lazy value here
 * triggers the entry lookup, and requireActivity throws if the fragment is not attached.
 */
package com.velmerel.student.profile

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Provides a Hilt view model factory wrapping the default factory of [backStackEntry].
 */
internal class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return HiltViewModelFactory(
            context = fragment.requireActivity(),
            delegateFactory = backStackEntry.value.defaultViewModelProviderFactory
        )
    }
}
