/*
 * Builds navigation actions from the ask screen to two question destinations, and each action
 * packs a question slug and a deep-link flag into a Bundle under fixed keys.
 */
package com.velmerel.student.ask

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * The private constructor leaves the companion functions as the only way to build these
 * directions.
 */
class AskFragmentDirections private constructor() {
    companion object {
        /**
         * The result is passed to NavController.navigate; being a data class, two directions with
         * the same slug and flag compare equal.
         */
        fun actionNavigationAskToNavigationQuestionV1(
            questionSlug: String,
            deepLink: Boolean
        ): NavDirections {
            return ActionNavigationAskToNavigationQuestionV1(questionSlug, deepLink)
        }
        fun actionNavigationAskToNavigationAskQuestionV1(
            questionSlug: String,
            deepLink: Boolean
        ): NavDirections {
            return ActionNavigationAskToNavigationAskQuestionV1(questionSlug, deepLink)
        }
    }

    private data class ActionNavigationAskToNavigationQuestionV1(
        val questionSlug: String,
        val deepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_ask_to_navigation_question_v1

        /**
         * A fresh Bundle is built on every read, so a caller that changes it cannot alter the
         * stored slug or flag.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // These key strings must match the argument names the destination reads; renaming
                // only one side loses the value.
                bundle.putString("question_slug", questionSlug)
                bundle.putBoolean("deep_link", deepLink)
                return bundle
            }
    }

    private data class ActionNavigationAskToNavigationAskQuestionV1(
        val questionSlug: String,
        val deepLink: Boolean
    ) : NavDirections {
        /**
         * Takes the same arguments as the action above; only this action ID differs, and it
         * selects the ask-question destination.
         */
        override val actionId: Int = R.id.action_navigation_ask_to_navigation_ask_question_v1

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("question_slug", questionSlug)
                bundle.putBoolean("deep_link", deepLink)
                return bundle
            }
    }
}
