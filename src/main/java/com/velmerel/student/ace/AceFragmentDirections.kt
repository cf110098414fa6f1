/*
 * Supplies the navigation actions from the ace screen to its PDF, camera and crop destinations.
 * Each method wraps one action id in an ActionOnlyNavDirections, which carries no arguments, ready
 * to hand to a NavController.
 */
package com.velmerel.student.ace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.velmerel.student.R

class AceFragmentDirections private constructor() {
    companion object {
        fun actionNavigationAceToNavigationAcePdf(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_ace_to_navigation_ace_pdf)
        }

        fun actionNavigationAceToNavigationAceCamera(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_ace_to_navigation_ace_camera)
        }

        fun actionNavigationAceToNavigationAceCrop(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_ace_to_navigation_ace_crop)
        }
    }
}
