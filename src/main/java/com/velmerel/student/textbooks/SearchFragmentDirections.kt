/*
 * Builds the navigation requests for the four actions that leave the search screen: back to search
 * with a camera query, to a book, to a textbook question and to the ask-question screen. Each
 * private data class pairs a fixed action id from R with an arguments Bundle. That Bundle is built
 * anew from the constructor values on every read, so callers always get a fresh copy. The
 * companion object's factory functions are the only way to create these classes, and they return
 * them typed as NavDirections. The string keys written into each Bundle are the names the
 * destination reads its arguments by.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor means this class is never instantiated; it is only reached through its
 * companion object.
 */
class SearchFragmentDirections private constructor() {
  /**
   * Search to search, carrying an optional camera query. Being a data class, two instances with
   * the same query compare equal.
   */
  private data class ActionNavigationSearchToNavigationSearch(
    @Suppress("ArrayInDataClass")
    public val cameraSearchQuery: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_search_to_navigation_search

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null query is still written: the key is present and maps to null.
        result.putString("camera_search_query", this.cameraSearchQuery)
        return result
      }
  }

  /**
   * The book can be reached by slug alone: bookId may be null, but bookSlug is required.
   */
  private data class ActionNavigationSearchToNavigationBook(
    @Suppress("ArrayInDataClass")
    public val bookId: String?,
    @Suppress("ArrayInDataClass")
    public val bookSlug: String,
    public val deepLink: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_search_to_navigation_book

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        result.putString("book_slug", this.bookSlug)
        // Primitive flags are always written, so the destination sees an explicit false rather
        // than a missing key.
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  /**
   * Carries the question slug plus three flags, all of which are written into the Bundle.
   */
  private data class ActionNavigationSearchToNavigationTextbookQuestionV1(
    @Suppress("ArrayInDataClass")
    public val questionSlug: String?,
    public val deepLink: Boolean,
    public val landscapeOrientation: Boolean,
    public val autoPlay: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_search_to_navigation_textbook_question_v1

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("deep_link", this.deepLink)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        result.putBoolean("auto_play", this.autoPlay)
        return result
      }
  }

  /**
   * Same keys as the textbook-question action but only two of them, sent under a different action
   * id.
   */
  private data class ActionNavigationSearchToNavigationSearchAskQuestionV1(
    @Suppress("ArrayInDataClass")
    public val questionSlug: String?,
    public val deepLink: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_search_to_navigation_search_ask_question_v1

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  /**
   * Each factory passes its arguments straight through in declaration order. Swapping two Boolean
   * parameters would compile but deliver the wrong flags.
   */
  public companion object {
    public fun actionNavigationSearchToNavigationSearch(cameraSearchQuery: String?): NavDirections =
        ActionNavigationSearchToNavigationSearch(cameraSearchQuery)

    public fun actionNavigationSearchToNavigationBook(
      bookId: String?,
      bookSlug: String,
      deepLink: Boolean
    ): NavDirections = ActionNavigationSearchToNavigationBook(bookId, bookSlug, deepLink)

    public fun actionNavigationSearchToNavigationTextbookQuestionV1(
      questionSlug: String?,
      deepLink: Boolean,
      landscapeOrientation: Boolean,
      autoPlay: Boolean
    ): NavDirections = ActionNavigationSearchToNavigationTextbookQuestionV1(questionSlug, deepLink,
        landscapeOrientation, autoPlay)

    public fun actionNavigationSearchToNavigationSearchAskQuestionV1(
      questionSlug: String?,
      deepLink: Boolean
    ): NavDirections = ActionNavigationSearchToNavigationSearchAskQuestionV1(questionSlug, deepLink)
  }
}
