/*
 * Logs the click on the unlock button and asks the fragment to play the unlock ad video.
 */
package com.velmerel.student.textbooks

import android.util.Log
import android.view.View

class UseUnlockClickListener(private val fragment: QuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        Log.d("QuestionFragment", "Clicked the Use Unlock Button")
        fragment.useUnlockAdVideo()
    }
}
