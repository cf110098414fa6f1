/*
 * Supplies argument-free NavDirections for the crop screen's two exits, to no results or to
 * results. SnapCropFragment.navigateToResults chooses between them by whether the recognized text
 * is blank.
 */
package com.velmerel.student.snapsolve

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class SnapCropFragmentDirections private constructor() {
  public companion object {
    public
        fun actionNavigationSnapCropToNavigationSnapNoResults(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_snap_crop_to_navigation_snap_no_results)

    public
        fun actionNavigationSnapCropToNavigationSnapResults(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_snap_crop_to_navigation_snap_results)
  }
}
