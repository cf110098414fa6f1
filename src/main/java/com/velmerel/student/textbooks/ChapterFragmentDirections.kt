/*
 * Builds the navigation action that leads from the chapter screen to a textbook question screen.
 * The companion factory is the only way to create the private action class. That class pairs a
 * fixed action ID with a Bundle of the four values the caller supplies.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

class ChapterFragmentDirections private constructor() {
  private data class ActionNavigationChapterToNavigationTextbookQuestionV1(
    val questionSlug: String,
    val landscapeOrientation: Boolean,
    val autoPlay: Boolean,
    val deepLink: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_chapter_to_navigation_textbook_question_v1

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("question_slug", this.questionSlug)
      result.putBoolean("landscape_orientation", this.landscapeOrientation)
      result.putBoolean("auto_play", this.autoPlay)
      result.putBoolean("deep_link", this.deepLink)
      return result
    }
  }

  companion object {
    fun actionNavigationChapterToNavigationTextbookQuestionV1(
      questionSlug: String,
      landscapeOrientation: Boolean,
      autoPlay: Boolean,
      deepLink: Boolean
    ): NavDirections = ActionNavigationChapterToNavigationTextbookQuestionV1(questionSlug,
        landscapeOrientation, autoPlay, deepLink)
  }
}
