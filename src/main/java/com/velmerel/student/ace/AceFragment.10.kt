package com.velmerel.student.ace

import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatQuestion
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.data.AceChatConversationMessage
import com.velmerel.student.api.data.AceChatConversationResponse
import com.velmerel.student.api.data.AceChatImage
import com.velmerel.student.api.data.AceChatSearchResult
import com.velmerel.student.api.data.AceQuestionResponse
import com.velmerel.student.api.data.AceSearchResultType
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.VersionHelperUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

// This file shows part 10 of 12 of the AceFragment class. It covers loading a recent chat,
// handling its conversation response, replaying its messages, and building user messages.
// Members used here but declared in other parts:
//   private var onChatScrollListener: RecyclerView.OnScrollListener
//   val aceViewModel: AceViewModel
//   val binding: FragmentAceBinding
//   fun beginNewChat()
//   private suspend fun createAssistantMessages(messagePair: AceChatConversationMessage): List<AceChatMessage>
@AndroidEntryPoint
class AceFragment : Hilt_AceFragment() {

    companion object {
        private const val TAG = "AceFragment"

        private const val URL_VELMEREL_QUESTION_PREVIEW = "https://cdn.learnhub.example/previews/%s.jpg"

        private const val URL_ASK_QUESTION_PREVIEW = "https://cdn.learnhub.example/ask_previews/%s.jpg"
    }

    // binding
    private var _binding: FragmentAceBinding? = null

    // job scope
    private lateinit var chatJobScope: CoroutineScope

    // job
    private var chatFetch: Job? = null

    // adapters
    private var aceChatListAdapter: AceChatListAdapter? = null

    // text to speech
    private var textToSpeechSystem: TextToSpeech? = null

    /**
     * A null result type gives no preview URL; textbook and ask types fill the slug into their own
     * preview URL template.
     */
    private fun processQuestionResponse(
        searchResult: AceChatSearchResult,
        responseQuestion: AceQuestionResponse
    ): AceChatQuestion {

        val type = AceSearchResultType.from(searchResult.type)

        val questionPreviewUrl = when (type) {
            AceSearchResultType.textbook -> {
                String.format(URL_VELMEREL_QUESTION_PREVIEW, responseQuestion.slug)
            }

            AceSearchResultType.ask -> {
                String.format(URL_ASK_QUESTION_PREVIEW, responseQuestion.slug)
            }

            null -> null
        }

        return AceChatQuestion(
            searchResult.question_id,
            type,
            responseQuestion.sanitizedSlug,
            responseQuestion.text,
            questionPreviewUrl,
            responseQuestion.duration
        )
    }

    private fun generatedInsertedLink(
        linkKey: UUID,
        sanitizedLinkContent: String,
        linkFontSizeType: String,
        embeddedLinkColor: String
    ): String {
        // The link key is placed inside a JavaScript string, so the anchor calls the page bridge
        // with that key when clicked; the content is appended as given, unescaped.
        return buildString {

            // anchor
            append("<a onClick=\"window.javascript_bridge.aceMessageLinkCallback('$linkKey');\" ")

            // display
            append(
                " style=\"font-weight: ${LaTexUtility.FontWeight.medium.weight}; " +
                        "font-size: $linkFontSizeType; color: $embeddedLinkColor; max-height:20; " +
                        "vertical-align: text-top; white-space: pre-line; margin: 0; padding: 0; " +
                        "padding-bottom: 20px;\" "
            )

            // body
            append(">")
            append(sanitizedLinkContent)
            append("</a>")
        }
    }

    // region recent chat load

    private fun loadRecentChat() = if (
        _binding != null &&
        isAdded &&
        aceViewModel.clickedRecentChat != null
    ) {

        // visibility
        binding.progressOverlay.visibility = View.VISIBLE

        // keyboard
        KeyboardUtil.hideKeyboard(requireActivity())

        // scroll listener
        binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)

        // tts
        textToSpeechSystem?.stop()

