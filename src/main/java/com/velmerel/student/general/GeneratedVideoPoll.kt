/*
 * Runs one polling round for an AI-generated video answer. After waiting delayMS, it asks the view
 * model for the video status. It then shows the finished video, hands off to
 * handleGeneratedVideoFetch while the video is still pending, or falls back to the best-match
 * display through resetVisualsForDisplay. It reads and writes state shared on the fragment and its
 * view model: the loaded question, the generated answer and videoUri.
 */
package com.velmerel.student.general

import android.net.Uri
import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.PollGeneratedVideoAnswerMutation
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.type.JITPollingStatus
import com.velmerel.student.util.EventsUtil
import kotlinx.coroutines.delay

internal suspend fun pollGeneratedVideo(v: QAQuestionFragmentV1 , delayMS: Long) {
    // wait for some time between calls
    delay(delayMS)
    // Without a signed-in user or a loaded question id there is nothing to poll, so the round ends
    // without resetting the visuals.
    if (UserStore.getUser() == null)
        return

    if (v.qaQuestionViewModel.loadedAskQuestion?.id == null)
        return

    var apolloResponse: ApolloResponse<PollGeneratedVideoAnswerMutation.Data>? = null

    try {
        // The question id is held as a string and is parsed to an Int for the mutation.
        apolloResponse =
            v.qaQuestionViewModel.pollGeneratedQAVideoAnswer(
                Integer.parseInt(
                    v.qaQuestionViewModel.loadedAskQuestion?.id!!
                ),
                UserStore.getUser()!!.id
            )
    } catch (e: ApolloException) {
        // On an ApolloException the response stays null, so the status read below is null and the
        // final else branch falls back to the best match.
        Log.e(v.TAG, "Failure", e)
    }

    // if this request has been canceled, ignore it
    if (v.pollGeneratedVideoAnswerMutation?.isCancelled == true)
        return

    // if error, display the best_match
    if (apolloResponse?.hasErrors() == true) {
        Log.e(v.TAG, "Failure requesting a generated AI video. Showing BEST_MATCH instead.")
        v.resetVisualsForDisplay()
        return
    }

    val status = apolloResponse?.data?.pollGeneratedVideoAnswer?.status

    if (status == JITPollingStatus.ERROR) {
        Log.e(v.TAG, "Failure requesting a generated AI video. Showing BEST_MATCH instead.")
        v.resetVisualsForDisplay()
    } else if (status == JITPollingStatus.WAITING) {
        Log.d(v.TAG, "Generated AI video not done. Keep polling.")
        v.initializePlayer()
        // A WAITING status reinitializes the player and passes 10000 ms to
        // handleGeneratedVideoFetch instead of returning to the best match.
        v.handleGeneratedVideoFetch(10000L)
    } else if (status == JITPollingStatus.OK) {
        val answer = apolloResponse?.data?.pollGeneratedVideoAnswer?.qaGeneratedVideoAnswer

        // An OK status with a null answer, a null URL or an empty URL is still treated as a
        // failure.
        if (answer?.videoUrl.isNullOrEmpty()) {
            Log.e(v.TAG, "Failure requesting a generated AI video. Showing BEST_MATCH instead.")
            v.resetVisualsForDisplay()
        } else {
            Log.d(v.TAG, "Generated AI video created. Show the new video!")
            v.qaQuestionViewModel.generatedAskVideoAnswer = GeneratedVideoAnswer(answer!!)
            // The player source comes from the stored answer's cdnUrl, so the view model must be
            // updated before videoUri is built.
            v.videoUri = Uri.parse(v.qaQuestionViewModel.generatedAskVideoAnswer?.cdnUrl)
            v.initializePlayer()
            v.initRecommendedVideos()
            EventsUtil.logVideoAIGeneratedVideo(
                v.appSectionParam,
                EventsUtil.QuestionType.QAANSWER
            )
        }
    } else {
        // Any other status, or a missing one, ends in the best-match fallback.
        Log.e(v.TAG, "Failure requesting a generated AI video. Showing BEST_MATCH instead.")
        v.resetVisualsForDisplay()
    }
}
