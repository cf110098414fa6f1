/*
 * Builds navigation directions for the two actions leaving the crop destination; each factory
 * wraps one fixed action id in ActionOnlyNavDirections, so no arguments travel with it.
 */
package com.velmerel.student.snapsolve

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor stops instances, so callers use only the companion functions.
 */
class CropFragmentDirections private constructor() {
    companion object {
        fun actionNavigationCropToNavigationSnapResults(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_crop_to_navigation_snap_results)
        }

        fun actionNavigationCropToNavigationSnapNoResults(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_crop_to_navigation_snap_no_results)
        }
    }
}
