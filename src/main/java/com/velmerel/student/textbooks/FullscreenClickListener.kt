/*
 * Toggles the question fragment between fullscreen and portrait layouts on click, choosing the
 * direction from the current screen orientation.
 */
package com.velmerel.student.textbooks

import android.content.res.Configuration
import android.util.Log
import android.view.View

class FullscreenClickListener(private val fragment: QuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.allowClickInteraction) {
            Log.d("QuestionFragment", "Clicked fullscreen button")
            // Any orientation other than portrait or landscape matches neither branch, so the
            // click does nothing.
            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                fragment.goFullScreen()
            } else if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.shrinkToPortraitMode()
            }
        }
    }
}
