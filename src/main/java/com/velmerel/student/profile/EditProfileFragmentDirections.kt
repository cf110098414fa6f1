/*
 * Builds the two navigation actions that leave the edit-profile screen, one toward account
 * deletion and one toward telephone editing. Each carries only its action id and no arguments.
 */
package com.velmerel.student.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class EditProfileFragmentDirections private constructor() {
  companion object {
    fun actionNavigationEditProfileToNavigationDeleteAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_edit_profile_to_navigation_delete_account)

    fun actionNavigationEditProfileToNavigationEditTelephone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_edit_profile_to_navigation_edit_telephone)
  }
}
