/*
 * Gathers question data from three query and mutation result types into one model, whose secondary
 * constructors each copy the shared scalar fields and wrap course, recommendations and accepted
 * answers through their own constructors.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.type.QAQuestionStatus

/**
 * Student keeps the detail query's own type, so only the detail-by-slug constructor can fill it,
 * and the other two set it to null.
 */
data class AskQuestion(
    val id: String,
    val status: QAQuestionStatus,
    val text: String,
    val createdAt: String?,
    val slug: String,
    val imageUrl: String?,
    val student: AskQuestionDetailBySlugQuery.Student?,
    val course: Course?,
    val recommendations: List<Recommendation>,
    val acceptedAnswers: List<AcceptedAnswer>
) {
    /**
     * Status is always set to QAQuestionStatus.UNS here instead of being read from the mutation
     * result.
     */
    constructor(askQuestion: AskQuestionMutation.Question) : this(
        askQuestion.id,
        QAQuestionStatus.UNS,
        askQuestion.text,
        askQuestion.createdAt,
        askQuestion.slug,
        askQuestion.imageUrl,
        null,
        Course(askQuestion.course),
        askQuestion.recommendations.map { Recommendation(it) },
        askQuestion.acceptedAnswers.map { AcceptedAnswer(it) }
    )

    /**
     * The argument may be typed nullable, but the id!! throws NullPointerException on null, and
     * the smart cast after it lets the later fields be read directly.
     */
    constructor(askQuestion: GlobalPaginatedAskQuestionsQuery.AskQuestion?) : this(
        askQuestion?.id!!,
        askQuestion.status,
        askQuestion.text,
        askQuestion.createdAt,
        askQuestion.slug,
        askQuestion.imageUrl,
        null,
        Course(askQuestion.course),
        askQuestion.recommendations.map { Recommendation(it) },
        askQuestion.acceptedAnswers.map { AcceptedAnswer(it) }
    )

    /**
     * This constructor has the same null rule as the list constructor.
     */
    constructor(askQuestion: AskQuestionDetailBySlugQuery.AskQuestionDetailBySlug?) : this(
        askQuestion?.id!!,
        askQuestion.status,
        askQuestion.text,
        askQuestion.createdAt,
        askQuestion.slug,
        askQuestion.imageUrl,
        askQuestion.student,
        Course(askQuestion.course),
        askQuestion.recommendations.map { Recommendation(it) },
        askQuestion.acceptedAnswers.map { AcceptedAnswer(it) }
    )
}
