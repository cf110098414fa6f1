/*
 * Looks up, on each call, the back-stack entry for the given navigation graph id through the
 * fragment's nav controller.
 */
package com.velmerel.student.hub

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

private class BackStackEntryProvider(private val fragment: Fragment, @IdRes private val navGraphId: Int) :
    () -> NavBackStackEntry {
    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)

}
