/*
 * Gathers a selected answer's text, steps and type into one class, whichever of the four queries
 * the data came from, so readers need not depend on each query's own generated type.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery

/**
 * Every field is nullable and is passed through unchanged, with no defaults filled in.
 */
data class AISelectedAnswer(val text: String?, val steps: List<String?>?, val type: String?) {
    constructor(answer: GlobalRequestedPaginatedQuestionsQuery.SelectedAnswer) : this(answer.text, answer.steps, answer.type)
    constructor(answer: QuestionBySlugQuery.SelectedAnswer) : this(answer.text, answer.steps, answer.type)
    constructor(answer: PaginatedQuestionsQuery.SelectedAnswer) : this(answer.text, answer.steps, answer.type)
    constructor(answer: PaginatedChapterEndQuestionsQuery.SelectedAnswer) : this(answer.text, answer.steps, answer.type)
}
