/*
 * Builds one QaQuestion model from four different generated GraphQL result shapes: the question
 * returned by the ask mutation, an item from the global paginated list, an item from the
 * requested-questions page, and the detail-by-slug result. Each secondary constructor maps its
 * shape field by field into the primary constructor. Each one wraps the course in Course and sends
 * recommendations and accepted answers through the matching companion filter. Only the detail
 * constructor fills student, mockStudent, aiAnswer and generatedVideoAnswer; the others pass null
 * for them.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.general.data.BaseQuestion
import com.velmerel.student.general.data.SolutionStatus
import com.velmerel.student.type.QAQuestionStatus

/**
 * The first four values are forwarded to BaseQuestion; solutionStatus and mockStudent are var, so
 * holders can replace them after construction.
 */
data class QaQuestion (
    override val id: String,
    override val slug: String,
    override val text: String,
    override val requestedAt: String?,
    val status: QAQuestionStatus,
    val imageUrl: String?,
    var solutionStatus: SolutionStatus?,
    val student: AskQuestionDetailBySlugQuery.Student?,
    var mockStudent: AskQuestionDetailBySlugQuery.MockStudent?,
    val course: Course?,
    val recommendations: List<Recommendation>,
    val acceptedAnswers: List<AcceptedAnswer>,
    val aiAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer4?,
    val generatedVideoAnswer: AskQuestionDetailBySlugQuery.GeneratedVideoAnswer?,
) : BaseQuestion(id, slug, text, requestedAt) {

    /**
     * Status is always UNS here, whatever the mutation returned, and createdAt becomes
     * requestedAt; solutionStatus stays null when the response has none and is otherwise wrapped
     * in SolutionStatus.
     */
    constructor(askQuestion: AskQuestionMutation.Question): this(
        id = askQuestion.id,
        slug = askQuestion.slug,
        text = askQuestion.text,
        requestedAt = askQuestion.createdAt,
        status = QAQuestionStatus.UNS,
        imageUrl = askQuestion.imageUrl,
        solutionStatus = askQuestion.solutionStatus?.let { SolutionStatus(it) },
        student = null,
        mockStudent = null,
        course = Course(askQuestion.course),
        recommendations = mutationRecommendations(askQuestion.recommendations),
        acceptedAnswers = mutationAcceptedAnswers(askQuestion.acceptedAnswers),
        aiAnswer = null,
        generatedVideoAnswer = null
    )

    /**
     * The parameter is nullable but a value is required: a null argument makes askQuestion?.id
     * null, so the !! on id throws NullPointerException before any other field is read.
     */
    constructor(askQuestion: GlobalPaginatedAskQuestionsQuery.AskQuestion?): this(
        id = askQuestion?.id!!,
        slug = askQuestion!!.slug,
        text = askQuestion.text,
        requestedAt = askQuestion.createdAt,
        status = askQuestion.status,
        imageUrl = askQuestion.imageUrl,
        solutionStatus = askQuestion.solutionStatus?.let { SolutionStatus(it) },
        student = null,
        mockStudent = null,
        course = Course(askQuestion.course),
        recommendations = paginatedRecommendations(askQuestion.recommendations),
        acceptedAnswers = paginatedAcceptedAnswers(askQuestion.acceptedAnswers),
        aiAnswer = null,
        generatedVideoAnswer = null
    )

    /**
     * Same mapping and null behaviour as the paginated constructor, except that status is read
     * from qaQuestionStatus.
     */
    constructor(askQuestion: GlobalRequestedPaginatedQuestionsQuery.OnQAQuestionType?): this(
        id = askQuestion?.id!!,
        slug = askQuestion!!.slug,
        text = askQuestion.text,
        requestedAt = askQuestion.createdAt,
        status = askQuestion.qaQuestionStatus,
        imageUrl = askQuestion.imageUrl,
        solutionStatus = askQuestion.solutionStatus?.let { SolutionStatus(it) },
        student = null,
        mockStudent = null,
        course = Course(askQuestion.course),
        recommendations = requestedRecommendations(askQuestion.recommendations),
        acceptedAnswers = requestedAcceptedAnswers(askQuestion.acceptedAnswers),
        aiAnswer = null,
        generatedVideoAnswer = null
    )

    /**
     * student and mockStudent are copied through, aiAnswer is the selected answer or null when the
     * query has no aiAnswer, and only the first generated video answer is kept, giving null for an
     * empty list.
     */
    constructor(askQuestion: AskQuestionDetailBySlugQuery.AskQuestionDetailBySlug?): this(
        id = askQuestion?.id!!,
        slug = askQuestion!!.slug,
        text = askQuestion.text,
        requestedAt = askQuestion.createdAt,
        status = askQuestion.status,
        imageUrl = askQuestion.imageUrl,
        solutionStatus = askQuestion.solutionStatus?.let { SolutionStatus(it) },
        student = askQuestion.student,
        mockStudent = askQuestion.mockStudent,
        course = Course(askQuestion.course),
        recommendations = detailRecommendations(askQuestion.recommendations),
        acceptedAnswers = detailAcceptedAnswers(askQuestion.acceptedAnswers),
        aiAnswer = askQuestion.aiAnswer?.selectedAnswer,
        generatedVideoAnswer = askQuestion.generatedVideoAnswers.firstOrNull()
    )

    // Only entries with an encoded QA or practical answer are kept.
    companion object {
        // A null answer or null flag makes isEncoded == true false; for example, an entry with a
        // null qaAnswer and practicalAnswer.isEncoded true is kept, while one with both answers
        // null is dropped. Surviving entries keep their order, and an empty input gives an empty
        // list.
        private fun mutationRecommendations(recommendations: List<AskQuestionMutation.Recommendation>): List<Recommendation> =
            recommendations.mapNotNull { if (it.qaAnswer?.isEncoded == true || it.practicalAnswer?.isEncoded == true) Recommendation(it) else null }

        // Applies the same encoded-answer test to the mutation's accepted answers, converting the
        // entries that pass into AcceptedAnswer.
        private fun mutationAcceptedAnswers(acceptedAnswers: List<AskQuestionMutation.AcceptedAnswer>): List<AcceptedAnswer> =
            acceptedAnswers.mapNotNull { if (it.qaAnswer?.isEncoded == true || it.practicalAnswer?.isEncoded == true) AcceptedAnswer(it) else null }

        // Applies the same test to recommendations from the paginated list query.
        private fun paginatedRecommendations(recommendations: List<GlobalPaginatedAskQuestionsQuery.Recommendation>): List<Recommendation> =
            recommendations.mapNotNull { if (it.qaAnswer?.isEncoded == true || it.practicalAnswer?.isEncoded == true) Recommendation(it) else null }

        // Applies the same test to accepted answers from the paginated list query.
        private fun paginatedAcceptedAnswers(acceptedAnswers: List<GlobalPaginatedAskQuestionsQuery.AcceptedAnswer>): List<AcceptedAnswer> =
            acceptedAnswers.mapNotNull { if (it.qaAnswer?.isEncoded == true || it.practicalAnswer?.isEncoded == true) AcceptedAnswer(it) else null }

        // Applies the same test to recommendations from the requested-questions query.
        private fun requestedRecommendations(recommendations: List<GlobalRequestedPaginatedQuestionsQuery.Recommendation>): List<Recommendation> =
            recommendations.mapNotNull { if (it.qaAnswer?.isEncoded == true || it.practicalAnswer?.isEncoded == true) Recommendation(it) else null }

        // Applies the same test to accepted answers from the requested-questions query.
        private fun requestedAcceptedAnswers(acceptedAnswers: List<GlobalRequestedPaginatedQuestionsQuery.AcceptedAnswer>): List<AcceptedAnswer> =
            acceptedAnswers.mapNotNull { if (it.qaAnswer?.isEncoded == true || it.practicalAnswer?.isEncoded == true) AcceptedAnswer(it) else null }

        // Applies the same test to recommendations from the detail-by-slug query.
        private fun detailRecommendations(recommendations: List<AskQuestionDetailBySlugQuery.Recommendation>): List<Recommendation> =
            recommendations.mapNotNull { if (it.qaAnswer?.isEncoded == true || it.practicalAnswer?.isEncoded == true) Recommendation(it) else null }

        // Applies the same test to accepted answers from the detail-by-slug query.
        private fun detailAcceptedAnswers(acceptedAnswers: List<AskQuestionDetailBySlugQuery.AcceptedAnswer>): List<AcceptedAnswer> =
            acceptedAnswers.mapNotNull { if (it.qaAnswer?.isEncoded == true || it.practicalAnswer?.isEncoded == true) AcceptedAnswer(it) else null }
    }
}
