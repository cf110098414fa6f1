package com.velmerel.student.ace.data

import com.velmerel.student.api.data.AceChatImage
import com.velmerel.student.api.data.AceUploadFilePartOneResponse
import java.util.UUID
import java.util.regex.Pattern

data class AceChatMessage(
    val role: AceChatRoleType?,
    val content: String,
    var displayContent: String? = null,
    var searchResult: AceChatQuestion? = null,
    var currentImage: AceChatImage? = null,
    val showAce: Boolean = true,
    val hideFromServer: Boolean = false,
    val hideFromUser: Boolean = false,
    val thinkingPlaceholder: Boolean = false,
    var aiImageGenerationPlaceholder: Boolean = false,
    val errorMessage: Boolean = false,
    val versionErrorMessage: Boolean = false,
    val imageMessage: Boolean = false
) {
    /**
     * Null until a value is assigned after construction; this is not part of the data class
     * equality.
     */
    var messagesId: Int? = null
    var taskId: String? = null

    // Used to contain and relate embedded links to their respective position in displayContent
    val embeddedLinksMap: MutableMap<UUID, String> = mutableMapOf()

    // List of guided prompts extracted from the LLM response
    val guidedPrompts: MutableList<String> = mutableListOf()

    // List of related questions extracted from the LLM response
    val relatedQuestions: MutableList<String> = mutableListOf()

    val images: ArrayList<AceChatImage> = ArrayList()

    var uploadedImage: AceUploadFilePartOneResponse? = null

    // The guided prompt that was selected by the user to be sent to the LLM as a regular question.
    var selectedGuidedPrompt: String? = null

    // The related question that was selected by the user to be sent to the LLM as a regular question.
    var selectedRelatedQuestion: String? = null

    var subject: String? = null

    companion object {
        /**
         * Non-greedy matches stop at the first closing brace, so "\textbf{a}b}" matches only
         * "\textbf{a}".
         */
        private const val LINK_TYPE_0_MATCH = "\\\\(textbf\\{).+?\\}"
        private const val LINK_TYPE_1_MATCH = "\\*\\*(.*?)\\*\\*"
        private const val GUIDED_PROMPT_MATCH = "\\[\\[\\[.+?\\]\\]\\]"
        private const val RELATED_QUESTION_MATCH = "\\{\\{\\{.+?\\}\\}\\}"
        val EXTRACT_LINK_TYPE_0_PATTERN: Pattern = Pattern.compile(LINK_TYPE_0_MATCH)
        val LINK_TYPE_0_MATCH_REGEX = Regex(LINK_TYPE_0_MATCH)
        val EXTRACT_LINK_TYPE_1_PATTERN: Pattern = Pattern.compile(LINK_TYPE_1_MATCH)
        val LINK_TYPE_1_MATCH_REGEX = Regex(LINK_TYPE_1_MATCH)
        val EXTRACT_GUIDED_PROMPT_PATTERN: Pattern = Pattern.compile(GUIDED_PROMPT_MATCH)
        val GUIDED_PROMPT_MATCH_REGEX = Regex(GUIDED_PROMPT_MATCH)
        val EXTRACT_RELATED_QUESTION_PATTERN: Pattern = Pattern.compile(RELATED_QUESTION_MATCH)
        val RELATED_QUESTION_MATCH_REGEX = Regex(RELATED_QUESTION_MATCH)

        /**
         * The entry keeps its double quotes, so it only equals text that still carries them.
         */
        val SKIP_BUTTON_LIST = listOf("\"QUESTION_SOLVED\"")

        /**
         * The capture group keeps the divider in the match, for example "a++followup_question++b"
         * splits into "a" and "b".
         */
        val SPLIT_BUBBLE_REGEX = Regex("(\\+\\+followup_question\\+\\+)")
    }

    fun ttsSanitizedContent(): String {
        var sanitizedContent = this.content

        // Removing all emojis
        sanitizedContent = sanitizedContent.replace("\\p{So}".toRegex(), "")

        // Removing bold markers
        sanitizedContent = sanitizedContent.replace("**", "")
        // Removing related question formatting while its braces are intact
        sanitizedContent = sanitizedContent.replace(RELATED_QUESTION_MATCH_REGEX, "")
        // Strips every closing brace, not just the ones ending \textbf
        sanitizedContent = sanitizedContent.replace("\\\\textbf\\{|\\}".toRegex(), "")

        // Removing followup question divider
        sanitizedContent = sanitizedContent.replace(SPLIT_BUBBLE_REGEX, "")

        // Remove the LaTeX and equation formatting characters
        sanitizedContent = sanitizedContent.replace("\\$\\\\|\\$".toRegex(), "").replace("\\", "")

        // Removing guided prompt formatting
        sanitizedContent = sanitizedContent.replace(GUIDED_PROMPT_MATCH_REGEX, "")

        return sanitizedContent
    }
}
