/*
 * Adapts QuestionFragment's like handler to a plain view click callback.
 */
package com.velmerel.student.textbooks

import android.view.View

// Forwards clicks to QuestionFragment.likeButtonOnClick
class LikeButtonClickListener(private val receiver: QuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        receiver.likeButtonOnClick(view)
    }
}
