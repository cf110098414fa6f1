/*
 * Builds one id-and-title model from the subject objects of the ask mutation and three ask
 * queries, so callers need no source-specific type.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery

data class Subject(
    val id: String?,
    val title: String?,
) {
    /**
     * A null subject gives Subject(null, null) rather than an error, here and in the three
     * constructors below.
     */
    constructor(subject: AskQuestionMutation.Subject?) : this(
        subject?.id,
        subject?.title
    )

    constructor(subject: GlobalPaginatedAskQuestionsQuery.Subject?) : this(
        subject?.id,
        subject?.title
    )

    constructor(subject: GlobalRequestedPaginatedQuestionsQuery.Subject?) : this(
        subject?.id,
        subject?.title
    )

    constructor(subject: AskQuestionDetailBySlugQuery.Subject?) : this(
        subject?.id,
        subject?.title
    )
}
