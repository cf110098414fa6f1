/*
 * Resolves a question page style from its name, ignoring case; null or unknown names give DEFAULT.
 */
package com.velmerel.student.util.data

enum class TextbookPDPStyle {
    DEFAULT,
    V1;

    companion object {
        fun fromName(name: String?): TextbookPDPStyle {
            return entries.firstOrNull { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
