/*
 * Supplies the single navigation action from the crop screen to the ace screen; the private
 * constructor leaves only the companion factory.
 */
package com.velmerel.student.ace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.velmerel.student.R

class AceCropFragmentDirections private constructor() {
  companion object {
    fun actionNavigationAceCropToNavigationAce(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_ace_crop_to_navigation_ace)
  }
}
