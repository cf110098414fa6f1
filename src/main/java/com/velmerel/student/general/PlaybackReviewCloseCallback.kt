package com.velmerel.student.general

import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.PictureInPictureUtil
import com.velmerel.student.util.data.AppReviewPromptCloseReason

/**
 * Whenever the user closes the review flow: handle the response, unblock the UI and restart auto play
 * unless the activity is in picture-in-picture mode
 */
internal class PlaybackReviewCloseCallback internal constructor(
    private val fragment: PracticalQuestionFragmentV1,
) : (AppReviewPromptCloseReason) -> Unit {
    override fun invoke(closeReason: AppReviewPromptCloseReason) {
        if (!fragment.isAdded) {
            return
        }
        AppReviewUtil.handleReviewResponse(
            fragment.requireContext(),
            closeReason
        )
        fragment.allowClickInteraction = true
        // In picture-in-picture mode auto play is skipped, leaving playback to the PiP controls.
        if (!PictureInPictureUtil.isInPictureInPictureMode(fragment.requireActivity())) {
            fragment.startAutoPlayFlow()
        }
    }
}
