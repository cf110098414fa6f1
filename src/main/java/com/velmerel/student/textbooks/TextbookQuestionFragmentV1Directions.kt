/*
 * Builds the navigation request that moves from the textbook question screen to another instance
 * of the same screen. The companion factory wraps its four inputs in a private data class that
 * implements NavDirections. The navigation component then reads the action id and the argument
 * Bundle from that object.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor means this class is never instantiated, so callers reach the action only
 * through the companion factory.
 */
internal class TextbookQuestionFragmentV1Directions private constructor() {
    private data class ActionNavigationTextbookQuestionV1ToNavigationTextbookQuestionV1(
      val questionSlug: String,
      val landscapeOrientation: Boolean,
      val autoPlay: Boolean,
      val deepLink: Boolean
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_navigation_textbook_question_v1_to_navigation_textbook_question_v1
        /**
         * The getter builds a new Bundle on each read, so changing one returned Bundle does not
         * affect the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("question_slug", this.questionSlug)
                result.putBoolean("landscape_orientation", this.landscapeOrientation)
                result.putBoolean("auto_play", this.autoPlay)
                result.putBoolean("deep_link", this.deepLink)
                return result
            }
    }

    companion object {
        public fun actionNavigationTextbookQuestionV1ToNavigationTextbookQuestionV1(
            questionSlug: String,
            landscapeOrientation: Boolean,
            autoPlay: Boolean,
            deepLink: Boolean
        ): NavDirections = ActionNavigationTextbookQuestionV1ToNavigationTextbookQuestionV1(
            questionSlug = questionSlug, 
            landscapeOrientation = landscapeOrientation,
            autoPlay = autoPlay,
            deepLink = deepLink
        )
    }
}
