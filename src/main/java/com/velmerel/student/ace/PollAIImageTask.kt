/*
 * Waits five seconds, queries the status of the clicked message's AI image task, then branches on
 * it: another poll through handleAIImageFetch, the finished image appended to the clicked message
 * and shown, or a restart through fetchAIImage. The attempt number carries across restarts and
 * caps the retries.
 */
package com.velmerel.student.ace

import android.util.Log

import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.api.data.AceChatImage
import com.velmerel.student.api.data.AceUserEvent

import kotlinx.coroutines.delay

internal suspend fun AceFragment.pollAIImageTask(
    clickedMessage: AceChatMessage,
    adapterPosition: Int,
    problemMessage: AceChatMessage,
    solutionMessage: AceChatMessage,
    attemptNumber: Int
) {
    delay(5000)

    // Without a taskId there is nothing to query, so it returns without touching the fetching
    // flag.
    val taskId = clickedMessage.taskId ?: return

    // A thrown request becomes a null response, which lands in the failure branch below.
    val response = try {
        aceViewModel.getAIImageTaskStatus(taskId)
    } catch (e: Exception) {
        Log.e("AceFragment", "Failure", e)
        null
    }

    // Stops if the fragment was detached, its view destroyed, or the chat fetch job cancelled
    // while this call was suspended.
    if (!isAdded || _binding == null) return

    val fetchJob = chatFetch
    if (fetchJob != null && fetchJob.isCancelled) return

    // An ST status polls again with the same attemptNumber, so waiting does not use up retries.
    if (response?.body()?.status == "ST") {
        Log.d("AceFragment", "Generated AI Image not done. Keep polling.")
        handleAIImageFetch(adapterPosition, clickedMessage, problemMessage, solutionMessage, attemptNumber)
    } else if (response?.body()?.status == "CO" && response.body()?.image_url?.isNotEmpty() == true) {
        Log.d("AceFragment", "Generated AI Image created. Show the new image!")
        clickedMessage.images.add(AceChatImage(url = response.body()?.image_url))

        addAIImageMessage(clickedMessage)

        aceViewModel.setDataFetching(false)
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_AI_IMAGE_GENERATED)
    } else {
        Log.e("AceFragment", "Failure requesting a generated AI Image...")
        // Attempt 1 or 2 clears the taskId and retries with the next number; attempt 3 goes to the
        // error case.
        if (attemptNumber < 3) {
            Log.d("AceFragment", "Trying to generate an image again.")
            clickedMessage.taskId = null
            fetchAIImage(adapterPosition, clickedMessage, problemMessage, solutionMessage, attemptNumber + 1)
        } else {
            Log.d("AceFragment", "Showing error case")
            val imageMessageIndex = aceViewModel.chatMessages.indexOfFirst(HasImagePlaceholder)
            triggerErrorMessage(R.string.ace_chat_image_generation_error_message, imageMessageIndex)
            aceViewModel.setDataFetching(false)
            aceViewModel.postTriggerEvent(AceUserEvent.CBT_AI_IMAGE_FAILED)
        }
    }
}
