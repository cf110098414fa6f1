/*
 * Builds the navigation directions for the three actions that leave the snap results screen, each
 * made by a companion factory and handed to a NavController. Two of the actions carry a question
 * slug and the third carries only its action id. Each private data class sets its action id when
 * it is built and returns a new Bundle each time its arguments are read.
 */
package com.velmerel.student.snapsolve

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor means this class is never created; only its companion factories are
 * used.
 */
class ResultsFragmentDirections private constructor() {
    private data class ActionNavigationSnapResultsToNavigationSnapQuestionV1(val questionSlug: String) : NavDirections {
        override val actionId: Int

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The slug is stored under the argument key "question_slug", the name the
                // receiving destination reads it by.
                result.putString("question_slug", questionSlug)
                return result
            }

        init {
            actionId = R.id.action_navigation_snap_results_to_navigation_snap_question_v1
        }
    }

    /**
     * This class has the same shape as the one above and differs only in its action id, so both
     * send the slug under the same key.
     */
    private data class ActionNavigationSnapResultsToNavigationSnapAskQuestionV1(val questionSlug: String) : NavDirections {
        override val actionId: Int

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("question_slug", questionSlug)
                return result
            }

        init {
            actionId = R.id.action_navigation_snap_results_to_navigation_snap_ask_question_v1
        }
    }

    companion object {
        fun actionNavigationSnapResultsToNavigationSnapsolve(): NavDirections {
            // This action needs no argument class because it passes no Bundle.
            return ActionOnlyNavDirections(R.id.action_navigation_snap_results_to_navigation_snapsolve)
        }

        fun actionNavigationSnapResultsToNavigationSnapQuestionV1(questionSlug: String): NavDirections {
            return ActionNavigationSnapResultsToNavigationSnapQuestionV1(questionSlug)
        }

        fun actionNavigationSnapResultsToNavigationSnapAskQuestionV1(questionSlug: String): NavDirections {
            return ActionNavigationSnapResultsToNavigationSnapAskQuestionV1(questionSlug)
        }
    }
}
