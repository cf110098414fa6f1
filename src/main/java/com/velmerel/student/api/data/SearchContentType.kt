/*
 * Gives the three content types that a search request can name.
 */
package com.velmerel.student.api.data

enum class SearchContentType { all, textbooks, solutions }
