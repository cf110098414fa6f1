/*
 * Sends a report on an answer for the stored user, then closes the report dialog and shows a
 * success or retry snackbar.
 */
package com.velmerel.student.general

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.data.ReportStatus
import com.velmerel.student.util.SnackBarUtil
import kotlin.Pair

internal suspend fun PracticalQuestionFragmentV1.flagAnswerClick(answerId: Int, data: Pair<ReportStatus, String?>) {
    // Stays null when there is no stored user or the request throws, so both cases lead to the
    // retry snackbar.
    var response: ApolloResponse<*>? = null

    try {
        UserStore.getUser()?.let { user ->
            response = practicalQuestionViewModel.flagAnswer(answerId, user.id, data.second.orEmpty(), data.first.flag.rawValue)
        }
    } catch (e: ApolloException) {
        Log.e(TAG, "Failure", e)
    }

    // The dialog is dismissed on every path, whether the report succeeded or not.
    flagAnswerDialog?.dismiss()
    // A response that carries errors still counts as a failure.
    if (response != null && response?.hasErrors() == false) {
        SnackBarUtil.successSnackbar(requireActivity(), R.string.general_answer_report_video_report_success)
    } else {
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again)
    }
}
