/*
 * Waits delayAmount milliseconds, then polls once for an AI-generated video answer and acts on the
 * result through the fragment. Errors and unusable results reset the visuals, WAITING asks the
 * fragment to poll again, and OK with a video URL stores the answer, points the player at it and
 * logs an event. It returns early when there is no user, no loaded question, or the poll job was
 * cancelled.
 */
package com.velmerel.student.general

import android.net.Uri
import android.util.Log
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.type.JITPollingStatus
import com.velmerel.student.util.EventsUtil
import kotlinx.coroutines.delay

class HandleGeneratedVideoFetchCoroutine(private val delayAmount: Long, private val fragment: PracticalQuestionFragmentV1) {

    suspend fun execute() {
        delay(delayAmount)
        if (UserStore.getUser() == null) return
        if (fragment.practicalQuestionViewModel.loadedTextbookQuestion?.id == null) return
        val apolloResponse =
            try {
                fragment.practicalQuestionViewModel.pollGeneratedPracticalVideoAnswer(fragment.practicalQuestionViewModel.loadedTextbookQuestion?.id!!.toInt(), UserStore.getUser()!!.id)
            } catch (e: ApolloException) {
                Log.e(fragment.TAG, "Failure", e)
                null
            }
        // This is checked after the network call, so a poll cancelled in the meantime does not
        // touch the fragment's visuals or player.
        if (fragment.pollGeneratedVideoAnswerMutation?.isCancelled == true) return
        if (apolloResponse?.hasErrors() == true || apolloResponse?.data?.pollGeneratedVideoAnswer?.status == JITPollingStatus.ERROR) {
            Log.e(
                fragment.TAG,
                "Failure requesting a generated AI video. Showing BEST_MATCH instead."
            )
            fragment.resetVisualsForDisplay()
        } else if (apolloResponse?.data?.pollGeneratedVideoAnswer?.status == JITPollingStatus.WAITING) {
            Log.d(fragment.TAG, "Generated AI video not done. Keep polling.")
            fragment.initializePlayer()
            fragment.handleGeneratedVideoFetch(10000) // continue to poll generated video answer
        } else if (apolloResponse?.data?.pollGeneratedVideoAnswer?.status == JITPollingStatus.OK && !apolloResponse?.data?.pollGeneratedVideoAnswer?.generatedVideoAnswer?.videoUrl.isNullOrEmpty()) {
            Log.d(fragment.TAG, "Generated AI video created. Show the new video!")
            fragment.practicalQuestionViewModel.generatedTextbookVideoAnswer = GeneratedVideoAnswer(
                apolloResponse?.data?.pollGeneratedVideoAnswer?.generatedVideoAnswer!!
            )
            // The player source is taken from the stored answer's cdnUrl, and it is set before
            // initializePlayer is called.
            fragment.videoUri = Uri.parse(fragment.practicalQuestionViewModel.generatedTextbookVideoAnswer?.cdnUrl)
            fragment.initializePlayer()
            EventsUtil.logVideoAIGeneratedVideo(fragment.appSectionParam, EventsUtil.QuestionType.PRACTICAL)
        } else {
            Log.e(
                fragment.TAG,
                "Failure requesting a generated AI video. Showing BEST_MATCH/RECOMMENDED instead."
            )
            fragment.resetVisualsForDisplay()
        }
    }
}
