/*
 * Callback through which the flag dialog delivers the chosen ReportStatus with its reason text.
 */
package com.velmerel.student.general

import com.velmerel.student.general.data.ReportStatus

interface FlagAnswerSelectionClickListener {
	fun onStatusReason(selectedOption: Pair<ReportStatus, String>)
}
