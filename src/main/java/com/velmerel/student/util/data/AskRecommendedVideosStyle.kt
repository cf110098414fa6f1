/*
 * Enumerates recommended-videos styles, parsed from a name regardless of case.
 */
package com.velmerel.student.util.data

enum class AskRecommendedVideosStyle {
    DEFAULT,
    V1,
    V2;

    companion object {
        fun fromName(name: String?): AskRecommendedVideosStyle {
            // Null, or an unlisted name such as "v3", yields DEFAULT rather than throwing.
            return entries.find { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
