/*
 * Finds the back stack entry of the navigation graph with the given ID, which acts as the shared
 * scope for graph-level ViewModels.
 */
package com.velmerel.student.ask

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function0

private class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        // Throws IllegalArgumentException if that graph is not on the back stack.
        return this.fragment.findNavController().getBackStackEntry(this.navGraphId)
    }
}
