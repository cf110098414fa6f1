/*
 * Builds navigation directions for the home screen. Three factories return argument-less action
 * directions. The public-profile factory returns a data class whose arguments bundle carries one
 * boolean under "should_handle_bottom_bar", defaulting to true. The outer constructor is private,
 * so callers use only the companion factories.
 */
package com.velmerel.student.library

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

public class HomeFragmentDirections private constructor() {
  private data class ActionNavigationHomePublicProfile(
    public val shouldHandleBottomBar: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_public_profile

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("should_handle_bottom_bar", this.shouldHandleBottomBar)
        return result
      }
  }

  public companion object {
    public fun actionNavigationHomeToProfileGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_profile_graph)

    public fun actionNavigationHomeToNavigationSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_search)

    public fun actionNavigationHomeToAskGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_ask_graph)

    /**
     * Omitting the argument passes true, the same default the data class declares.
     */
    public fun actionNavigationHomePublicProfile(shouldHandleBottomBar: Boolean = true): NavDirections
        = ActionNavigationHomePublicProfile(shouldHandleBottomBar)
  }
}
