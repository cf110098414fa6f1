package com.velmerel.student.ace

import android.util.Log
import androidx.fragment.app.Fragment
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.data.AceAITaskResponse
import com.velmerel.student.api.data.AceChatImageMetadataParameters
import com.velmerel.student.api.data.AceMessagesResponse
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

@AndroidEntryPoint
class AceFragment : Fragment() {
    private var aceChatListAdapter: AceChatListAdapter? = null
    private var chatFetch: Job? = null
    private var _binding: FragmentAceBinding? = null

    // Requests an AI image task and retries on failure until the attempt limit is reached.
    suspend fun fetchAIImage(
        adapterPosition: Int,
        clickedMessage: AceChatMessage,
        problemMessage: AceChatMessage?,
        solutionMessage: AceChatMessage?,
        attemptNumber: Int = 0
    ) {
        // Any exception, including a missing problem, solution or subject, is turned into a null
        // response and takes the retry path.
        val response: Response<AceAITaskResponse>? = try {
            aceViewModel.postGetAIImage(
                problemMessage?.content!!,
                solutionMessage?.content!!,
                clickedMessage.subject!!
            )
        } catch (e: Exception) {
            null
        }
        // Recorded on every attempt, retries included, before the lifecycle check.
        aceViewModel.postTriggerEvent(aceUserEvent = AceUserEvent.CBT_AI_IMAGE_REQUESTED)
        // Stops quietly when the fragment is detached, the view is gone or the chat job is no
        // longer active. No error message is shown and dataFetching is left unchanged.
        if (!isAdded || _binding == null || chatFetch == null || chatFetch?.isActive != true) return
        if (response?.isSuccessful == true && !response?.body()?.task_id.isNullOrEmpty()) {
            clickedMessage.taskId = response?.body()?.task_id
            handleAIImageFetch(
                adapterPosition,
                clickedMessage,
                problemMessage,
                solutionMessage,
                attemptNumber
            )
        } else {
            Log.e("AceFragment", "Error with the response...")
            // Attempts are counted from 0, so up to four requests are made before the error is
            // shown.
            if (attemptNumber >= 3) {
                Log.d("AceFragment", "Showing error case")
                val messageRemovalIndex =
                    aceViewModel.chatMessages.indexOfFirst { it.aiImageGenerationPlaceholder }
                triggerErrorMessage(
                    R.string.ace_chat_image_generation_error_message,
                    messageRemovalIndex = messageRemovalIndex
                )
                aceViewModel.dataFetching = false
                aceViewModel.postTriggerEvent(aceUserEvent = AceUserEvent.CBT_AI_IMAGE_FAILED)
            } else {
                Log.d("AceFragment", "Trying to generate an image again.")
                // Retries right away with no delay, as a recursive call on the same coroutine.
                fetchAIImage(
                    adapterPosition,
                    clickedMessage,
                    problemMessage,
                    solutionMessage,
                    attemptNumber = attemptNumber + 1
                )
            }
        }
    }

