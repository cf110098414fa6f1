/*
 * Builds the navigation actions that leave the search-ask question destination, one back to itself
 * and one to the textbook question destination. The action classes and the constructor are
 * private, so callers get `NavDirections` only through the companion factories. Each action
 * carries a fixed `actionId`. Reading `arguments` builds a fresh `Bundle` that stores every field
 * under its string key.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

public class SearchAskQuestionFragmentV1Directions private constructor() {
  /**
   * The action goes back to the same destination, so one search-ask question can open another with
   * a new slug.
   */
  private data class ActionNavigationSearchAskQuestionV1ToNavigationSearchAskQuestionV1(
    public val questionSlug: String,
    public val landscapeOrientation: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_search_ask_question_v1_to_navigation_search_ask_question_v1

    /**
     * A new `Bundle` is built on each read, so changing a returned bundle does not change the
     * action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        return result
      }
  }

  /**
   * Adds `auto_play` and `deep_link` flags. The fragment's recommendation click passes false for
   * both.
   */
  private data class ActionNavigationSearchAskQuestionV1ToNavigationTextbookQuestionV1(
    public val questionSlug: String,
    public val landscapeOrientation: Boolean,
    public val autoPlay: Boolean,
    public val deepLink: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_search_ask_question_v1_to_navigation_textbook_question_v1

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        result.putBoolean("auto_play", this.autoPlay)
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  /**
   * These factories are the only way to create the private action types, and both return them
   * typed as plain `NavDirections`.
   */
  public companion object {
    public fun actionNavigationSearchAskQuestionV1ToNavigationSearchAskQuestionV1(
      questionSlug: String,
      landscapeOrientation: Boolean
    ): NavDirections =
        ActionNavigationSearchAskQuestionV1ToNavigationSearchAskQuestionV1(questionSlug,
        landscapeOrientation)

    public fun actionNavigationSearchAskQuestionV1ToNavigationTextbookQuestionV1(
      questionSlug: String,
      landscapeOrientation: Boolean,
      autoPlay: Boolean,
      deepLink: Boolean
    ): NavDirections =
        ActionNavigationSearchAskQuestionV1ToNavigationTextbookQuestionV1(questionSlug,
        landscapeOrientation, autoPlay, deepLink)
  }
}
