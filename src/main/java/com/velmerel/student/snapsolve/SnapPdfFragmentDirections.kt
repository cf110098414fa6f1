/*
 * Builds the argument-free navigation action from the PDF page screen to the crop screen. Only the
 * companion factory creates it.
 */
package com.velmerel.student.snapsolve

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class SnapPdfFragmentDirections private constructor() {
  companion object {
    fun actionNavigationSnapPdfToNavigationSnapCrop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_snap_pdf_to_navigation_snap_crop)
  }
}
