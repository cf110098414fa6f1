/*
 * Passes the reason the user picks when flagging an answer on to the fragment's flagAnswerClick.
 */
package com.velmerel.student.general

import com.velmerel.student.general.data.ReportStatus

class ReportButtonOnClickListener(private val fragment: PracticalQuestionFragmentV1) :
    FlagAnswerSelectionClickListener {
    override fun onStatusReason(selectedOption: Pair<ReportStatus, String>) {
        fragment.flagAnswerClick(selectedOption)
    }
}
