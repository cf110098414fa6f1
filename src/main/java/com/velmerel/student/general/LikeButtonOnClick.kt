/*
 * Sends a like for an answer on behalf of the stored user, updates the like UI from the server
 * reply, and may then show an in-app review prompt. While the prompt is open, clicks are blocked
 * and a playing video is paused. The prompt's close callback unblocks clicks and resumes playback
 * if it was paused here.
 */
package com.velmerel.student.general

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.CreateLikeMutation
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.data.AppReviewPromptCloseReason

/**
 * Action when a video reaction is made
 *
 * @param answerId the answer ID the like button represents
 */
internal suspend fun PracticalQuestionFragmentV1.likeButtonOnClick(answerId: Int?) {
    var qLike: CreateLikeMutation.Like? = null
    var response: ApolloResponse<CreateLikeMutation.Data>? = null
    try {
        val likedAnswerId = answerId!!
        val userId = UserStore.getUser()?.id!!
        response = practicalQuestionViewModel.mutateCreateLike(
            likedAnswerId,
            userId
        )
    } catch (e: ApolloException) {
        Log.e(TAG, "Failure", e)
    }
    // A null response means the mutation threw. Both that case and a GraphQL error end here with a
    // retry snackbar and no UI change.
    if (response == null || response.hasErrors()) {
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again)
        return
    }
    val data = response.data
    if (data != null) {
        val createLike = data.createLike
        if (createLike != null) {
            qLike = createLike.like
        }
    }
    // The answer counts as liked only when the reply carries a like object; a missing data,
    // createLike or like field shows as not liked.
    val isLiked = qLike != null
    updateLikedUI(isLiked)
    val context = requireContext()
    if (AppReviewUtil.shouldShowReviewFlow(context)) {
        allowClickInteraction = false
        // Pause playback while the review prompt is shown
        if (player != null && player!!.isPlaying) {
            player?.pause()
            // Records the pause so the review close callback knows to restart playback.
            resumeVideoPlayback = true
        }
        // review flow
        AppReviewUtil.requestReviewFlow(requireActivity()) { closeReason: AppReviewPromptCloseReason ->
            if (!isAdded) return@requestReviewFlow
            AppReviewUtil.handleReviewResponse(requireContext(), closeReason)
            allowClickInteraction = true
            if (resumeVideoPlayback) {
                player?.prepare()
                player?.play()
            }
        }
    }
}
