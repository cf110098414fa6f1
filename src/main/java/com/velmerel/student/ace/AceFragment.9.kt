package com.velmerel.student.ace

import android.speech.tts.TextToSpeech
import android.util.Log
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class AceFragment : Hilt_AceFragment() {
    private var _binding: FragmentAceBinding? = null
    private var aceChatListAdapter: AceChatListAdapter? = null
    private var chatFetch: Job? = null
    private var textToSpeechSystem: TextToSpeech? = null
    private var chatJobScope = CoroutineScope(Dispatchers.Main)

    fun attemptNextImageDisplay(adapterPosition: Int, clickedMessage: AceChatMessage) {
        if (isAdded && _binding != null && clickedMessage.subject != null) {
            KeyboardUtil.hideKeyboard(requireActivity())
            textToSpeechSystem?.stop()
            // Cancel any earlier fetch before starting a new one, so only one job is held in
            // chatFetch. addAIImageMessage checks that this job is still active before it touches
            // the list.
            chatFetch?.let {
                if (!it.isCancelled) {
                    it.cancel()
                    chatFetch = null
                }
            }
            chatFetch = chatJobScope.launch {
                aceViewModel.setDataFetching(true)
                fun grayOutGuidedPrompt() {
                    aceViewModel.chatMessages.filter { chatMessage ->
                        !chatMessage.hideFromUser
                    }.forEachIndexed { index, chatMessage ->
                        if (chatMessage.guidedPrompts.isNotEmpty() && chatMessage.selectedGuidedPrompt == null) {
                            // gray out the guided prompts that we haven't selected
                            chatMessage.selectedGuidedPrompt = ""
                            // The index comes from the visible-only list, which is what the
                            // adapter positions count.
                            aceChatListAdapter?.notifyItemChanged(index)
                        }
                    }
                }

                grayOutGuidedPrompt()

                addImageMessage(adapterPosition, clickedMessage)
            }
        }
    }

    fun handleAIImageFetch(adapterPosition: Int, clickedMessage: AceChatMessage, problemMessage: AceChatMessage, solutionMessage: AceChatMessage, attemptNumber: Int) {
        // Fetch only when there is a task and no image has arrived yet. A message that already has
        // images is never fetched again.
        if (clickedMessage.taskId != null && clickedMessage.images.isEmpty()) {
            chatFetch?.let {
                if (!it.isCancelled) {
                    it.cancel()
                    chatFetch = null
                }

            }

            chatFetch = chatJobScope.launch {
                aceViewModel.runAIImageFetch(clickedMessage, this@AceFragment, adapterPosition, problemMessage, solutionMessage, attemptNumber)
            }
        }
    }

    suspend fun addAIImageMessage(clickedMessage: AceChatMessage, ) {
        // Go on only if the fetch job that led here is still active. A cancelled or replaced job
        // leaves the list alone.
        if (isAdded && _binding != null && chatFetch != null  && chatFetch?.isActive == true && clickedMessage.images.isNotEmpty()) {
            val metadataPayload = JSONObject().apply {
                put("ai_image_task_id", clickedMessage.taskId)
            }
            val conversationUUID = aceViewModel.conversationUUID

            val imageMetadataRequest = try {
                if (conversationUUID != null) {
                    val solution = aceViewModel.currentConversationTitle.value ?: aceViewModel.chatTitle ?: ""
                    val conversationResponse = aceViewModel.postMessagesForSharedConversationUUID(solution, conversationUUID)
                    // Clear the UUID so the shared conversation is posted only once. Later calls
                    // take the else branch and use the existing messagesId.
                    aceViewModel.conversationUUID = null

                    val conversationId = conversationResponse.body()?.conversation_id
                    if (conversationResponse.isSuccessful && conversationId != null) {
                        aceViewModel.setConversationId(conversationId)


                        val messageId = conversationResponse.body()?.message_id!!
                        aceViewModel.postMessagesMetadata(messageId, metadataPayload)


                    } else {
                        null
                    }
                } else {
                    // we have a preexisting conversation already so go ahead and hit the old route
                    aceViewModel.postMessagesMetadata(clickedMessage.messagesId!!, metadataPayload)

                }
            } catch (e: Exception) {
                // Any thrown exception is handled like a failed response. Placeholders are still
                // removed and the image is still added below.
                null
            }

            // The fragment or job may have changed while the requests were suspended, so check
            // again.
            if (isAdded && _binding != null && chatFetch != null) {
                if (chatFetch != null && chatFetch?.isActive == true) {
                    if (imageMetadataRequest?.isSuccessful == true && imageMetadataRequest.body()?.message != null) {
                    } else {
                        Log.e("AceFragment", "Error with the response")
                    }
                    // Remove any in progress placeholders
                    val positionsToRemove = aceViewModel.chatMessages.withIndex().filter {
                        it.value.aiImageGenerationPlaceholder
                    }.map {
                        it.index
                    }


                    if (aceViewModel.chatMessages.removeIf {
                            it.aiImageGenerationPlaceholder
                        }) {
                        positionsToRemove.forEach {
                            aceChatListAdapter?.notifyItemRemoved(it)
                        }
                    }

                    val aiGeneratedImage = AceChatMessage(AceChatRoleType.assistant, "", uri=clickedMessage.images.first(), aiImageResult = true)
                    aiGeneratedImage.messagesId = clickedMessage.messagesId

                    var indexOfMessageWithSameMessagesId = -1
                    // Walk backward from the end to find the last message with the same
                    // messagesId. After previous(), nextIndex() is that element's index.
                    val iterator: MutableListIterator<AceChatMessage> = aceViewModel.chatMessages.listIterator(aceViewModel.chatMessages.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().messagesId == clickedMessage.messagesId) {
                            indexOfMessageWithSameMessagesId = iterator.nextIndex()
                            break
                        }
                    }

                    // always add the image
                    val aiGeneratedImagePosition: Int
                    // A match at index 0 is not greater than zero, so it falls through to
                    // appending at the end.
                    if (indexOfMessageWithSameMessagesId > 0) {
                        // add it at the index + 1
                        aceViewModel.chatMessages.add(indexOfMessageWithSameMessagesId + 1, aiGeneratedImage)
                        // Adapter positions count only visible messages, so look up the image in
                        // the filtered list, not by its raw index.
                        aiGeneratedImagePosition = aceViewModel.chatMessages.filter {
                            !it.hideFromUser
                        }.indexOf(aiGeneratedImage)
                    } else {
                        // otherwise just add it at the end
                        aceViewModel.chatMessages.add(aiGeneratedImage)
                        val filtered = aceViewModel.chatMessages.filter {
                            !it.hideFromUser
                        }
                        aiGeneratedImagePosition = filtered.size - 1
                    }
                    aceChatListAdapter?.notifyItemInserted(aiGeneratedImagePosition)


                    // Wait 500 ms before scrolling. The fragment may be detached by then, so it is
                    // checked again.
                    binding.messagesRecyclerview.postDelayed({
                        if (isAdded && _binding != null) {
                            // Take off the chat scroll listener so this programmatic scroll does
                            // not trigger it.
                            binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
                            val filtered = aceViewModel.chatMessages.filter {
                                !it.hideFromUser
                            }
                            // The list may have shrunk during the delay. Scroll only to a position
                            // that still exists.
                            if (aiGeneratedImagePosition < filtered.size) {
                                binding.messagesRecyclerview.smoothScrollToPosition(aiGeneratedImagePosition)
                            }
                        }
                    }, 500L)

                    // The fetching flag is cleared only on this path, when the job is still
                    // active.
                    aceViewModel.setDataFetching(false)
                }
            }
        }
    }

    fun triggerErrorMessage(errorResId: Int = R.string.ace_chat_generic_error_message, messageRemovalIndex: Int? = null) {
        // Null or -1 means the last visible message. For example, 5 visible messages gives
        // position 4.
        val questionPosition = if (messageRemovalIndex == null || messageRemovalIndex == -1) {
            aceViewModel.chatMessages.filter {
                !it.hideFromUser
            }.size - 1
        } else {
            messageRemovalIndex
        }
        // remove the message at that position
        aceViewModel.chatMessages.removeAt(questionPosition)
        // add a new one with the error message
        val errorMessage = AceChatMessage(AceChatRoleType.assistant, "", getString(errorResId), aiImageResult = true, errorMessage = true)
        // Put the error message in the same slot, so the row is changed rather than inserted.
        aceViewModel.chatMessages.add(questionPosition, errorMessage)
        val filtered = aceViewModel.chatMessages.filter {
            !it.hideFromUser
        }
        // Look up the error's position among the visible messages, which is what the adapter
        // indexes.
        val errorPosition = filtered.indexOf(errorMessage)
        aceChatListAdapter?.notifyItemChanged(errorPosition)
    }

}
