/*
 * Applies the review-prompt close reason and re-enables clicks only while the fragment is
 * attached, because requireContext throws when it is not.
 */
package com.velmerel.student.general

import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.data.AppReviewPromptCloseReason

internal fun handlePlaybackCloseReason(v: QAQuestionFragmentV1 , closeReason: AppReviewPromptCloseReason) {
    if (v.isAdded) {
        AppReviewUtil.handleReviewResponse(v.requireContext(), closeReason)
        v.allowClickInteraction = true
    }
}
