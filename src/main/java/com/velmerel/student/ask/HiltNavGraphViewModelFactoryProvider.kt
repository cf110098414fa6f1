/*
 * Supplies the factory for ViewModels shared across a navigation graph, so Hilt-injected
 * ViewModels get the graph's scope and defaults.
 */
package com.velmerel.student.ask

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.jvm.functions.Function0

// Hilt factory wrapping the nav graph entry's default factory
private class HiltNavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val requireActivity: FragmentActivity = this.fragment.requireActivity()
        // The lazy entry is read here rather than at construction, so the back stack lookup waits
        // until a factory is first requested; the fragment must be attached by then.
        return HiltViewModelFactory(requireActivity, this.backStackEntryDelegate.value.defaultViewModelProviderFactory)
    }
}
