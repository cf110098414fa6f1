/*
 * Provides the one navigation action from the bootcamp overview to the playlist screen. The
 * factory wraps the three values in a private NavDirections with a fixed action id.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor means only the companion factory is ever used.
 */
class BootcampOverviewFragmentDirections private constructor() {
  private data class ActionNavigationBootcampOverviewToNavigationBootcampPlaylist(
    val courseIdSlug: String,
    val courseTopicIdSlug: String,
    val deepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_bootcamp_overview_to_navigation_bootcamp_playlist


    /**
     * This is a getter, so every read builds a fresh Bundle. A caller that edits the returned
     * Bundle does not change later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("course_id_slug", this.courseIdSlug)
        result.putString("course_topic_id_slug", this.courseTopicIdSlug)
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  companion object {
    fun actionNavigationBootcampOverviewToNavigationBootcampPlaylist(
      courseIdSlug: String,
      courseTopicIdSlug: String,
      deepLink: Boolean
    ): NavDirections =
        ActionNavigationBootcampOverviewToNavigationBootcampPlaylist(courseIdSlug, courseTopicIdSlug,
        deepLink)
  }
}
