/*
 * Click handler that, only while clicks are allowed, calls advanceToNextQuestion with true.
 */
package com.velmerel.student.snapsolve

import android.util.Log
import android.view.View

class PlayNowClickListener (private val fragment: SnapQuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.allowClickInteraction) {
            Log.d("SnapQuestionFragment", "Clicked the play now button")
            fragment.advanceToNextQuestion(true)
        }
    }
}
