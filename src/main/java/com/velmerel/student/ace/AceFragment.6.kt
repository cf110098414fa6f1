package com.velmerel.student.ace

import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatMessage.Companion.EXTRACT_GUIDED_PROMPT_PATTERN
import com.velmerel.student.ace.data.AceChatMessage.Companion.EXTRACT_LINK_TYPE_0_PATTERN
import com.velmerel.student.ace.data.AceChatMessage.Companion.EXTRACT_LINK_TYPE_1_PATTERN
import com.velmerel.student.ace.data.AceChatMessage.Companion.EXTRACT_RELATED_QUESTION_PATTERN
import com.velmerel.student.ace.data.AceChatMessage.Companion.GUIDED_PROMPT_MATCH_REGEX
import com.velmerel.student.ace.data.AceChatMessage.Companion.LINK_TYPE_0_MATCH_REGEX
import com.velmerel.student.ace.data.AceChatMessage.Companion.LINK_TYPE_1_MATCH_REGEX
import com.velmerel.student.ace.data.AceChatMessage.Companion.RELATED_QUESTION_MATCH_REGEX
import com.velmerel.student.ace.data.AceChatMessage.Companion.SKIP_BUTTON_LIST
import com.velmerel.student.ace.data.AceChatMessage.Companion.SPLIT_BUBBLE_REGEX
import com.velmerel.student.ace.data.AceChatQuestion
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.data.AceChatMessageSourceType
import com.velmerel.student.api.data.AceChatResponse
import com.velmerel.student.api.data.AceChatSearchResult
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.LaTexUtility
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class AceFragment : AceBaseFragment() {
    private var _binding: FragmentAceBinding? = null

    private val binding get() = _binding!!

    private val aceViewModel by activityViewModels<AceViewModel>()

    private var aceGlobalPromptListAdapter: AceGlobalPromptListAdapter? = null
    private var aceChatListAdapter: AceChatListAdapter? = null

    private lateinit var onChatScrollListener: RecyclerView.OnScrollListener
    private var chatFetch: Job? = null

    private suspend fun handleChatResponse(
        userAceChatMessage: AceChatMessage,
        messageSource: AceChatMessageSourceType?,
        assistantMessage: String,
        searchResult: AceChatSearchResult?,
        fullResponse: List<AceChatResponse>,
        responseTime: Double
    ) {
        // The fragment may be detached or the fetch cancelled while the reply was streaming;
        // touching binding then would throw, and a cancelled job's reply must not be shown.
        if (!isAdded || _binding == null || chatFetch?.isActive != true) return

        var aceChatQuestion: AceChatQuestion? = null
        if (searchResult != null) {
            // A failed or throwing lookup is turned into null so the reply still renders, with the
            // question flagged as an error instead of aborting the message.
            val questionContentResponse = try { aceViewModel.postGetQuestion(searchResult.question_id, searchResult.type) } catch (e: Exception) { null }

            // Check again
            if (!isAdded || _binding == null || chatFetch?.isActive != true) return
            aceChatQuestion = if (questionContentResponse?.isSuccessful == true && questionContentResponse.body() != null) {
                processQuestionResponse(searchResult, questionContentResponse.body()!!)
            } else {
                AceChatQuestion(hasError = true)
            }

            // A card needs all four fields to render, so any missing one marks it as an error even
            // on a successful response.
            if (aceChatQuestion.text == null || aceChatQuestion.slug == null || aceChatQuestion.poster_url == null || aceChatQuestion.duration == null) {
                aceChatQuestion.hasError = true
            }
        }


        // A blank user message or an empty reply stream both end in the error bubble; a blank
        // assistant text is accepted only when a search result carries the content.
        if (userAceChatMessage.content.isBlank()) {
            triggerErrorMessage()
        } else if (
            (assistantMessage.isBlank() && searchResult == null) ||
            fullResponse.isEmpty()
        ) {
            triggerErrorMessage()
        } else {
            aceViewModel.globalPrompts.clear()
            val globalGuidedPrompts: List<String>? = fullResponse.lastOrNull()?.global_guided_prompts
            if (globalGuidedPrompts != null) {
                for (globalGuidedPrompt in globalGuidedPrompts) {
                    aceViewModel.globalPrompts.add(globalGuidedPrompt)
                }
            }
            aceGlobalPromptListAdapter?.notifyDataSetChanged()

            if (aceViewModel.globalPrompts.isEmpty()) {
                binding.globalOptionsRecyclerview.visibility = View.GONE
            } else {
                binding.globalOptionsRecyclerview.visibility = View.VISIBLE
            }

            val chatSubjectResponse: String? = fullResponse.lastOrNull()?.subject
            // "no" is treated like an empty subject, so the conversation is left untagged.
            if (chatSubjectResponse.isNullOrBlank() || chatSubjectResponse == "no") {
                aceViewModel.chatSubject = null
            } else {
                aceViewModel.chatSubject = chatSubjectResponse
                Log.d("AceFragment", "Tagging conversation with subject ${aceViewModel.chatSubject}")
            }

            val aceChatMessages = ArrayList<AceChatMessage>()
            // The first split segment stays on the main bubble with the full text as content and
            // is the only one that carries the question card; later segments become extra bubbles
            // marked showButtonsOnly. split always returns at least one element, so removeFirst
            // cannot fail.
            val generatedTextSplitMatches = SPLIT_BUBBLE_REGEX.split(assistantMessage)
            val splitBubbleRegexQueue = ArrayDeque(generatedTextSplitMatches)

            val userChatMessage = AceChatMessage(
                role = AceChatRoleType.assistant,
                content = assistantMessage,
                rawConent = splitBubbleRegexQueue.removeFirst().trim(),
                aceChatQuestion = aceChatQuestion
            )
            aceChatMessages.add(userChatMessage)

            while (splitBubbleRegexQueue.isNotEmpty()) {
                val chunk = splitBubbleRegexQueue.removeFirst().trim()
                aceChatMessages.add(AceChatMessage(
                    role = AceChatRoleType.assistant,
                    content = chunk,
                    rawConent = chunk,
                    showButtonsOnly = true
                ))
            }

            val guidedPromptList = fullResponse.lastOrNull()?.guided_prompts?.toMutableList() ?: mutableListOf()
            val relatedQuestionList = ArrayList<String>()

            // These subjects offer an extra "Show Image" prompt, added to the response prompts
            // that are later attached to the last bubble and sent as "buttons" metadata.
            when (aceViewModel.chatSubject) {
                "chemistry" -> guidedPromptList.add("Show Image")
                "physics" -> guidedPromptList.add("Show Image")
                "calculus" -> guidedPromptList.add("Show Image")
                "biology" -> guidedPromptList.add("Show Image")
                else -> {
                    // do nothing
                }
            }

            for (aceChatMessage in aceChatMessages) {

                aceChatMessage.subject = aceViewModel.chatSubject

                if (
                    aceChatMessage.displayContent?.contains(LINK_TYPE_0_MATCH_REGEX) == true ||
                    aceChatMessage.displayContent?.contains(LINK_TYPE_1_MATCH_REGEX) == true
                ) {
                    // The colour is formatted as rgb(r, g, b) so the inserted link markup can
                    // style the link text inline.
                    val embeddedLinkColorListArray = LaTexUtility.colorArrayFromResId(requireContext(), R.color.royal_blue_500)
                    val embeddedLinkColorListRed = embeddedLinkColorListArray[0]
                    val embeddedLinkColorListGreen = embeddedLinkColorListArray[1]
                    val embeddedLinkColorListBlue = embeddedLinkColorListArray[2]
                    val linkedFontColor = "rgb($embeddedLinkColorListRed, $embeddedLinkColorListGreen, $embeddedLinkColorListBlue)"

                    val extractLinkMatcherType0 = EXTRACT_LINK_TYPE_0_PATTERN.matcher(aceChatMessage.displayContent!!)

                    while (extractLinkMatcherType0.find()) {
                        val sourceLinkReplacement = extractLinkMatcherType0.group()
                        // Strips the \textbf{ wrapper and closing brace so only the link text is
                        // shown and stored.
                        var displayLinkReplacement = sourceLinkReplacement.replace("^(\\\\textbf\\{)".toRegex(), "")
                        displayLinkReplacement = displayLinkReplacement.replace("\\}$".toRegex(), "")

                        // Each link gets a random key; the map lets a tap on the rendered link
                        // resolve back to its text. Replacing by the matched string also replaces
                        // any later identical occurrences in one step.
                        val linkKey = UUID.randomUUID()
                        val linkedReplacement = generatedInsertedLink(linkKey, displayLinkReplacement, "1.1em", linkedFontColor)
                        aceChatMessage.embeddedLinksMap[linkKey] = displayLinkReplacement
                        aceChatMessage.displayContent = aceChatMessage.displayContent?.replace(sourceLinkReplacement, linkedReplacement)
                    }

                    val extractLinkMatcherType1 = EXTRACT_LINK_TYPE_1_PATTERN.matcher(aceChatMessage.displayContent!!)

                    while (extractLinkMatcherType1.find()) {
                        val sourceLinkReplacement = extractLinkMatcherType1.group()
                        val displayLinkReplacement = sourceLinkReplacement.replace("**", "")

                        val linkKey = UUID.randomUUID()
                        val linkedReplacement = generatedInsertedLink(linkKey, displayLinkReplacement, "1.1em", linkedFontColor)
                        aceChatMessage.embeddedLinksMap[linkKey] = displayLinkReplacement
                        aceChatMessage.displayContent = aceChatMessage.displayContent?.replace(sourceLinkReplacement, linkedReplacement)
                    }
                }

                if (aceChatMessage.displayContent?.contains("[[[") == true || aceChatMessage.displayContent?.contains("]]]") == true) {
                    val extractedGuidedPromptMatch = EXTRACT_GUIDED_PROMPT_PATTERN.matcher(aceChatMessage.displayContent!!)

                    while (extractedGuidedPromptMatch.find()) {
                        val extractedGuidedPromptRawValue = extractedGuidedPromptMatch.group()
                        // Triple brackets delimit a prompt blob; reducing them to single brackets
                        // turns it into a JSON array. A blob that fails to parse is logged and
                        // skipped, but its markers are still removed below.
                        val extractedGuidedPrompt = extractedGuidedPromptRawValue.replace("[[[", "[").replace("]]]", "]").trim()

                        try {
                            val extractedGuidedPromptObjects = JsonParser.parseString(extractedGuidedPrompt).asJsonArray
                            for (extractedGuidedPromptElement in extractedGuidedPromptObjects) {
                                // Elements are compared in their JSON form, quotes included, and
                                // the quotes are stripped only when stored.
                                if (!SKIP_BUTTON_LIST.contains(extractedGuidedPromptElement.toString())) {
                                    aceChatMessage.guidedPrompts.add(extractedGuidedPromptElement.toString().replace("\"", ""))
                                }
                            }
                        } catch (err: java.lang.Exception) {
                            Log.e("AceFragment", "Failed to parse the guided prompts blob: ${err.message}")
                        }
                    }

                    aceChatMessage.displayContent = aceChatMessage.displayContent?.replace(GUIDED_PROMPT_MATCH_REGEX, "")
                }

                if (aceChatMessage.displayContent?.contains("{{{") == true || aceChatMessage.displayContent?.contains("}}}") == true) {
                    val extractedRelatedQuestionMatch = EXTRACT_RELATED_QUESTION_PATTERN.matcher(aceChatMessage.displayContent!!)

                    while (extractedRelatedQuestionMatch.find()) {
                        val extractedRelatedQuestionRawValue = extractedRelatedQuestionMatch.group()
                        // Triple braces are swapped for brackets so the related-question blob
                        // parses as a JSON array; questions from every bubble are collected and
                        // attached only to the last one.
                        val extractedRelatedQuestion = extractedRelatedQuestionRawValue.replace("{{{", "[").replace("}}}", "]").trim()

                        try {
                            val extractedRelatedQuestionObjects = JsonParser.parseString(extractedRelatedQuestion).asJsonArray
                            for (extractedRelatedQuestionElement in extractedRelatedQuestionObjects) {
                                if (!SKIP_BUTTON_LIST.contains(extractedRelatedQuestionElement.toString())) {
                                    relatedQuestionList.add(extractedRelatedQuestionElement.toString().replace("\"", ""))
                                }
                            }
                        } catch (err: java.lang.Exception) {
                            Log.e("AceFragment", "Failed to parse the related questions blob: ${err.message}")
                        }
                    }

                    aceChatMessage.displayContent = aceChatMessage.displayContent?.replace(RELATED_QUESTION_MATCH_REGEX, "")
                }

                aceChatMessage.displayContent = aceChatMessage.displayContent?.trim()

                // indexOf compares by equality, so this is only a reliable last-bubble check if no
                // two messages are equal.
                if (aceChatMessages.indexOf(aceChatMessage) == aceChatMessages.size - 1) {
                    if (relatedQuestionList.isNotEmpty()) {
                        aceChatMessage.relatedQuestions.addAll(relatedQuestionList)
                    }

                    if (guidedPromptList.isNotEmpty()) {
                        aceChatMessage.guidedPrompts.addAll(guidedPromptList)
                    }
                }
            }

            // Hidden bubbles are filtered out only after the last-bubble step, so prompts and
            // related questions can end up on a bubble that is then dropped.
            aceChatMessages.removeAll { it.hideFromUser }

            val metaData = JSONObject()
            if (userAceChatMessage.uploadedImage != null) {
                metaData.put("image_ocr", userAceChatMessage.uploadedImage?.imageUrl)
            }

            if (!aceViewModel.chatSubject.isNullOrBlank()) {
                metaData.put("subject", aceViewModel.chatSubject)
            }

            if (aceChatQuestion != null) {
                metaData.put("question_id", aceChatQuestion.id)
                metaData.put("question_type", aceChatQuestion.type?.name)
            }

            if (guidedPromptList.isNotEmpty()) {
                val guidedPromptArray = JSONArray()
                for (buttonLabel in guidedPromptList) {
                    guidedPromptArray.put(buttonLabel)
                }
                metaData.put("buttons", guidedPromptArray)
            }

            val aceModelSource = fullResponse.lastOrNull()?.model
            val conversationUUID: String? = aceViewModel.conversationUUID
            // An existing conversation keeps its current title; a new one uses the chat title,
            // falling back to the assistant's full reply text when that is blank.
            val conversationTitle: String? = if (conversationUUID != null) {
                aceViewModel.currentConversationTitle.value
            } else {
                aceViewModel.chatTitle
            }

            val newConversationTitle =
                if (conversationTitle.isNullOrBlank()) {
                    userChatMessage.content
                } else {
                    conversationTitle
                }
            aceViewModel.conversationTitle = newConversationTitle

            val aceChatMessagesResult = try {
                val postMessagesResult = aceViewModel.postMessages(newConversationTitle, userAceChatMessage.content, userChatMessage.content, responseTime, aceModelSource, metaData, messageSource, conversationUUID = conversationUUID)
                // The UUID is cleared only when the post returns without throwing, so a failed
                // post keeps it for the next attempt to reuse.
                aceViewModel.conversationUUID = null
                postMessagesResult
            } catch (e: Exception) { null }

            // The post call suspends, so the same guard is repeated before any view or list is
            // touched again.
            if (!isAdded || _binding == null || chatFetch?.isActive != true) return

            // A failed post is only logged; the bubbles are still shown, without message ids.
            if (aceChatMessagesResult?.isSuccessful != true || aceChatMessagesResult.body()?.conversation_id == null) {
                Log.e("AceFragment", "Error with the response")
            } else {
                aceViewModel.conversationId = aceChatMessagesResult.body()?.conversation_id!!
                userAceChatMessage.messagesId = aceChatMessagesResult.body()?.message_id
                for (aceChatMessage in aceChatMessages) {
                    aceChatMessage.messagesId = aceChatMessagesResult.body()?.message_id
                }
                userChatMessage.messagesId = aceChatMessagesResult.body()?.message_id
            }

            // Drops the last entry before appending the reply, so the list is expected to end with
            // a placeholder (such as a pending bubble) that the reply replaces. The visible count
            // is taken after the removal, so it is the first adapter position of the new bubbles.
            aceViewModel.chatMessages.removeLastOrNull()
            val chatMessagesSize = aceViewModel.chatMessages.filter { !it.hideFromUser }.size
            aceViewModel.chatMessages.addAll(aceChatMessages)

            // The range starts at the old visible count and spans the new bubbles, which only line
            // up with adapter positions if the adapter lists visible messages alone.
            aceChatListAdapter?.notifyItemRangeChanged(chatMessagesSize, aceChatMessages.size)

            // The delay gives the list time to lay out the new items before scrolling. The
            // listener is removed first so it is never registered twice, and the binding is
            // checked again because the fragment may be gone by then.
            binding.messagesRecyclerview.postDelayed({
                if (isAdded && _binding != null) {
                    binding.messagesRecyclerview.removeOnScrollListener(onChatScrollListener)
                    binding.messagesRecyclerview.addOnScrollListener(onChatScrollListener)
                    binding.messagesRecyclerview.smoothScrollToPosition(chatMessagesSize)
                }
            }, 500)

            // Fetching is marked finished only on the success path; the error branches leave this
            // flag untouched.
            aceViewModel.dataFetching = false
        }
    }

    companion object
}
