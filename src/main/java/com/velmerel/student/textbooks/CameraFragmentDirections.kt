/*
 * Supplies the argument-free navigation action from the textbook camera to the crop destination;
 * the private constructor leaves only the companion factory.
 */
package com.velmerel.student.textbooks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class CameraFragmentDirections private constructor() {
  companion object {
    fun actionNavigationTextbookCameraToNavigationTextbookCrop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_textbook_camera_to_navigation_textbook_crop)
  }
}
