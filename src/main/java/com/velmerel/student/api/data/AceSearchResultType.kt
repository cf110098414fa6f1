/*
 * Names the two kinds of search result; from matches a raw name exactly, case included, and gives
 * null when nothing matches.
 */
package com.velmerel.student.api.data

enum class AceSearchResultType {

    textbook,
    ask;

    companion object {
        fun from(name: String?) = AceSearchResultType.values().firstOrNull { it.name == name }
    }

}
