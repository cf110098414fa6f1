/*
 * Question payload with text, media URLs, answers and step data; sanitizedSlug recomputes a slug
 * from url on every access using the shared compiled pattern.
 */
package com.velmerel.student.api.data

import java.util.regex.Pattern

import org.json.JSONObject

data class AceQuestionResponse(
    val text: String,
    val slug: String,
    val url: String,
    val poster_url: String,
    val animation_url: String,
    val duration: String,
    val transcription: String,
    val step_by_step_json: JSONObject?,
    val textbook_answer: String?,
    val video_url: String,
) {
    // Last non-empty path segment of the url
    val sanitizedSlug: String?
        get() {
            val matcher = URL_SPLIT_PATTERN.matcher(url)
            // Stays null when url holds only slashes or nothing at all.
            var result: String? = null
            while (matcher.find()) {
                result = matcher.group()
            }
            return result
        }

    companion object {
        /**
         * Query and fragment text is not split off, so "q/abc?x=1" yields "abc?x=1".
         */
        private const val URL_SPLIT_MATCH = "([^/]+)"
        val URL_SPLIT_PATTERN: Pattern = Pattern.compile(URL_SPLIT_MATCH)
    }
}
