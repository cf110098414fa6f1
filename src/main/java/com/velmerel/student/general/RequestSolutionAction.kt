/*
 * Asks for a custom solution to the loaded question and, if that succeeds, puts the screen into
 * the awaiting-educator state. It needs a signed-in user and a loaded question id, sends the
 * request through the view model, and stops without any change if the request was cancelled in the
 * meantime. On failure it shows a try-again snackbar, placed on the confirmation sheet when that
 * sheet is showing and on the activity otherwise.
 */
package com.velmerel.student.general

import android.util.Log
import android.widget.LinearLayout
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.SnackBarUtil

/**
 * Submits a request for a solution
 * @param fromSubscription If true, the request is logged as a subscribed custom solution
 * @param fromQuickAsk Passed along with the subscribed custom solution event
 */
internal suspend fun PracticalQuestionFragmentV1.requestSolutionAction(fromSubscription: Boolean, fromQuickAsk: Boolean) {
    if (UserStore.getUser() == null) {
        return
    }
    if (practicalQuestionViewModel.loadedTextbookQuestion?.id == null) {
        return
    }
    // An ApolloException is logged and turned into a null response, which the check below treats
    // as a failure.
    val response = try {
        practicalQuestionViewModel.questionRequestSolution(
            practicalQuestionViewModel.loadedTextbookQuestion?.id!!.toInt(),
            UserStore.getUser()!!.id
        )
    } catch (e: ApolloException) {
        Log.e(TAG, "Failure", e)
        null
    }

    // Checked after the request returns, so a cancelled request changes no UI and logs no event.
    if (requestSolutionMutation?.isCancelled == true) {
        return
    }

    // Success needs a response with no errors whose solutionRequested is exactly true; a null or
    // false value both count as failure.
    if (response == null || response.hasErrors() || response.data?.requestSolution?.solutionRequested != true) {
        Log.e(TAG, "Failure requesting solution as understood.")
        val bsdView =
            requestConfirmationBSD?.findViewById<LinearLayout>(R.id.bottom_sheet_layout)
        // The snackbar is attached to the sheet's root view while the sheet is showing, so it is
        // shown in the sheet's view hierarchy.
        if (requestConfirmationBSD != null && requestConfirmationBSD!!.isShowing && bsdView != null) {
            SnackBarUtil.alertSnackbar(
                requireContext(),
                bsdView.rootView,
                R.string.error_try_again
            )
        } else {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again)
        }
        return
    }


    val question = practicalQuestionViewModel.loadedTextbookQuestion
    val subject =
        question?.questionMetadata?.first()?.book?.curriculum?.firstOrNull()?.subject?.title
    // The book id comes from the first metadata entry's book, or from its test-prep book if there
    // is none; first() throws if the metadata list is empty.
    val bookId = question?.questionMetadata?.first()?.book?.id ?: question?.questionMetadata?.first()?.testprepMeta?.testPrepBook?.id
    if (fromSubscription) {
        EventsUtil.logSubscribedCustomSolution(
            appSectionParam,
            EventsUtil.QuestionType.PRACTICAL,
            subject,
            bookId,
            fromQuickAsk
        )
    } else {
        EventsUtil.logRequestedCustomSolution(
            appSectionParam,
            EventsUtil.QuestionType.PRACTICAL,
            subject,
            bookId
        )
    }

    binding.toolbarTitle.text =
        getString(R.string.textbooks_question_toolbar_title_solution_requested_v1)
    // The new status step drives both the progress bar and the request button, so it is set before
    // either of them is rebuilt.
    practicalQuestionViewModel.textbookSolutionStatusStep =
        SolutionStatusStep.AWAITING_AN_EDUCATOR
    setupProgressBar(practicalQuestionViewModel.textbookSolutionStatusStep)
    setupRequestButton(practicalQuestionViewModel.textbookSolutionStatusStep)
    mainViewModel.updateAskHomeForTextbookRequest = true

    // The sheet is dismissed and its reference cleared, so a later failure falls back to the
    // activity snackbar.
    requestConfirmationBSD?.dismiss()
    requestConfirmationBSD = null
}