        // analytics
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_RCT_CONV_CLICKED)

        // monitor running job
        if (chatFetch != null && !chatFetch!!.isCancelled) {
            // A previous fetch is cancelled before a new one starts, so two recent chats can never
            // be replayed into the same message list.
            chatFetch?.cancel()
            chatFetch = null
        }

        // receive chat fetch
        chatFetch = chatJobScope.launch {

            // conversation response
            var conversationResponse: Response<AceChatConversationResponse>? = null

            // conversation request
            try {
                // Any exception is swallowed, leaving conversationResponse null so the handler
                // takes its failure branch and starts a new chat with an error snackbar.
                conversationResponse = aceViewModel.getConversationById(
                    aceViewModel.clickedRecentChat!!.id
                )
            } catch (exception: Exception) {
                // a failed request leaves the response null
            }

            // The title is read before the field is cleared; it is shown as the conversation title
            // when the server answers 404.
            val messageText = aceViewModel.clickedRecentChat?.text

            // clear field
            aceViewModel.clickedRecentChat = null

            // monitor interface state
            if (
                !isAdded ||
                _binding == null ||
                chatFetch == null ||
                !chatFetch!!.isActive
            ) {
                // The launch body checks chatFetch, so a fetch replaced by a newer click is no
                // longer the active job and stops here before touching the UI.
                return@launch
            }

            // handle return
            handleAceChatConversationResponse(conversationResponse, messageText)
        }
    } else Unit

    private suspend fun handleAceChatConversationResponse(
        response: Response<AceChatConversationResponse>?,
        conversationTitle: String? = null
    ) = if (
        response != null &&
        response.isSuccessful &&
        response.body() != null &&
        response.body()?.messages?.isNotEmpty() == true
    ) {

        // Reached only when the response is successful and has at least one message, so the
        // non-null assertions on id and messages below rely on this check.
        Log.e(
            TAG,
            "Loaded chat: ${response.body()?.title}"
        )

        // ace
        aceViewModel.conversationId = response.body()?.id!!
        aceViewModel.conversationTitle = response.body()?.title
        aceViewModel.chatSubject = response.body()?.subject
        var conversationAceVersion = response.body()?.aceVersion
        if (conversationAceVersion.isNullOrEmpty()) conversationAceVersion = null
        conversationAceVersion?.let {
            // The flag is set only when compare returns -1 against "1.0.0"; a null or empty
            // version leaves the flag unchanged.
            aceViewModel.notifyOfVersionMismatch = -1 == VersionHelperUtil.compare(
                "1.0.0",
                it
            )
        }

        // global options display
        binding.globalOptionsRecyclerview.visibility = View.GONE

        // process messages
        processRecentChatMessages(response.body()?.messages?.toMutableList()!!)

        // handling finished
        aceViewModel.dataFetching = false
        // Both branches end by releasing the fetching flag, the nav bar and the progress overlay,
        // so the screen is never left locked.
        mainViewModel.navBarClickable = true
        binding.progressOverlay.visibility = View.GONE
    } else {

        Log.e(
            TAG,
            "Chat history fetch failed!",
        )

        // handling UI
        if (response != null && response.code() == 404) {
            aceViewModel.enableShare = false
            binding.deletedChatContainer.visibility = View.VISIBLE
            aceViewModel.conversationTitle = conversationTitle
        } else {
            beginNewChat()
            SnackBarUtil.alertSnackbar(
                requireActivity(),
                binding.root,
                R.string.error_try_again_later
            )
        }

        // handling finished
        aceViewModel.dataFetching = false
        mainViewModel.navBarClickable = true
        binding.progressOverlay.visibility = View.GONE
    }

    /**
     * The list is cleared first, and each user message is added before its assistant replies,
     * preserving conversation order.
     */
    private suspend fun processRecentChatMessages(conversationMessages: List<AceChatConversationMessage>) {

        // clear messages
        aceViewModel.chatMessages.clear()

        // process messages
        for (messagePair in conversationMessages) {

            // create message
            val userChatMessage = createUserMessage(messagePair)

            // evaluate fragment state
            if (
                !isAdded ||
                _binding == null ||
                chatFetch == null ||
                !chatFetch!!.isActive
            ) {
                // The job and fragment state are checked after every suspend point, so a cancelled
                // or detached load stops adding half a conversation to the shared list.
                return
            }

            // add message
            aceViewModel.chatMessages.add(userChatMessage)

            // create messages
            val assistantMessages = createAssistantMessages(messagePair)

            // check if final message
            if (conversationMessages.indexOf(messagePair) == conversationMessages.size - 1) {

                // remove option sets for final message to prevent selection lock
                for (guided in assistantMessages) {
                    // Only the last exchange loses its selected guided prompt; earlier exchanges
                    // keep theirs as history. indexOf compares by equality, so a duplicate earlier
                    // entry equal to the last one would also match.
                    guided.selectedGuidedPrompt = null
                }
            }

            // evaluate fragment state
            if (
                !isAdded ||
                _binding == null ||
                chatFetch == null ||
                !chatFetch!!.isActive
            ) {
                return
            }

            // add messages
            aceViewModel.chatMessages.addAll(assistantMessages)
        }

        // update display
        aceChatListAdapter?.notifyDataSetChanged()

        // delayed scroll to bottom
        binding.messagesRecyclerview.postDelayed(
            {

                // The callback runs 500 ms later, when the view may already be destroyed, so
                // binding and attachment are checked again.
                if (_binding != null && isAdded) {

                    // remove scroll listener
                    binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)

                    // scroll to bottom
                    binding.messagesRecyclerview.smoothScrollToPosition(
                        aceViewModel.chatMessages.filter { !it.hideFromUser }.size - 1
                    )
                }

            },
            500L
        )
    }

    /**
     * A message whose source is "button" is marked as a guided message.
     */
    private fun createUserMessage(messagePair: AceChatConversationMessage): AceChatMessage {

        // value extraction
        val messageMetadata = messagePair.metadata
        val guidedMessage = messagePair.source == "button"
        // A missing imageOcr entry, or one that is not a String, throws on the cast and yields no
        // image instead of failing the whole message.
        val messageImage: AceChatImage? = try {
            AceChatImage(
                pre_signed_url = messageMetadata["imageOcr"] as String
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse message image metadata: ${e.message}")
            null
        }

        // message creation
        return AceChatMessage(
            role = AceChatRoleType.user,
            chatMessageText = messagePair.userMessage,
            aceChatImage = messageImage,
            guidedMessage = guidedMessage
        ).apply {
            messagesId = messagePair.id
        }
    }

    // endregion recent chat load
}
