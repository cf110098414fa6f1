/*
 * Builds a new Hilt view-model factory on each call, tied to the fragment's activity and wrapping
 * the default factory of a lazily resolved back-stack entry.
 */
package com.velmerel.student.hub

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

private class BackStackViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = HiltViewModelFactory(
        fragment.requireActivity(),
        backStackEntryDelegate.value.defaultViewModelProviderFactory
    )

}
