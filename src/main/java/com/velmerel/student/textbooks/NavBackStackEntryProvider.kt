/*
 * Looks up the back stack entry for a navigation graph id through the fragment's nav controller.
 */
package com.velmerel.student.textbooks

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavBackStackEntryProvider(private val fragment: Fragment, private val navGraphId: Int) : () -> NavBackStackEntry {
    /**
     * getBackStackEntry throws IllegalArgumentException when that destination is not on the back
     * stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
