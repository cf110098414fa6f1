package com.velmerel.student.ace

import android.speech.tts.TextToSpeech
import android.util.Log
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.data.AceChatImage
import com.velmerel.student.api.data.AceChatMessageSourceType
import com.velmerel.student.api.data.AceUploadFilePartOneResponse
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AceFragment : KeyboardTracker() {

    private var _binding: FragmentAceBinding? = null

    private var aceChatListAdapter: AceChatListAdapter? = null
    private lateinit var chatJobScope: CoroutineScope
    private var chatFetch: Job? = null
    private var textToSpeechSystem: TextToSpeech? = null

    private fun sendMessageToAce(
        message: String?,
        messageSource: AceChatMessageSourceType,
        hideFromUser: Boolean,
        uploadResponse: AceUploadFilePartOneResponse? = null,
    ) {
        if (!isAdded || _binding == null) return

        if (message.isNullOrBlank()) return

        KeyboardUtil.hideKeyboard(requireActivity())

        textToSpeechSystem?.stop()
        hidePlusOptions()

        if (messageSource == AceChatMessageSourceType.user) {
            aceViewModel.postTriggerEvent(AceUserEvent.CBT_ENT)
        }

        chatFetch?.run {
            if (!isCancelled) {
                cancel()
                chatFetch = null
            }
        }

        // Each call replaces any earlier chat job, so only the newest send streams into the list;
        // the cancelled job's later steps see chatFetch as inactive and stop.
        chatFetch = chatJobScope.launch {
            val oldMessages = aceViewModel.chatMessages.filter { !it.hideFromUser }

            // Clear guided prompts
            aceViewModel.dataFetching = true
            // Prompts are marked answered with an empty selection so stale guided prompts stop
            // being offered once a new message is sent; image-paging prompts are kept usable.
            oldMessages.forEachIndexed { index, item ->
                if (item.guidedPrompts.isNotEmpty() && item.selectedGuidedPrompt == null && !item.guidedPrompts.contains(
                        "Show Image"
                    ) && !item.guidedPrompts.contains(
                        "Show Next Image"
                    )
                ) {
                    item.selectedGuidedPrompt = ""
                    aceChatListAdapter?.notifyItemChanged(index)
                }
            }

            // delete existing error messages
            val oldErrorIndices =
                aceViewModel.chatMessages.withIndex().filter { it.value.errorMessage }
                    .map { it.index }
            // The indices are captured before removal and all removed items are error messages, so
            // the adapter is told about the same positions it showed before the list changed.
            if (aceViewModel.chatMessages.removeIf { it.errorMessage }) {
                oldErrorIndices.forEach {
                    aceChatListAdapter?.notifyItemRemoved(it)
                }
            }

            // Check if version is mismatched and add a chat message with version mismatch object
            if (aceViewModel.notifyOfVersionMismatch) {
                aceViewModel.notifyOfVersionMismatch = false
                val versionMismatchMessage = AceChatMessage(
                    role = AceChatRoleType.assistant,
                    text = "",
                    isNew = true,
                    needsVersionUpdate = true,
                )

                aceViewModel.chatMessages.add(versionMismatchMessage)
                // Adapter positions count only visible messages, so the insert position is the
                // visible count minus one, not the raw list size minus one.
                aceChatListAdapter?.notifyItemInserted(
                    aceViewModel.chatMessages.count { !it.hideFromUser } - 1
                )
            }

            val userMessage = AceChatMessage(
                role = AceChatRoleType.user,
                text = message,
                hideFromUser = hideFromUser,
            )

            // Add the uploaded image for the user image message
            if (messageSource == AceChatMessageSourceType.image_ocr) {
                userMessage.uploadedImage = uploadResponse
                userMessage.currentImage = AceChatImage(localUri = uploadResponse?.localImageUri)
                aceViewModel.postTriggerEvent(AceUserEvent.CBT_IMAGE_UPLOADED)
            }

            // Add user message to list
            aceViewModel.chatMessages.add(userMessage)
            // A hidden message is still sent to the model but takes no adapter slot, so no insert
            // or scroll is issued for it.
            if (!hideFromUser) {
                aceChatListAdapter?.notifyItemInserted(
                    aceViewModel.chatMessages.count { !it.hideFromUser } - 1
                )
                binding.messagesRecyclerview.scrollToPosition(
                    aceViewModel.chatMessages.count { !it.hideFromUser } - 1
                )
            }

            // Add ACE loading message to list
            aceViewModel.chatMessages.add(
                AceChatMessage(
                    role = AceChatRoleType.assistant,
                    text = "",
                    isNew = true,
                    loading = true,
                )
            )
            aceChatListAdapter?.notifyItemInserted(
                aceViewModel.chatMessages.count { !it.hideFromUser } - 1
            )

            // Scroll to bottom after small delay
            binding.messagesRecyclerview.postDelayed({
                // The fragment may be detached or its view destroyed within the 500 ms delay, so
                // the binding is checked again before touching the list.
                if (!isAdded || _binding == null) return@postDelayed
                // The chat scroll listener is removed before the programmatic scroll so the jump
                // to the bottom is not handled as a user scroll.
                binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
                binding.messagesRecyclerview.smoothScrollToPosition(
                    aceViewModel.chatMessages.count { !it.hideFromUser } - 1
                )
            }, 500)

            aceViewModel.chatInput.value = null
            val totalResponseTime = TimeSource.Monotonic.markNow()

            // A failure to start the stream becomes a null flow, which falls through to the error
            // path below instead of crashing the coroutine.
            val flow = try {
                aceViewModel.streamChat(
                    isTextFollowUp = messageSource == AceChatMessageSourceType.user,
                    isImageOcr = uploadResponse != null,
                )
            } catch (e: Exception) {
                null
            }

            // The view may have gone while the stream was being opened, so nothing after this
            // point may touch the binding without this check.
            if (!isAdded || _binding == null) return@launch

            // If user cancelled mid streaming
            if (chatFetch?.isActive != true) return@launch

            if (flow != null) {
                val newMessage = mutableListOf<Any>()
                var conversationId: AceImageStream? = null
                val streamBuffer = StringBuffer()
                var conversationComplete = false

                // Stream items are sorted by type: image metadata, text chunks appended in arrival
                // order, a footer marking success, and anything else kept for the side answer.
                val collector: FlowCollector<Any> =
                    FlowCollector { value ->
                        when (value) {
                            is AceImageStream -> {
                                conversationId = value
                            }

                            is AceChatStream -> {
                                streamBuffer.append(value.responseText)
                            }

                            is AceStreamFooter -> {
                                conversationComplete = true
                            }

                            // last item collected, add to chat data
                            else -> {
                                newMessage.add(value.toString())
                            }
                        }
                    }

                flow.onCompletion {
                    val responseTime = totalResponseTime.elapsedNow()

                    // Only a received footer counts as success; a stream that ends early or with
                    // an exception shows the error message instead.
                    if (!conversationComplete) {
                        Log.e("AceFragment", "Error with the response")
                        triggerErrorMessage()
                    } else {
                        if (!isAdded) return@onCompletion
                        val markdownText = streamBuffer.toString()
                        update {
                            // The regex puts spaces around each dollar sign and any following
                            // brace-punctuation pair, so "x$}." becomes "x  $ }. " with the groups
                            // kept in place.
                            val item = "(\\s?)\\$(}[.,!?])?(\\s*)".toRegex()
                                .replace(markdownText, " $1 $2 $3")
                            text = item
                            this.totalResponseTime = responseTime
                            this.conversationId = conversationId?.conversationId
                            this.imageId = conversationId?.imageId
                            this.imageUrl = conversationId?.imageUrl
                            this.localUri = conversationId?.localUri

                            // Add the complete list, so we can filter out for the side answer
                            sideAnswer = newMessage
                        }
                    }

                    // dataFetching is cleared on both success and failure, as it is in the
                    // null-flow branch.
                    aceViewModel.dataFetching = false
                }.collect(collector)
            } else {
                // show error message if there was an error in response
                Log.e("AceFragment", "Error with the response")
                triggerErrorMessage()

                aceViewModel.dataFetching = false
            }
        }
    }
}
