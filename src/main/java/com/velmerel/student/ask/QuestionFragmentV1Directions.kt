/*
 * Builds the navigation action that reopens this question screen with a new slug and flags; only
 * the companion factory can create it, and callers receive it typed as NavDirections.
 */
package com.velmerel.student.ask

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor means this class is never instantiated; it only groups the factory.
 */
class QuestionFragmentV1Directions private constructor() {
    private data class ActionNavigationQuestionV1ToNavigationQuestionV1(
        val questionSlug: String,
        val landscapeOrientation: Boolean,
        val autoPlay: Boolean,
        val deepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_question_v1_to_navigation_question_v1

        /**
         * Builds a new Bundle on every read, holding the four values under question_slug,
         * landscape_orientation, auto_play and deep_link.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun actionNavigationQuestionV1ToNavigationQuestionV1(
            questionSlug: String,
            landscapeOrientation: Boolean,
            autoPlay: Boolean,
            deepLink: Boolean
        ): NavDirections = ActionNavigationQuestionV1ToNavigationQuestionV1(questionSlug,
                landscapeOrientation, autoPlay, deepLink)
    }
}
