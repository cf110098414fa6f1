/*
 * Adapts QuestionFragment's share handler to a plain view click callback.
 */
package com.velmerel.student.textbooks

import android.view.View

// Forwards clicks to QuestionFragment.shareButtonOnClick
class ShareButtonClickListener(private val receiver: QuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        receiver.shareButtonOnClick(view)
    }
}