    // Stores the next queued image in the message metadata, creating the conversation
    // first if needed, then adds the image message to the chat.
    private suspend fun addImageMessage(
        clickedMessageIndex: Int, clickedMessage: AceChatMessage
    ) {
        // Returns before removing a queued image when the view is gone or the chat job has
        // stopped, so the image stays in clickedMessage.images for a later attempt.
        if (!isAdded || _binding == null || chatFetch == null || chatFetch?.isActive != true) return
        // Takes the next queued image. If none is left, metadataParameters stays null, the
        // non-null assertion below throws, and the catch leaves imagePostResponse null.
        val imageUrlParameter = clickedMessage.images.removeFirstOrNull()
        val metadataParameters = imageUrlParameter?.let {
            val metadataList = JSONArray().apply {
                val imageMetaDataObject = JSONObject().apply {
                    put(AceChatImageMetadataParameters.url.saveKey, imageUrlParameter.url)
                    put(AceChatImageMetadataParameters.title.saveKey, imageUrlParameter.title)
                    put(AceChatImageMetadataParameters.keyword.saveKey, imageUrlParameter.keyword)
                    put(
                        AceChatImageMetadataParameters.gptReason.saveKey,
                        imageUrlParameter.gpt_reason
                    )
                    put(
                        AceChatImageMetadataParameters.gptComment.saveKey,
                        imageUrlParameter.gpt_comment
                    )
                    put(
                        AceChatImageMetadataParameters.gptHelpfulnessScore.saveKey,
                        imageUrlParameter.gpt_helpfulness_score
                    )
                }
                put(imageMetaDataObject)
            }
            JSONObject().apply { put("images", metadataList) }
        }
        // Stays null if the conversation isn't created or any error occurs below
        var imagePostResponse: Response<AceMessagesResponse>? = null
        try {
            // Creates a new conversation first when a shared conversationUUID is pending
            aceViewModel.conversationUUID?.let { conversationUUID ->
                val chatTitle =
                    aceViewModel.currentConversationTitle.value ?: aceViewModel.chatTitle ?: ""
                val messageResponse = aceViewModel.postMessagesForSharedConversationUUID(
                    chatTitle, conversationUUID
                )
                // Cleared before the result is checked, so a failed creation is never retried with
                // the same conversationUUID.
                aceViewModel.conversationUUID = null
                if (messageResponse.isSuccessful && messageResponse.body()?.conversation_id != null) {
                    aceViewModel.conversationId = messageResponse.body()?.conversation_id!!
                    imagePostResponse = aceViewModel.postMessagesMetadata(
                        messagesId = messageResponse.body()?.message_id!!,
                        metadata = metadataParameters!!
                    )
                }
            } ?: run {
                imagePostResponse = aceViewModel.postMessagesMetadata(
                    messagesId = clickedMessage.messagesId!!,
                    metadata = metadataParameters!!
                )
            }
        } catch (e: Exception) {
            imagePostResponse = null
        }
        if (!isAdded || _binding == null || chatFetch == null || chatFetch?.isActive != true) return
        // A failed or empty metadata post is only logged. The image is still shown locally.
        if (imagePostResponse?.isSuccessful != true || imagePostResponse?.body()?.message == null) {
            Log.e("AceFragment", "Error with the response")
        }
        // Indexes are collected before removeIf, because the positions are needed to notify the
        // adapter and removeIf shifts the later items.
        val messageIndexesToRemove =
            aceViewModel.chatMessages.withIndex().filter { (_, message) ->
                message.aiImageGenerationPlaceholder
            }.map { (index, _) -> index }
        // Matches both earlier image messages and the generation placeholder, so each call leaves
        // only the image inserted below.
        val imageMessagePlaceholderFilter: (AceChatMessage) -> Boolean = { isPlaceholder ->
            isPlaceholder.imageMessage || isPlaceholder.aiImageGenerationPlaceholder
        }
        // Removes the progress indicator
        if (aceViewModel.chatMessages.removeIf(imageMessagePlaceholderFilter)) {
            messageIndexesToRemove.forEach { aceChatListAdapter?.notifyItemRemoved(it) }
        }
        // Updates the solution message adapter item if there are more images queued up to be shown
        if (clickedMessage.images.isNotEmpty()) {
            // Only the first "Show Image" prompt is renamed. If there is none, the prompts stay
            // unchanged.
            clickedMessage.guidedPrompts.indexOf("Show Image").takeIf { it != -1 }
                ?.let { clickedMessage.guidedPrompts[it] = "Show Next Image" }
            // Clears the selection so the renamed prompt can be chosen again.
            clickedMessage.selectedGuidedPrompt = null
            aceChatListAdapter?.notifyItemChanged(clickedMessageIndex)
        }
        val imageMessage = AceChatMessage(
            role = AceChatRoleType.assistant,
            userTypedMessage = "",
            image = imageUrlParameter,
            imageMessage = true
        ).apply { messagesId = clickedMessage.messagesId }
        val solutionMessageIndex =
            aceViewModel.chatMessages.indexOfLast { it.messagesId == clickedMessage.messagesId }
        // A match at index 0 counts as not found, and the image is then appended at the end of the
        // list.
        val imageMessageIndex = if (solutionMessageIndex > 0) {
            aceViewModel.chatMessages.add(solutionMessageIndex + 1, imageMessage)
            // The adapter index counts only visible messages. If hidden messages come before the
            // solution, the visible index is lower than the raw insert index.
            aceViewModel.chatMessages.filter { !it.hideFromUser }.indexOf(imageMessage)
        } else {
            aceViewModel.chatMessages.add(imageMessage)
            // Example: with 10 messages, 2 of them hidden, the appended image has adapter index 7.
            aceViewModel.chatMessages.filter { !it.hideFromUser }.size - 1
        }
        aceChatListAdapter?.notifyItemInserted(imageMessageIndex)
        // Wait 500 ms to compute the exact scroll position
        binding.messagesRecyclerview.postDelayed({
            if (isAdded && _binding != null) {
                // Detach the chat scroll listener before scrolling to the image
                binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
                val chatMessages = aceViewModel.chatMessages.filter { !it.hideFromUser }
                // Guards against messages removed during the delay, which could make the saved
                // index out of range.
                if (imageMessageIndex < chatMessages.size) {
                    binding.messagesRecyclerview.smoothScrollToPosition(imageMessageIndex)
                }
            }
        }, 500)
        // Set before the delayed scroll runs. Every path that reaches here ends the fetching
        // state, even when the post failed.
        aceViewModel.dataFetching = false
    }

}
