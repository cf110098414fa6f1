/*
 * Distinguishes two kinds of textbook search, ALGOLIA and FULL_SEARCH.
 */
package com.velmerel.student.textbooks.data

enum class SearchType {
    ALGOLIA,
    FULL_SEARCH
}
