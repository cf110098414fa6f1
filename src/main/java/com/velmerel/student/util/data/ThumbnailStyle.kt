/*
 * Resolves a thumbnail style from its name, ignoring case; DEFAULT is returned when no constant
 * matches.
 */
package com.velmerel.student.util.data

enum class ThumbnailStyle {
    DEFAULT,
    V1;

    companion object {
        fun fromName(name: String?): ThumbnailStyle {
            return entries.firstOrNull { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
