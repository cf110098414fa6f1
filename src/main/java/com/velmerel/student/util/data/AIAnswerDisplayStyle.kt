/*
 * Maps a style name case-insensitively to an entry, falling back to DEFAULT for null or unknown
 * names.
 */
package com.velmerel.student.util.data

enum class AIAnswerDisplayStyle {
    DEFAULT, V1, V2;

    companion object {
        fun fromName(name: String?): AIAnswerDisplayStyle {
            return entries
                .firstOrNull { it.name == name?.uppercase() }
                ?: DEFAULT
        }
    }
}
