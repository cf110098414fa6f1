/*
 * Builds NavDirections for the two actions that leave the SnapAskQuestion V1 destination: one
 * loops back to the same destination and one goes to the SnapQuestion V1 destination. Both carry a
 * question slug and a landscape orientation flag. The class and both direction types are private,
 * so callers can only use the companion factories, which return the plain NavDirections interface.
 * The navigation controller reads actionId to pick the action and reads arguments to fill the
 * target's argument bundle.
 */
package com.velmerel.student.snapsolve

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

class SnapAskQuestionFragmentV1Directions private constructor() {
  private data class ActionNavigationSnapAskQuestionV1ToNavigationSnapAskQuestionV1(
    public val questionSlug: String,
    public val landscapeOrientation: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_snap_ask_question_v1_to_navigation_snap_ask_question_v1

    /**
     * A new Bundle is built on every read. The keys question_slug and landscape_orientation must
     * match the argument names the destination reads, or the values will be missing there.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        return result
      }
  }

  private data class ActionNavigationSnapAskQuestionV1ToNavigationSnapQuestionV1(
    public val questionSlug: String,
    public val landscapeOrientation: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_snap_ask_question_v1_to_navigation_snap_question_v1

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        return result
      }
  }

  public companion object {
    public fun actionNavigationSnapAskQuestionV1ToNavigationSnapAskQuestionV1(questionSlug: String,
        landscapeOrientation: Boolean): NavDirections =
        ActionNavigationSnapAskQuestionV1ToNavigationSnapAskQuestionV1(questionSlug,
        landscapeOrientation)

    public fun actionNavigationSnapAskQuestionV1ToNavigationSnapQuestionV1(questionSlug: String,
        landscapeOrientation: Boolean): NavDirections =
        ActionNavigationSnapAskQuestionV1ToNavigationSnapQuestionV1(questionSlug,
        landscapeOrientation)
  }
}
