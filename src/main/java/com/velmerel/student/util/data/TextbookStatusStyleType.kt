/*
 * Looks up a status style type ignoring case, so "v1" gives V1; null or unmatched names give
 * DEFAULT.
 */
package com.velmerel.student.util.data

enum class TextbookStatusStyleType {
    DEFAULT,
    V1;

    companion object {
        fun fromName(name: String?): TextbookStatusStyleType {
            return entries.firstOrNull { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
