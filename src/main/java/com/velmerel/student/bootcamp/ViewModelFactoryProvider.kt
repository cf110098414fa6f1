/*
 * Supplies a Hilt view model factory tied to the host activity, delegating to the back stack
 * entry's default factory.
 */
package com.velmerel.student.bootcamp

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProvider(
  private val fragment: Fragment,
  private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
  /**
   * Requires the fragment to be attached, or requireActivity throws.
   */
  override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(
      fragment.requireActivity(), backStackEntry.value.defaultViewModelProviderFactory)
}
