/*
 * Supplies the NavDirections for the navigation action to the edit public profile screen, pairing
 * the action id with a Bundle that carries "deep_link".
 */
package com.velmerel.student.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

class PublicProfileFragmentDirections private constructor() {
  private data class ActionNavigationProfileToEditPublicProfile(
    val deepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_profile_to_edit_public_profile

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  companion object {
    fun actionNavigationProfileToEditPublicProfile(deepLink: Boolean): NavDirections =
        ActionNavigationProfileToEditPublicProfile(deepLink)
  }
}
