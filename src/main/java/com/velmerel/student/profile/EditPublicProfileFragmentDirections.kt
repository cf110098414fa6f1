/*
 * Builds NavDirections for one fixed action id that carries no arguments; the private constructor
 * leaves the companion function as the only way in.
 */
package com.velmerel.student.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

public class EditPublicProfileFragmentDirections private constructor() {
  public companion object {
    public fun actionNavigationEditPublicProfileToSelectSubjectsOfInterest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_edit_public_profile_to_select_subjects_of_interest)
  }
}
