/*
 * Exposes one navigation action, from the bootcamp video screen to itself, as a NavDirections
 * object carrying six arguments.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor leaves the companion factory as the only entry point; it returns the
 * private action type as plain NavDirections.
 */
class BootcampVideoFragmentDirections private constructor() {
  private data class ActionNavigationBootcampVideoToNavigationBootcampVideo(
    val courseIdSlug: String,
    val courseTopicIdSlug: String,
    val courseVideoSlug: String,
    val landscapeOrientation: Boolean,
    val autoPlay: Boolean,
    val deepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_bootcamp_video_to_navigation_bootcamp_video

    /**
     * Builds a fresh Bundle on every read. Four keys match those
     * BootcampVideoFragmentArgs.fromBundle reads; landscape_orientation and auto_play are extra
     * keys that fromBundle does not read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("course_id_slug", this.courseIdSlug)
        result.putString("course_topic_id_slug", this.courseTopicIdSlug)
        result.putString("course_video_slug", this.courseVideoSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        result.putBoolean("auto_play", this.autoPlay)
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  companion object {
    fun actionNavigationBootcampVideoToNavigationBootcampVideo(
      courseIdSlug: String,
      courseTopicIdSlug: String,
      courseVideoSlug: String,
      landscapeOrientation: Boolean,
      autoPlay: Boolean,
      deepLink: Boolean
    ): NavDirections = ActionNavigationBootcampVideoToNavigationBootcampVideo(courseIdSlug, courseTopicIdSlug, courseVideoSlug, landscapeOrientation, autoPlay, deepLink)
  }
}
