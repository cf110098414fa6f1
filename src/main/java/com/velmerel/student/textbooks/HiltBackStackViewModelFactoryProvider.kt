/*
 * Builds a Hilt view model factory from the host activity and a navigation back stack entry, so
 * injected view models share that entry's scope.
 */
package com.velmerel.student.textbooks

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class HiltBackStackViewModelFactoryProvider(private val fragment: Fragment,
                                            private val backStackEntry: Lazy<NavBackStackEntry>,
                                            private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {
    /**
     * Neither the activity nor the lazy entry is resolved until this runs.
     */
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
}
