/*
 * Holds eight optional strings, all null by default, one for each pairing of search, ask or
 * snapsolve with an answer kind.
 */
package com.velmerel.student.util.data

/**
 * Values stay raw strings here, and nothing in this class parses or checks them.
 */
data class PDPAnswerPaywallVisibilityConfigData(
    val search_textbook_answer: String? = null,
    val search_ask_ai_answer: String? = null,
    val search_ask_textbook_answer: String? = null,
    val ask_ai_answer: String? = null,
    val ask_textbook_answer: String? = null,
    val snapsolve_textbook_answer: String? = null,
    val snapsolve_ask_ai_answer: String? = null,
    val snapsolve_ask_textbook_answer: String? = null
)
