/*
 * Handles taps on the auto-play overlay's dismiss control by bringing back the normal controls and
 * stopping the countdown.
 */
package com.velmerel.student.textbooks

import android.util.Log
import android.view.View

/**
 * Click listener that dismisses the auto-play overlay and stops its countdown.
 */
class DismissAutoPlayClickListener(private val fragment: QuestionFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!fragment.allowClickInteraction) return
        Log.d("QuestionFragment", "Dismiss the auto play overlay.")
        fragment.controlsContainer?.visibility = View.VISIBLE
        fragment.autoPlayContainer?.visibility = View.GONE
        // Cancelling stops the countdown coroutine at its next delay; nulling timerJob leaves no
        // stale job reference.
        fragment.timerJob?.cancel()
        fragment.timerJob = null
    }
}
