/*
 * Builds the navigation actions leading away from the snapsolve screen, each wrapping one action
 * ID in a NavDirections that carries no arguments.
 */
package com.velmerel.student.snapsolve

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SnapsolveFragmentDirections private constructor() {
	companion object {
		fun actionNavigationSnapsolveToNavigationSnapPdf(): NavDirections {
			return ActionOnlyNavDirections(R.id.action_navigation_snapsolve_to_navigation_snap_pdf)
		}

		fun actionNavigationSnapsolveToNavigationSnapCrop(): NavDirections {
			return ActionOnlyNavDirections(R.id.action_navigation_snapsolve_to_navigation_snap_crop)
		}

		fun actionNavigationSnapsolveToProfileGraph(): NavDirections {
			return ActionOnlyNavDirections(R.id.action_navigation_snapsolve_to_profile_graph)
		}

		fun actionNavigationSnapsolveToNavigationSearch(): NavDirections {
			return ActionOnlyNavDirections(R.id.action_navigation_snapsolve_to_navigation_search)
		}
	}
}
