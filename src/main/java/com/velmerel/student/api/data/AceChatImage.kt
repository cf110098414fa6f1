/*
 * Holds one image result with its score and comments; imageCaption prefers a non-empty
 * gpt_comment, else the trimmed title, with the keyword appended when it differs ignoring case.
 */
package com.velmerel.student.api.data

data class AceChatImage(
    val title: String? = null,
    val keyword: String? = null,
    val url: String? = null,
    val gpt_helpfulness_score: Int? = null,
    val gpt_reason: String? = null,
    val gpt_comment: String? = null
) {
    val imageCaption: String?
        get() =
            if (gpt_comment.isNullOrEmpty()) {
                // For example, title "Mitosis" with keyword "cell" gives "Mitosis (cell)", while
                // "Cell" with "cell" gives "Cell".
                if (title?.lowercase() != keyword?.lowercase()) title?.trim() + " ($keyword)" else title?.trim()
            } else {
                gpt_comment.trim()
            }
}
