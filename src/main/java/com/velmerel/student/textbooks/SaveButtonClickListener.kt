/*
 * Adapts QuestionFragment's save handler to a plain view click callback.
 */
package com.velmerel.student.textbooks

import android.view.View

// Forwards clicks to QuestionFragment.saveButtonOnClick
class SaveButtonClickListener(private val receiver: QuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        receiver.saveButtonOnClick(view)
    }
}
