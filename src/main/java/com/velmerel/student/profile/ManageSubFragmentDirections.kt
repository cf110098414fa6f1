/*
 * Supplies the argument-free navigation action from the manage-subscription screen to the
 * cancel-reasons screen, used by the Cancel button.
 */
package com.velmerel.student.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class ManageSubFragmentDirections private constructor() {
  companion object {
    fun actionNavigationManageSubToNavigationCancelReasons(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_manage_sub_to_navigation_cancel_reasons)
  }
}
