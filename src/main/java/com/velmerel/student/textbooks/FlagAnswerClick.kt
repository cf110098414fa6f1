/*
 * Sends a flag report for an answer through the view model, then closes the report dialog and
 * shows a success or retry snackbar.
 */
package com.velmerel.student.textbooks

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.data.ReportStatus
import com.velmerel.student.util.SnackBarUtil

private suspend fun QuestionFragment.flagAnswerClick(answerId: Int, data: Pair<ReportStatus, String?>) {
    var response: ApolloResponse<*>? = null
    try {
        // A missing user id throws NullPointerException, which this catch does not handle. A null
        // reason is sent as an empty string.
        response = textbooksViewModel.flagAnswer(answerId, UserStore.user?.id!!, data.second ?: "", data.first.flag.rawValue)
    } catch (e: ApolloException) {
        Log.e("QuestionFragment", "Failure", e)
    }

    // Dismissed on every outcome that reaches here, before any snackbar shows.
    flagAnswerDialog?.dismiss()
    // A response carrying errors counts as failure, just like a caught exception that leaves
    // response null.
    if (response != null && !response.hasErrors()) {
        SnackBarUtil.successSnackbar(requireActivity(), R.string.textbooks_report_video_report_success).show()
    } else {
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again).show()
    }
}
