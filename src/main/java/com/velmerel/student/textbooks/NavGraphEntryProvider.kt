/*
 * Resolves the back stack entry of the given navigation graph through the fragment's
 * NavController, which throws if that graph is not on the back stack.
 */
package com.velmerel.student.textbooks

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
