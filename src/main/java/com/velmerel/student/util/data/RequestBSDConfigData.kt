package com.velmerel.student.util.data

/**
 * Both styles are raw names, to be mapped by RequestBSDStyle.fromName.
 */
data class RequestBSDConfigData(
    val textbook_question_style: String? = null,
    val ask_question_style: String? = null
)
