/*
 * Enumerates home page styles that are looked up by name.
 */
package com.velmerel.student.util.data

enum class AskHomePageStyle {
    DEFAULT,
    V1;

    companion object {
        fun fromName(name: String?): AskHomePageStyle {
            // Case is ignored, so "v1" gives V1, while null or unknown names give DEFAULT.
            return entries.find { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
