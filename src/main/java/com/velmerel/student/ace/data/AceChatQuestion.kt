/*
 * Every field but hasError is nullable and defaults to null; hasError is mutable and starts false.
 */
package com.velmerel.student.ace.data

import com.velmerel.student.api.data.AceSearchResultType

data class AceChatQuestion (
    val id: String? = null,
    val type: AceSearchResultType? = null,
    val slug: String? = null,
    val text: String? = null,
    val poster_url: String? = null,
    val duration: String? = null,
    var hasError: Boolean = false
)
