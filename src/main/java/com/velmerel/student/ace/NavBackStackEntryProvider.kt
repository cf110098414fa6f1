package com.velmerel.student.ace

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Provider that supplies the back stack entry for the navigation graph with the given id.
 *
 * The Fragment needs the graph's NavBackStackEntry to obtain a scoped ViewModel that is tied to
 * the graph's lifecycle. This small provider function retrieves the NavBackStackEntry from the
 * NavController each time it's requested.
 */
internal class NavBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {

    /**
     * Called each time a value is needed; getBackStackEntry throws IllegalArgumentException if the
     * graph is not on the back stack, so the graph must already be shown before first use.
     */
    override fun invoke(): NavBackStackEntry {
        // Obtain the NavController from the fragment and fetch the back stack entry for the graph
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
