/*
 * Builds navigation directions that lead from the snap-question screen back to itself. The
 * companion factory wraps the three values in a private data class, whose arguments getter packs
 * them into a new Bundle under fixed keys on every read, for the navigation component to deliver.
 */
package com.velmerel.student.snapsolve

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

public class SnapQuestionFragmentDirections private constructor() {
  /**
   * As a data class, two directions built from equal values compare equal.
   */
  private data class ActionNavigationSnapQuestionToNavigationSnapQuestion(
    public val questionSlug: String,
    public val landscapeOrientation: Boolean,
    public val autoPlay: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_snap_question_to_navigation_snap_question

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        result.putBoolean("auto_play", this.autoPlay)
        return result
      }
  }

  public companion object {
    public fun actionNavigationSnapQuestionToNavigationSnapQuestion(
      questionSlug: String,
      landscapeOrientation: Boolean,
      autoPlay: Boolean
    ): NavDirections = ActionNavigationSnapQuestionToNavigationSnapQuestion(questionSlug,
        landscapeOrientation, autoPlay)
  }
}
