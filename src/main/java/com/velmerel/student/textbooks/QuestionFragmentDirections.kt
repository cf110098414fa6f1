/*
 * Builds the navigation action that leads from the question screen back to the question screen. It
 * carries a question slug, an orientation flag and an auto-play flag. Callers reach the private
 * data class only through the companion factory.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

class QuestionFragmentDirections private constructor() {
  private data class ActionNavigationQuestionToNavigationQuestion(
    val questionSlug: String,
    val landscapeOrientation: Boolean,
    val autoPlay: Boolean
  ) :
      NavDirections {
    override val actionId: Int = R.id.action_navigation_question_to_navigation_question

    /**
     * A new Bundle is built on every read. The keys must match the destination's argument names
     * for the values to arrive.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        result.putBoolean("auto_play", this.autoPlay)
        return result
      }
  }

  companion object {
    fun actionNavigationQuestionToNavigationQuestion(
      questionSlug: String,
      landscapeOrientation: Boolean,
      autoPlay: Boolean
    ): NavDirections =
        ActionNavigationQuestionToNavigationQuestion(questionSlug, landscapeOrientation, autoPlay)
  }
}
