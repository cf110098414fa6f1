/*
 * Click handler for the play now button that moves the fragment on to the next question, unless
 * clicks are disabled.
 */
package com.velmerel.student.general

import android.util.Log
import android.view.View

internal class PlayNowClickFunction(
    private val fragment: PracticalQuestionFragmentV1,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.allowClickInteraction) {
            Log.d(fragment.TAG, "Clicked the play now button")

            // Advance to the next question.
            fragment.advanceToNextQuestion(true)
        }
    }
}
