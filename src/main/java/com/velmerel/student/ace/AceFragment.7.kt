package com.velmerel.student.ace

import android.app.Activity
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.fragment.app.Fragment
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.data.AceChatImage
import com.velmerel.student.api.data.AceImagesResponse
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class AceFragment : Fragment() {
    var _binding: FragmentAceBinding? = null
    private var aceChatListAdapter: AceChatListAdapter? = null
    var chatFetch: Job? = null
    private var textToSpeechSystem: TextToSpeech? = null
    private lateinit var chatJobScope: CoroutineScope

    /**
     * Attempt to generate a wiki/AI image for the clicked message.
     */
    internal fun attemptImageGeneration(adapterPosition: Int, clickedMessage: AceChatMessage) {
        if (!isAdded || _binding == null) {
            // the fragment is not active, exit
            return
        }

        if (clickedMessage.subject == null) {
            // no subject provided, exit
            return
        }

        // close keyboard if it's open
        KeyboardUtil.hideKeyboard(requireActivity() as Activity)

        // stop any text to speech
        textToSpeechSystem?.stop()

        // cancel any previous chat fetch if it exists and is not finished yet
        chatFetch?.let {
            if (!it.isCancelled) {
                it.cancel()
                chatFetch = null
            }
        }

        // start new chat fetch job
        chatFetch =
            chatJobScope.launch {
                // lock the send and stop buttons while images are fetched
                aceViewModel.dataFetching = true
                // disable prompt in adapter
                aceViewModel.chatMessages.filter { !it.hideFromUser }.forEachIndexed { index, message ->
                    if (message.messagesId == clickedMessage.messagesId
                        && message.guidedPrompts.isNotEmpty()
                        && message.selectedGuidedPrompt == null
                    ) {
                        // An empty string, unlike null, marks the guided prompt as chosen, so this
                        // message no longer matches the check on a later click.
                        message.selectedGuidedPrompt = ""
                        aceChatListAdapter?.notifyItemChanged(index)
                    }
                }
                // remove any preexisting image generation error messages
                val oldErrorPositions =
                    aceViewModel.chatMessages.withIndex().filter { e: IndexedValue<AceChatMessage> ->
                        e.value.errorMessage
                    }.map { obj: IndexedValue<AceChatMessage> -> obj.index }
                // Only error messages with a chart or AI image retry count are removed, yet every
                // error position captured above is reported as removed to the adapter.
                if (aceViewModel.chatMessages.removeIf { message: AceChatMessage ->
                        message.errorMessage
                                && (message.chartGenerationRetryCount > 0 || message.aiImageGenerationRetryCount > 0)
                    }) {
                    oldErrorPositions.forEach { x ->
                        val pos: Int = x
                        aceChatListAdapter?.notifyItemRemoved(pos)
                    }
                }
                // place generation holding message in chat
                val generatingMessageStub = AceChatMessage(
                    AceChatRoleType.assistant,
                    "",
                    getString(R.string.ace_chat_generating_image_message),
                    aiImageGenerationPlaceholder = true,
                    hideFromServer = true
                )
                var generatingPosition: Int
                val clickedMessagePos: Int = aceViewModel.chatMessages.indexOfLast { message: AceChatMessage ->
                    message.messagesId == clickedMessage.messagesId
                }
                // A match at index 0 also falls through to appending at the bottom, as does -1
                // when no message has the clicked messagesId.
                if (clickedMessagePos > 0) {
                    // place next to the clicked message
                    aceViewModel.chatMessages.add(
                        clickedMessagePos + 1,
                        generatingMessageStub
                    )
                    // The stub goes into the full list at clickedMessagePos + 1, but the adapter
                    // only shows messages without hideFromUser, so its adapter position is found
                    // again in the filtered list.
                    generatingPosition =
                        aceViewModel.chatMessages.filter { message: AceChatMessage -> !message.hideFromUser }
                            .indexOf(generatingMessageStub)
                } else {
                    // place at the bottom of the recycler
                    aceViewModel.chatMessages.add(generatingMessageStub)
                    generatingPosition =
                        aceViewModel.chatMessages.filter { message: AceChatMessage -> !message.hideFromUser }.size - 1
                }
                aceChatListAdapter?.notifyItemInserted(generatingPosition)

                // scroll messages_recyclerview to the newly inserted generating message after a delay
                binding.messagesRecyclerview.postDelayed({
                    // This runs 500 ms later on the view's thread, when the fragment may already
                    // be detached or its view destroyed.
                    if (!isAdded || _binding == null) {
                        // the fragment is not active, exit
                        return@postDelayed
                    }
                    // The chat scroll listener is removed before the programmatic scroll so that
                    // the smooth scroll does not fire it.
                    binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)

                    // request the recycler to smooth scroll to the generating message
                    val filteredMessHist =
                        aceViewModel.chatMessages.filter { message: AceChatMessage -> !message.hideFromUser }
                    // Messages may have been removed during the delay, so the saved position is
                    // checked against the current visible list before scrolling.
                    if (generatingPosition < filteredMessHist.size) {
                        binding.messagesRecyclerview.smoothScrollToPosition(generatingPosition)
                    }
                }, 500)

                // find problem/solution in server message history
                val serverMessageHist =
                    aceViewModel.chatMessages.filter { message: AceChatMessage -> !message.hideFromServer }
                // Problem and solution are looked up among server-visible messages by the shared
                // messagesId, split by user and assistant role.
                val problemMessage = serverMessageHist.firstOrNull { message: AceChatMessage ->
                    message.messagesId == clickedMessage.messagesId && message.role === AceChatRoleType.user
                }
                val solutionMessage = serverMessageHist.firstOrNull { message: AceChatMessage ->
                    message.messagesId == clickedMessage.messagesId && message.role === AceChatRoleType.assistant
                }

                // Subjects other than these four leave the placeholder in place, with dataFetching
                // still true.
                when (clickedMessage.subject) {
                    "biology", "chemistry" -> fetchWikipediaImage(
                        adapterPosition,
                        clickedMessage,
                        problemMessage,
                        solutionMessage
                    )

                    "physics", "calculus" -> fetchAIImage(
                        adapterPosition,
                        clickedMessage,
                        problemMessage,
                        solutionMessage
                    )
                }
            }
    }

    private suspend fun fetchWikipediaImage(
        adapterPosition: Int,
        clickedMessage: AceChatMessage,
        problemMessage: AceChatMessage?,
        solutionMessage: AceChatMessage?,
        attemptNumber: Int = 0
    ) {
        // trigger post request to backend
        var response: Response<AceImagesResponse>? = null
        try {
            // A null problem or solution content throws here and is caught below, so it is handled
            // like a failed request.
            response = aceViewModel.postGetImage(problemMessage?.content!!, solutionMessage?.content!!)
        } catch (e: Exception) {
            // a failed request is handled below as a missing response
        }
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_WIKI_IMAGE_REQUESTED)

        // if the user leaves the fragment, then no need to carry on, exit
        val localChatFetch = chatFetch
        // Once the user has left or the fetch was cancelled, no retry or error message is shown.
        if (!isAdded
            || _binding == null
            || localChatFetch == null
            || !localChatFetch.isActive
        ) return

        // response not valid, retry or show error
        if (response == null
            || !response.isSuccessful
            || response.body()?.images == null
            || response.body()?.images!!.isEmpty()
        ) {
            Log.e(TAG, "Error with the response...")

            // attemptNumber starts at 0, so up to four requests are made in total (attempts 0 to
            // 3) before the error is shown.
            if (attemptNumber < 3) {
                // attempt to generate wiki image again
                Log.d(TAG, "Trying to generate an image again.")
                fetchWikipediaImage(
                    adapterPosition,
                    clickedMessage,
                    problemMessage,
                    solutionMessage,
                    attemptNumber + 1
                )
            } else {
                // didn't work, show error
                Log.d(TAG, "Showing error case")
                // The first placeholder in the full list is handed to the error message, giving -1
                // if none is left.
                val generatingImagePlaceholder: Int =
                    aceViewModel.chatMessages.indexOfFirst { message: AceChatMessage ->
                        message.aiImageGenerationPlaceholder
                    }
                triggerErrorMessage(
                    R.string.ace_chat_image_generation_error_message,
                    generatingImagePlaceholder
                )

                // unlock buttons
                aceViewModel.dataFetching = false

                // emit fetch failed message
                aceViewModel.postTriggerEvent(AceUserEvent.CBT_WIKI_IMAGE_FAILED)
            }
            return
        }

        // got a wiki response, unique it and insert it in chat
        val uniqueWikiImages: MutableList<AceChatImage> = ArrayList()
        // Images are deduplicated by url, keeping the first of each; for urls a, b, a only a and b
        // are kept.
        for (image in response.body()?.images!!) {
            if (uniqueWikiImages.none { it.url == image.url })
                uniqueWikiImages.add(image)
        }
        // New images are appended to any the clicked message already holds; those are not checked
        // for duplicates.
        clickedMessage.images.addAll(uniqueWikiImages)
        addImageMessage(adapterPosition, clickedMessage)

        // emit fetch complete analytics message
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_WIKI_IMAGE_GENERATED)
    }

    companion object {
        private const val TAG: String = "AceFragment"
    }
}
