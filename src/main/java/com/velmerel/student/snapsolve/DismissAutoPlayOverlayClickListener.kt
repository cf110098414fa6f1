/*
 * Click handler that, only while the fragment allows clicks, swaps the auto-play overlay for the
 * controls, then cancels the countdown job and drops the fragment's reference to it.
 */
package com.velmerel.student.snapsolve

import android.util.Log
import android.view.View

class DismissAutoPlayOverlayClickListener(private val fragment: SnapQuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.allowClickInteraction) {
            Log.d("SnapQuestionFragment", "Dismiss the auto play overlay.")
            fragment.controlsContainer?.visibility = View.VISIBLE
            fragment.autoPlayContainer?.visibility = View.GONE
            fragment.timerJob?.cancel()
            fragment.timerJob = null
        }
    }
}
