/*
 * Returns, on each call, the back stack entry of the given navigation graph, found through the
 * fragment's nav controller.
 */
package com.velmerel.student.bootcamp

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(
  private val fragment: Fragment,
  private val navGraphId: Int
) : Function0<NavBackStackEntry> {
  override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
