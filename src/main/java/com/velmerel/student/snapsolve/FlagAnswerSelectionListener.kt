/*
 * Passes the report status and reason text picked in the flag-answer selection straight to the
 * fragment's flagAnswerClick.
 */
package com.velmerel.student.snapsolve

import com.velmerel.student.general.FlagAnswerSelectionClickListener
import com.velmerel.student.general.data.ReportStatus

import kotlin.Pair

class FlagAnswerSelectionListener (private val fragment: SnapQuestionFragment) : FlagAnswerSelectionClickListener {
    override fun onStatusReason(selectedOption: Pair<ReportStatus, String>) {
        fragment.flagAnswerClick(selectedOption)
    }
}
