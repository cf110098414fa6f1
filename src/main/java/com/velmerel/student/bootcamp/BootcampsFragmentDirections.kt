/*
 * Builds navigation from the bootcamps list to the bootcamp overview. The companion factory wraps
 * the course id or slug and the deep-link flag in a private data class. Its arguments getter packs
 * them into a new Bundle on every access. The private constructor leaves the factory as the only
 * entry point.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

class BootcampsFragmentDirections private constructor() {
    private data class ActionNavigationBootcampsToNavigationBootcampOverview(
        val courseIdSlug: String,
        val deepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_bootcamps_to_navigation_bootcamp_overview

        override val arguments: Bundle
          get() {
            val result = Bundle()
            result.putString("course_id_slug", this.courseIdSlug)
            result.putBoolean("deep_link", this.deepLink)
            return result
        }
    }

    companion object {
        fun actionNavigationBootcampsToNavigationBootcampOverview(
            courseIdSlug: String,
            deepLink: Boolean
        ): NavDirections =
                ActionNavigationBootcampsToNavigationBootcampOverview(courseIdSlug, deepLink)
    }
}
