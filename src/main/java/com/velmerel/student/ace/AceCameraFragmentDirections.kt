/*
 * Builds the single argument-free navigation action that leads from the camera destination to the
 * crop destination.
 */
package com.velmerel.student.ace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class AceCameraFragmentDirections private constructor() {
    companion object {
        fun actionNavigationAceCameraToNavigationAceCrop(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_ace_camera_to_navigation_ace_crop)
    }
}
