/*
 * Maps the accepted-answer objects of four query and mutation result types into one AcceptedAnswer
 * model. Code that asks a question, lists questions or opens a question's detail can then share
 * it, with each nested answer wrapped in QaAnswer or PracticalAnswer.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery

data class AcceptedAnswer(
    val id: String,
    val qaAnswer: QaAnswer?,
    val practicalAnswer: PracticalAnswer?
) {

    /**
     * The parameter may be null, but id uses !!, so a null argument or a null id throws
     * NullPointerException. After that line the smart cast lets the other fields read
     * acceptedAnswer directly, and a missing nested answer stays null.
     */
    constructor(acceptedAnswer: AskQuestionMutation.AcceptedAnswer?) : this(
        id = acceptedAnswer?.id!!,
        qaAnswer = acceptedAnswer.qaAnswer?.let { QaAnswer(it) },
        practicalAnswer = acceptedAnswer.practicalAnswer?.let { PracticalAnswer(it) }
    )

    /**
     * The mapping matches the mutation constructor; only the source type differs, so a change to
     * one of the four should be made to all of them.
     */
    constructor(acceptedAnswer: GlobalPaginatedAskQuestionsQuery.AcceptedAnswer?) : this(
        id = acceptedAnswer?.id!!,
        qaAnswer = acceptedAnswer.qaAnswer?.let { QaAnswer(it) },
        practicalAnswer = acceptedAnswer.practicalAnswer?.let { PracticalAnswer(it) }
    )

    constructor(acceptedAnswer: GlobalRequestedPaginatedQuestionsQuery.AcceptedAnswer?) : this(
        id = acceptedAnswer?.id!!,
        qaAnswer = acceptedAnswer.qaAnswer?.let { QaAnswer(it) },
        practicalAnswer = acceptedAnswer.practicalAnswer?.let { PracticalAnswer(it) }
    )

    constructor(acceptedAnswer: AskQuestionDetailBySlugQuery.AcceptedAnswer?) : this(
        id = acceptedAnswer?.id!!,
        qaAnswer = acceptedAnswer.qaAnswer?.let { QaAnswer(it) },
        practicalAnswer = acceptedAnswer.practicalAnswer?.let { PracticalAnswer(it) }
    )
}
