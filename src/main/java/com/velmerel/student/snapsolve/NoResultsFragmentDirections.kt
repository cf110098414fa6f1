/*
 * Supplies the argument-free navigation action from the no-results screen to the snapsolve screen;
 * the private constructor leaves the companion factory as the only entry point.
 */
package com.velmerel.student.snapsolve

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class NoResultsFragmentDirections private constructor() {
    companion object {
        fun actionNavigationSnapNoResultsToNavigationSnapsolve(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_snap_no_results_to_navigation_snapsolve)
    }
}
