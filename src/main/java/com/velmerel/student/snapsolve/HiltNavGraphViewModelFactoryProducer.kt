/*
 * Builds a Hilt ViewModel factory from the hosting activity and the navigation graph's back-stack
 * entry; the entry is a Lazy, read only when a factory is requested.
 */
package com.velmerel.student.snapsolve

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Used by the delegate of [hiltNavGraphViewModels]
 */
class HiltNavGraphViewModelFactoryProducer(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
    }
}
