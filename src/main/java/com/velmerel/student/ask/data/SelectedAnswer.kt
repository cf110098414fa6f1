/*
 * Collects the selected-answer fields from four distinct generated types of the question-detail
 * query into one model of text, steps and type.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery

data class SelectedAnswer(
    val text: String? = null,
    val steps : List<String?>?,
    val type: String?,
) {
    /**
     * Every constructor accepts null and then yields an answer whose three fields are all null,
     * unlike Recommendation, which throws; steps passes the source list through with its nullable
     * entries as given.
     */
    constructor(selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer?) : this(
        selectedAnswer?.text,
        selectedAnswer?.steps,
        selectedAnswer?.type,
    )

    constructor(selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer1?) : this(
        selectedAnswer?.text,
        selectedAnswer?.steps,
        selectedAnswer?.type,
    )

    constructor(selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer2?) : this(
        selectedAnswer?.text,
        selectedAnswer?.steps,
        selectedAnswer?.type,
    )

    constructor(selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer3?) : this(
        selectedAnswer?.text,
        selectedAnswer?.steps,
        selectedAnswer?.type,
    )
}
