/*
 * Builds a Question from either answer shape of the snap-ask mutation and records in type which
 * shape it came from. Each constructor wraps the single answer in a one-element answers list
 * through the matching Answer constructor. It also maps the server status through
 * QuestionStatus.safeValueOf using its raw value.
 */
package com.velmerel.student.snapsolve.data

import com.velmerel.student.SnapAskQuestionMutation
import com.velmerel.student.type.QuestionStatus

data class Question(
    val type: QuestionAnswerType,
    val id: String,
    val text: String,
    val status: QuestionStatus,
    val isActive: Boolean,
    val slug: String,
    val problemNumber: Int?,
    val answers: List<Answer>,
    val questionMetadata: List<QuestionMetadatum>
) {
    constructor(practicalAnswer: SnapAskQuestionMutation.PracticalAnswer) : this(
        type = QuestionAnswerType.PRACTICAL_ANSWER,
        id = practicalAnswer.question!!.id,
        text = practicalAnswer.question.text,
        status = QuestionStatus.safeValueOf(practicalAnswer.question.status.rawValue),
        isActive = practicalAnswer.question.isActive,
        slug = practicalAnswer.question.slug,
        problemNumber = practicalAnswer.question.questionMetadata.first().problemNumber,
        answers = listOf(Answer(practicalAnswer)),
        questionMetadata = practicalAnswer.question.questionMetadata.map { QuestionMetadatum(it) }
    )

    /**
     * Q&A answers supply no metadata, so problemNumber is null and questionMetadata is empty.
     */
    constructor(qaAnswer: SnapAskQuestionMutation.QaAnswer) : this(
        type = QuestionAnswerType.QA_ANSWER,
        id = qaAnswer.question.id,
        text = qaAnswer.question.text,
        status = QuestionStatus.safeValueOf(qaAnswer.question.status.rawValue),
        isActive = qaAnswer.question.isActive,
        slug = qaAnswer.question.slug,
        problemNumber = null,
        answers = listOf(Answer(qaAnswer)),
        questionMetadata = emptyList()
    )
}
