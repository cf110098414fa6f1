package com.velmerel.student.textbooks

import android.util.Log
import android.view.View

/**
 * Click listener for the auto-play overlay "play now" button.
 */
class PlayNowClickListener(private val fragment: QuestionFragment) : (View) -> Unit {
    /**
     * Skips the countdown and advances at once, unless clicks are blocked.
     */
    override fun invoke(v: View) {
        if (!fragment.allowClickInteraction) return
        Log.d("QuestionFragment", "Clicked the play now button")
        fragment.advanceToNextQuestion(true)
    }
}
