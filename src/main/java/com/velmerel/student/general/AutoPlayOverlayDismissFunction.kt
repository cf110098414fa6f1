/*
 * Click handler that puts the playback controls back in place of the auto-play overlay and stops
 * its timer.
 */
package com.velmerel.student.general

import android.util.Log
import android.view.View

internal class AutoPlayOverlayDismissFunction(
    private val fragment: PracticalQuestionFragmentV1,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing while clicks are disabled, for example during the in-app review flow.
        if (fragment.allowClickInteraction) {
            Log.d(fragment.TAG, "Dismiss the auto play overlay.")
            fragment.controlsContainer?.visibility = View.VISIBLE
            fragment.autoPlayContainer?.visibility = View.GONE
            fragment.timerJob?.cancel()
            fragment.timerJob = null
        }
    }
}
