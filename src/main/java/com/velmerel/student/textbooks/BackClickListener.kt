/*
 * Triggers the activity's back navigation on click, but only while the fragment allows click
 * interaction.
 */
package com.velmerel.student.textbooks

import android.view.View

class BackClickListener(private val fragment: QuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.allowClickInteraction) {
            fragment.requireActivity().onBackPressed()
        }
    }
}
