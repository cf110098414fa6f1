/*
 * Builds the navigation directions that lead away from the profile screen. Two actions carry no
 * arguments, while the public profile action carries one boolean flag that defaults to false.
 */
package com.velmerel.student.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * Never instantiated; every action is reached through the companion.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionNavigationPublicProfile(shouldHandleBottomBar: Boolean = false): NavDirections =
        ActionNavigationPublicProfile(shouldHandleBottomBar)

    fun actionNavigationProfileToNavigationManageSub(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_profile_to_navigation_manage_sub)

    fun actionNavigationProfileToNavigationEditProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_profile_to_navigation_edit_profile)
  }

  private data class ActionNavigationPublicProfile(
    val shouldHandleBottomBar: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_public_profile

    /**
     * Builds a fresh Bundle on each read and stores the flag under should_handle_bottom_bar.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("should_handle_bottom_bar", this.shouldHandleBottomBar)
        return result
      }
  }
}
