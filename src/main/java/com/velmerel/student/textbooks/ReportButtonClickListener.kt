package com.velmerel.student.textbooks

import com.velmerel.student.general.FlagAnswerSelectionClickListener
import com.velmerel.student.general.data.ReportStatus

/**
 * Passes the chosen status and its text to the fragment unchanged.
 */
class ReportButtonClickListener(private val fragment: QuestionFragment) : FlagAnswerSelectionClickListener {
    override fun onStatusReason(selectedOption: Pair<ReportStatus, String>) {
        fragment.flagAnswerClick(selectedOption)
    }
}
