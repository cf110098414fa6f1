/*
 * Looks up, each time it is invoked, the back stack entry for a graph id through the fragment's
 * NavController, so the lookup is deferred; getBackStackEntry throws if that id is not on the back
 * stack.
 */
package com.velmerel.student.profile

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Provides the [NavBackStackEntry] associated with the `navGraphId` navigation destination.
 */
internal class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override operator fun invoke(): NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
