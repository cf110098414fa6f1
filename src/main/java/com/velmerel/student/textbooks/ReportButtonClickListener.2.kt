package com.velmerel.student.textbooks

import android.view.View

// Forwards clicks to QuestionFragment.reportButtonOnClick
class ReportButtonClickListener(private val receiver: QuestionFragment) : (View) -> Unit {
    /**
     * Adapts the fragment's report handler to a plain function listener.
     */
    override fun invoke(view: View) {
        receiver.reportButtonOnClick(view)
    }
}
