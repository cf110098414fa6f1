/*
 * Builds the navigation action from the playlist screen to the video screen, packing the course,
 * topic and video slugs and the deep-link flag into a Bundle.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

class BootcampPlaylistFragmentDirections private constructor() {
  /**
   * Private, so callers only get it as NavDirections from the companion factory; as a data class
   * it compares by its four arguments.
   */
  private data class ActionNavigationBootcampPlaylistToNavigationBootcampVideo(
    public val courseIdSlug: String,
    public val courseTopicIdSlug: String,
    public val courseVideoSlug: String,
    public val deepLink: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_bootcamp_playlist_to_navigation_bootcamp_video

    /**
     * A new Bundle is built on every read; the shared keys match those of
     * BootcampPlaylistFragmentArgs.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("course_id_slug", this.courseIdSlug)
        result.putString("course_topic_id_slug", this.courseTopicIdSlug)
        result.putString("course_video_slug", this.courseVideoSlug)
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  companion object {
    fun actionNavigationBootcampPlaylistToNavigationBootcampVideo(
      courseIdSlug: String,
      courseTopicIdSlug: String,
      courseVideoSlug: String,
      deepLink: Boolean
    ): NavDirections =
        ActionNavigationBootcampPlaylistToNavigationBootcampVideo(courseIdSlug, courseTopicIdSlug,
        courseVideoSlug, deepLink)
  }
}
