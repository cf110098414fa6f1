/*
 * Connects report interactions to the question fragment: a chosen report status and reason is
 * passed on for flagging, and report button clicks go to the fragment's click handler.
 */
package com.velmerel.student.textbooks

import android.view.View
import com.velmerel.student.general.FlagAnswerSelectionClickListener
import com.velmerel.student.general.data.ReportStatus

class ReportButtonClickListener(private val fragment: QuestionFragment) : FlagAnswerSelectionClickListener, (View) -> Unit {
    override fun onStatusReason(selectedOption: Pair<ReportStatus, String>) {
        fragment.flagAnswerClick(selectedOption)
    }

    // Forwards clicks to QuestionFragment.reportButtonOnClick
    override fun invoke(view: View) {
        fragment.reportButtonOnClick(view)
    }
}
