package com.velmerel.student.ace

import android.util.Log
import com.google.gson.JsonParser
import com.google.gson.internal.LinkedTreeMap
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatQuestion
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.api.data.AceChatConversationMessage
import com.velmerel.student.api.data.AceChatImage
import com.velmerel.student.api.data.AceChatImageMetadataParameters
import com.velmerel.student.api.data.AceChatSearchResult
import com.velmerel.student.api.data.AceQuestionResponse
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.LaTexUtility
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.UUID
import java.util.regex.Matcher
import kotlinx.coroutines.Job
import retrofit2.Response

@AndroidEntryPoint
class AceFragment : Hilt_AceFragment() {

    companion object {
        private const val TAG = "AceFragment"
    }

    private var _binding: FragmentAceBinding? = null

    private var chatFetch: Job? = null

    // Builds the assistant's chat messages for one conversation message: looks up the linked
    // question, parses image, button, guided prompt and related question metadata, and turns
    // embedded link markup into generated links.
    private suspend fun createAssistantMessages(messagePair: AceChatConversationMessage): List<AceChatMessage>  {
        val messages = mutableListOf<AceChatMessage>()
        val exceptionMessages = mutableListOf<AceChatMessage>()
        val assistantResponse = messagePair.assistantMessage

        val responseMetadata = messagePair.metadata

        var subject: String? = null

        try {
            subject = responseMetadata["subject"] as String
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse message subject metadata: ${e.message}")
        }

        var questionType: String? = null
        var questionId: String? = null

        try {
            questionId = responseMetadata["questionId"] as String
            questionType = responseMetadata["questionType"] as String
        } catch (e: Exception) {
            try {
                // Gson reads JSON numbers without a target type as Double, so a numeric id arrives
                // as e.g. 1.234567E7; BigDecimal.toPlainString turns that into "12345670" instead
                // of scientific notation.
                questionId =
                    BigDecimal((responseMetadata["questionId"] as Double).toString()).toPlainString()
                questionType = responseMetadata["questionType"] as String
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse message assistant question metadata: ${e.message}")
            }
        }

        var linkedQuestion: AceChatQuestion? = null

        if (questionId != null && questionType != null && questionType.isNotEmpty()) {
            var getMessageResponse: Response<*>? = null

            try {
                getMessageResponse = aceViewModel.postGetQuestion(questionId, questionType)
            } catch (e: Exception) {
                // A failed lookup is handled like an unsuccessful response below
            }

            // The linked question is resolved when the view is still attached or the fetch job is
            // still running, so a detached fragment whose fetch is active still records the lookup
            // result.
            if ((isAdded && _binding != null) || chatFetch?.isActive == true) {
                if (getMessageResponse?.isSuccessful == true && getMessageResponse.body() != null) {
                    val questionResponse: AceQuestionResponse =
                        getMessageResponse.body() as AceQuestionResponse
                    val fallbackSearchResult = AceChatSearchResult(
                        questionType = questionType,
                        id = questionId,
                        score = 0.0
                    )
                    linkedQuestion =
                        processQuestionResponse(fallbackSearchResult, questionResponse)
                } else {
                    // Any failure, including a thrown lookup that left the response null, yields a
                    // question flagged with an error rather than none.
                    linkedQuestion = AceChatQuestion(hasError = true)
                }

                // A question missing any field the card needs is flagged as an error even after a
                // successful response.
                if (linkedQuestion.text == null || linkedQuestion.slug == null || linkedQuestion.poster_url == null || linkedQuestion.duration == null) {
                    linkedQuestion.hasError = true
                }
            }
        }

        // Every message is built only while the view exists and the fetch job is active; otherwise
        // an empty list is returned even when metadata parsed fine.
        if (isAdded && _binding != null && chatFetch?.isActive == true) {
            var aceImage: AceChatImage? = null

            try {

                aceImage = AceChatImage(url = responseMetadata["image"] as String)

                exceptionMessages.add(AceChatMessage(role = AceChatRoleType.assistant, content = "", sentFromLocalDevice = true, image = aceImage))
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse message image metadata: ${e.message}")

            }

            try {
                val images =
                    responseMetadata["images"] as? ArrayList<LinkedTreeMap<String, Any?>>

                images?.let {
                    for (mappedImage in images) {

                        aceImage = AceChatImage(
                            title = mappedImage[AceChatImageMetadataParameters.title.readKey] as? String,
                            keyword = mappedImage[AceChatImageMetadataParameters.keyword.readKey] as? String,
                            url = mappedImage[AceChatImageMetadataParameters.url.readKey] as? String,
                            gptHelpfulnessScore = (mappedImage[AceChatImageMetadataParameters.gptHelpfulnessScore.readKey] as? Double)?.toInt(),
                            gptReason = mappedImage[AceChatImageMetadataParameters.gptReason.readKey] as? String,
                            gptComment = mappedImage[AceChatImageMetadataParameters.gptComment.readKey] as? String
                        )

                        exceptionMessages.add(
                            AceChatMessage(
                                role = AceChatRoleType.assistant,
                                content = "",
                                sentFromLocalDevice = true,
                                image = aceImage
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse message images metadata: ${e.message}")
            }

            // The response is split into bubbles; the first becomes the main message carrying the
            // full content and linked question, and each remaining piece becomes its own message.
            val assistantMessageBubbleList: ArrayDeque<String> = ArrayDeque(
                AceChatMessage.SPLIT_BUBBLE_REGEX.split(assistantResponse).toList()
            )

            val assistantMessage = AceChatMessage(
                role = AceChatRoleType.assistant,
                content = assistantResponse,
                displayContent = assistantMessageBubbleList.removeFirst().trim(),
                linkedQuestion = linkedQuestion
            )

            assistantMessage.messagesId = messagePair.id

            messages.add(assistantMessage)

            while (assistantMessageBubbleList.isNotEmpty()) {
                val aceContent = assistantMessageBubbleList.removeFirst().trim()

                messages.add(
                    AceChatMessage(
                        role = AceChatRoleType.assistant,
                        content = aceContent,
                        displayContent = aceContent,
                        isGeneratedImage = false,
                        sentFromLocalDevice = true
                    )
                )
            }

            var buttonTexts: List<String> = listOf()

            try {
                // A missing "buttons" key makes the non-null assertion throw, which falls through
                // to an empty list and an error log.
                val buttons = responseMetadata["buttons"] as? ArrayList<Any>
                buttonTexts = buttons!!.map { it.toString() }
            } catch (e: Exception) {
                buttonTexts = listOf()
                Log.e(TAG, "Failed to parse message buttons metadata: ${e.message}")
            }

            val relatedQuestions: MutableList<String> = mutableListOf()

            messages.forEach { content ->
                // Apply Message Metadata

                content.subject = subject
                content.messagesId = messagePair.id

                // Handle support text links
                if (content.displayContent != null && (AceChatMessage.LINK_TYPE_0_MATCH_REGEX.containsMatchIn(
                        content.displayContent!!
                    ) || AceChatMessage.LINK_TYPE_1_MATCH_REGEX.containsMatchIn(content.displayContent!!))
                ) {
                    val linkColorArray = LaTexUtility.colorArrayFromResId(
                        requireContext(),
                        R.color.royal_blue_500
                    )

                    val linkColor = linkColorArray[0]
                    val linkColorGreen = linkColorArray[1]
                    val linkColorBlue = linkColorArray[2]

                    val embeddedLinkColor = "rgb($linkColor, $linkColorGreen, $linkColorBlue)"

                    // Bold Link Matching

                    var extractLinkTypeMatcher: Matcher =
                        AceChatMessage.EXTRACT_LINK_TYPE_0_PATTERN.matcher(content.displayContent)

                    while (extractLinkTypeMatcher.find()) {
                        val originalLinkContent = extractLinkTypeMatcher.group()
                        // Strips the leading \textbf{ and trailing } so only the link text is
                        // stored and shown, e.g. \textbf{Limits} becomes Limits.
                        val sanitizedLinkContent = originalLinkContent.replace(
                            "^(\\\\textbf\\{)".toRegex(), ""
                        ).replace("\\}$".toRegex(), "")
                        val linkFontSizeType = "1.1em"
                        // A fresh random key per match ties the generated link markup to its text
                        // in embeddedLinksMap.
                        val linkKey = UUID.randomUUID()
                        val generatedInsertedLinkHtml = generatedInsertedLink(
                            linkKey,
                            sanitizedLinkContent,
                            linkFontSizeType,
                            embeddedLinkColor
                        )

                        content.embeddedLinksMap[linkKey] = sanitizedLinkContent
                        // Replaces every occurrence of the matched text, so a repeated link is
                        // rewritten by the first match; the matcher keeps scanning the text it was
                        // created on.
                        content.displayContent = content.displayContent?.replace(
                            originalLinkContent,
                            generatedInsertedLinkHtml,
                            false
                        )
                    }

                    // Marked Link Matching

                    extractLinkTypeMatcher =
                        AceChatMessage.EXTRACT_LINK_TYPE_1_PATTERN.matcher(content.displayContent)

                    while (extractLinkTypeMatcher.find()) {
                        val originalLinkContent = extractLinkTypeMatcher.group()
                        val sanitizedLinkContent =
                            originalLinkContent.replace("**", "", false)
                        val linkFontSizeType = "1.1em"
                        val linkKey = UUID.randomUUID()
                        val generatedInsertedLinkHtml = generatedInsertedLink(
                            linkKey,
                            sanitizedLinkContent,
                            linkFontSizeType,
                            embeddedLinkColor
                        )

                        content.embeddedLinksMap[linkKey] = sanitizedLinkContent
                        content.displayContent = content.displayContent?.replace(
                            originalLinkContent,
                            generatedInsertedLinkHtml,
                            false
                        )
                    }

                }

                // Handle Guided Prompts

                if (content.displayContent != null && (content.displayContent!!.contains("[[[") || content.displayContent!!.contains(
                        "]]]"
                    ))
                ) {
                    val extractActionableMatcher: Matcher =
                        AceChatMessage.EXTRACT_GUIDED_PROMPT_PATTERN.matcher(content.displayContent)

                    while (extractActionableMatcher.find()) {
                        val guide = extractActionableMatcher.group()
                        // Triple brackets are narrowed to single ones so the blob parses as a JSON
                        // array, e.g. [[["A","B"]]] becomes ["A","B"].
                        val guideString =
                            guide.replace("[[[", "[", false).replace("]]]", "]", false).trim()

                        try {
                            val elementsArray =
                                JsonParser.parseString(guideString).asJsonArray
                            for (element in elementsArray) {
                                // Elements are compared in their JSON form, with quotes, before
                                // the quotes are stripped for display.
                                if (!AceChatMessage.SKIP_BUTTON_LIST.contains(element.toString())) {
                                    content.guidedPrompts.add(
                                        element.toString().replace("\"", "", false)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // A malformed blob is skipped; its markup is still removed from the
                            // displayed text below.
                            Log.e(TAG, "Failed to parse the guided prompts blob: ${e.message}")
                        }
                    }

                    content.displayContent = content.displayContent?.replace(
                        regex = AceChatMessage.GUIDED_PROMPT_MATCH_REGEX,
                        replacement = ""
                    )
                }

                // Handle Related Topics

                if (content.displayContent != null && (content.displayContent!!.contains("{{{") || content.displayContent!!.contains(
                        "}}}"
                    ))
                ) {
                    val extractActionableMatcher: Matcher =
                        AceChatMessage.EXTRACT_RELATED_QUESTION_PATTERN.matcher(content.displayContent)

                    while (extractActionableMatcher.find()) {
                        val guide = extractActionableMatcher.group()
                        val guideString =
                            guide.replace("{{{", "[", false).replace("}}}", "]", false).trim()

                        try {
                            val elementsArray =
                                JsonParser.parseString(guideString).asJsonArray
                            for (element in elementsArray) {
                                if (!AceChatMessage.SKIP_BUTTON_LIST.contains(element.toString())) {
                                    // Related questions are gathered across all bubbles and are
                                    // attached only to the last message.
                                    relatedQuestions.add(
                                        element.toString().replace("\"", "", false)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(
                                TAG,
                                "Failed to parse the related questions blob: ${e.message}"
                            )
                        }
                    }

                    content.displayContent = content.displayContent?.replace(
                        regex = AceChatMessage.RELATED_QUESTION_MATCH_REGEX,
                        replacement = ""
                    )
                }

                content.displayContent = content.displayContent?.trim()

                // Related questions and metadata buttons are assigned to the last message.

                if (messages.indexOf(content) == messages.size - 1) {
                    if (relatedQuestions.isNotEmpty()) {
                        content.relatedQuestions.addAll(relatedQuestions)
                    }

                    if (buttonTexts.isNotEmpty()) {
                        content.guidedPrompts.addAll(buttonTexts)
                    }
                }

                // Set an empty selected guided prompt unless the prompts offer to show an image and no image messages exist.

                if (content.guidedPrompts.isNotEmpty() && content.selectedGuidedPrompt == null) {
                    // An empty selected prompt is set when image messages exist or no image prompt
                    // is offered, leaving null only when an image is requested but none is
                    // available.
                    if (exceptionMessages.isNotEmpty()
                        || (!content.guidedPrompts.contains("Show Image") && !content.guidedPrompts.contains(
                            "Show Next Image"
                        ))
                    ) {
                        content.selectedGuidedPrompt = ""
                    }
                }
            }

            // No message in this list carries an image, so this removes nothing; image messages
            // are appended afterward.
            messages.removeAll { it.image != null }

            // Append the image messages after the text bubbles

            messages.addAll(exceptionMessages)
        }

        return messages
    }
}
