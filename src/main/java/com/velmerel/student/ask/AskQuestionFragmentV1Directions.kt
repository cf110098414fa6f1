/*
 * Builds the two navigation actions out of the ask-question screen. Each companion factory wraps a
 * question slug and two flags in a private data class. Its action id picks the destination, and
 * its arguments getter packs the values into a Bundle. Both actions use the same three keys.
 */
package com.velmerel.student.ask

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor leaves only the companion factories, which hide the concrete classes
 * behind NavDirections.
 */
class AskQuestionFragmentV1Directions private constructor() {
  companion object {
    /**
     * The action id points back at the ask-question destination itself.
     */
    fun actionNavigationAskQuestionV1ToNavigationAskQuestionV1(
      questionSlug: String,
      landscapeOrientation: Boolean,
      deepLink: Boolean
    ): NavDirections = ActionNavigationAskQuestionV1ToNavigationAskQuestionV1(questionSlug, landscapeOrientation, deepLink)

    fun actionNavigationAskQuestionV1ToNavigationQuestionV1(
      questionSlug: String,
      landscapeOrientation: Boolean,
      deepLink: Boolean
    ): NavDirections = ActionNavigationAskQuestionV1ToNavigationQuestionV1(questionSlug, landscapeOrientation, deepLink)
  }

  private data class ActionNavigationAskQuestionV1ToNavigationAskQuestionV1(
    val questionSlug: String,
    val landscapeOrientation: Boolean,
    val deepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_ask_question_v1_to_navigation_ask_question_v1

    /**
     * As a getter, this builds a fresh Bundle on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the destination's declared argument names.
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  private data class ActionNavigationAskQuestionV1ToNavigationQuestionV1(
    val questionSlug: String,
    val landscapeOrientation: Boolean,
    val deepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_ask_question_v1_to_navigation_question_v1

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }
}
