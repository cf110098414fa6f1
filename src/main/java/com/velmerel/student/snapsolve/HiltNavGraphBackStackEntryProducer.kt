package com.velmerel.student.snapsolve

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Used by the inner lambda of the delegate of [hiltNavGraphViewModels]
 */
class HiltNavGraphBackStackEntryProducer(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * Throws if the graph with navGraphId is not on the back stack.
     */
    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)
}
