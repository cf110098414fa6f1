/*
 * Builds the navigation action that opens a snapsolve question screen from another one, carrying
 * the question slug, landscape flag and autoplay flag.
 */
package com.velmerel.student.snapsolve

import android.os.Bundle

import androidx.navigation.NavDirections

import com.velmerel.student.R

class SnapQuestionFragmentV1Directions private constructor() {
  /**
   * A data class, so two actions with equal slug and flags compare as equal.
   */
  private data class ActionNavigationSnapQuestionV1ToNavigationSnapQuestionV1(
    public val questionSlug: String,
    public val landscapeOrientation: Boolean,
    public val autoPlay: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_snap_question_v1_to_navigation_snap_question_v1

    /**
     * Builds a fresh Bundle on each read, using keys that the destination's argument names must
     * match.
     */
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
    /**
     * The only way to obtain the action, since the outer constructor is private.
     */
    public fun actionNavigationSnapQuestionV1ToNavigationSnapQuestionV1(
      questionSlug: String,
      landscapeOrientation: Boolean,
      autoPlay: Boolean,
    ): NavDirections =
        ActionNavigationSnapQuestionV1ToNavigationSnapQuestionV1(questionSlug, landscapeOrientation,
        autoPlay)
  }
}
