/*
 * Unifies the recommendation objects of four generated query and mutation result types into one
 * model with an id and optional QA and practical answers. Each secondary constructor copies the
 * same fields, wrapping nested answers in QaAnswer or PracticalAnswer.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery

data class Recommendation(
    val id: String,
    val qaAnswer: QaAnswer?,
    val practicalAnswer: PracticalAnswer?,
) {
    /**
     * A null argument or a null id throws NullPointerException through !!, as in every constructor
     * here, while absent answers simply stay null.
     */
    constructor(recommendation: AskQuestionMutation.Recommendation?) : this(
        recommendation!!.id!!,
        recommendation.qaAnswer?.let { QaAnswer(it) },
        recommendation.practicalAnswer?.let { PracticalAnswer(it) }
    )

    constructor(recommendation: GlobalPaginatedAskQuestionsQuery.Recommendation?) : this(
        recommendation!!.id!!,
        recommendation.qaAnswer?.let { QaAnswer(it) },
        recommendation.practicalAnswer?.let { PracticalAnswer(it) }
    )

    constructor(recommendation: GlobalRequestedPaginatedQuestionsQuery.Recommendation?) : this(
        recommendation!!.id!!,
        recommendation.qaAnswer?.let { QaAnswer(it) },
        recommendation.practicalAnswer?.let { PracticalAnswer(it) }
    )

    constructor(recommendation: AskQuestionDetailBySlugQuery.Recommendation?) : this(
        recommendation!!.id!!,
        recommendation.qaAnswer?.let { QaAnswer(it) },
        recommendation.practicalAnswer?.let { PracticalAnswer(it) }
    )
}
