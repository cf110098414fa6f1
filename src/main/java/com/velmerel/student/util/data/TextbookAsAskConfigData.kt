/*
 * Groups the nullable textbook ask settings; each defaults to false, null or an empty list when
 * not passed, and the last four can be reassigned.
 */
package com.velmerel.student.util.data

data class TextbookAsAskConfigData(
    val ask_home_page_access: Boolean? = false,
    val textbook_question_pdp_style: String? = null,
    var allow_ask_quick: Boolean? = false,
    var use_expert_request: Boolean? = false,
    var collapsible_question_problem: Boolean? = false,
    var status_styles: List<TextbookStatusStyle>? = emptyList()
)
