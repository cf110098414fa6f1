/*
 * Sends an answer report through the view model, closes the flag dialog, then shows either an
 * error or a success snackbar depending on the response.
 */
package com.velmerel.student.snapsolve

import android.util.Log
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.data.ReportStatus
import com.velmerel.student.util.SnackBarUtil
import kotlin.Pair

private suspend fun SnapQuestionFragment.flagAnswerClick(answerId: Int, payload: Pair<ReportStatus, String>) {
        val response = try {
            // The report status supplies the flag raw value and the second item of the pair is the
            // note; UserStore.user must be set before this runs.
            snapsolveViewModel.flagAnswer(answerId, UserStore.user!!.id, payload.second ?: "", payload.first.flag.rawValue)
        } catch (e: ApolloException) {
            // An ApolloException becomes a null response so it takes the error branch; other
            // exceptions propagate.
            Log.e("SnapQuestionFragment", "Failure", e)
            null
        }
        // The dialog closes whether or not the request succeeded.
        flagAnswerDialog?.dismiss()
        if (response == null || response.hasErrors()) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again).show()
        } else {
            SnackBarUtil.successSnackbar(requireActivity(), R.string.textbooks_report_video_report_success)
                .show()
        }
}
