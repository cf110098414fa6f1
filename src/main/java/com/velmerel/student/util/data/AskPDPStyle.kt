/*
 * Enumerates three PDP styles that are looked up by name.
 */
package com.velmerel.student.util.data

enum class AskPDPStyle {
    DEFAULT,
    V1,
    V2;

    companion object {
        fun fromName(name: String?): AskPDPStyle {
            // "v2" is uppercased and matches V2, and null or unmatched names fall back to DEFAULT.
            return entries.find { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
