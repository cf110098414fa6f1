/*
 * Holds an estimated time as a nullable value and unit string pair, built from the Eta types of
 * several generated GraphQL operations. Each secondary constructor copies value and unit
 * unchanged. This lets code that reads questions from different queries and from the ask mutation
 * handle a single type.
 */
package com.velmerel.student.general.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery

data class Eta(
    val value: String?,
    val unit: String?) {
    constructor(eta: AskQuestionMutation.Eta) :
            this(value = eta.value,
                unit = eta.unit)

    constructor(eta: GlobalPaginatedAskQuestionsQuery.Eta) :
            this(value = eta.value,
                unit = eta.unit)

    constructor(eta: GlobalRequestedPaginatedQuestionsQuery.Eta) :
            this(value = eta.value,
                unit = eta.unit)

    /**
     * Eta1 is a second Eta type inside the same generated query model, converted the same way.
     */
    constructor(eta: GlobalRequestedPaginatedQuestionsQuery.Eta1) :
            this(value = eta.value,
                unit = eta.unit)

    constructor(eta: AskQuestionDetailBySlugQuery.Eta) :
            this(value = eta.value,
                unit = eta.unit)

    constructor(eta: QuestionBySlugQuery.Eta) :
            this(value = eta.value,
                unit = eta.unit)
}
