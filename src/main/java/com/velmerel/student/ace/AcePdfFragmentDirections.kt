/*
 * Supplies the one navigation action from the PDF page view to the crop screen, as an
 * ActionOnlyNavDirections with no arguments.
 */
package com.velmerel.student.ace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.velmerel.student.R

class AcePdfFragmentDirections private constructor() {
    companion object {
        fun actionNavigationAcePdfToNavigationAceCrop(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_ace_pdf_to_navigation_ace_crop)
        }
    }
}
