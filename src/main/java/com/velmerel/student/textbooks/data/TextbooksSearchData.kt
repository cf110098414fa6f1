/*
 * Holds an optional textbook plus a mutable requestCTA flag that defaults to false.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.general.data.BookMinified

data class TextbooksSearchData(
    val textbook: BookMinified? = null,

    var requestCTA: Boolean = false
)
