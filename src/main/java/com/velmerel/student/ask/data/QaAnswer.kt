/*
 * Builds one answer model from several generated query and mutation result types, with one
 * constructor for each. Mutation and paginated-list results fill only id and isEncoded and leave
 * every other field null. The two detail-by-slug results also fill media, transcript, educator and
 * question fields. Every constructor delegates to the primary one, which passes every field except
 * qaAnswerLikes on to Answer, and each throws a NullPointerException when given a null input or a
 * null id.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery

/**
 * qaAnswerLikes is kept only here, is not passed to Answer, and no constructor shown fills it; the
 * seventh argument to Answer is fixed at false for every QaAnswer.
 */
data class QaAnswer(
    override val id: String,
    override val videoUrl: String?,
    override val cdnUrl: String?,
    override val duration: Double?,
    override val isActive: Boolean?,
    override val isEncoded: Boolean?,
    val qaAnswerLikes: List<QaAnswerLike>?,
    override val educator : Educator?,
    override val transcript: String?,
    override val questionSlug: String?,
    override val questionText: String?,
    override val textbookAnswerText: String?,
    override val aiTextAnswer: SelectedAnswer?
) : Answer(id, videoUrl, cdnUrl, duration, isActive, educator, false, isEncoded, transcript, questionSlug, questionText, textbookAnswerText, aiTextAnswer) {

    /**
     * The !! on id enforces the non-null precondition and smart-casts qaAnswer, so the following
     * qaAnswer.isEncoded needs no safe call.
     */
    constructor(qaAnswer: AskQuestionMutation.QaAnswer?) : this(
        id = qaAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        isEncoded = qaAnswer.isEncoded,
        qaAnswerLikes = null,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null)


    /**
     * The second nested mutation type maps the same way, keeping only id and isEncoded.
     */
    constructor(qaAnswer: AskQuestionMutation.QaAnswer1?) : this(
        id = qaAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        isEncoded = qaAnswer.isEncoded,
        qaAnswerLikes = null,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null)


    /**
     * Paginated list items give the same sparse model, with null media URLs, educator and question
     * fields.
     */
    constructor(qaAnswer: GlobalPaginatedAskQuestionsQuery.QaAnswer?) : this(
        id = qaAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        isEncoded = qaAnswer.isEncoded,
        qaAnswerLikes = null,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null)

    /**
     * This is a separate overload because QaAnswer1 is a distinct type, even though the same two
     * fields are read.
     */
    constructor(qaAnswer: GlobalPaginatedAskQuestionsQuery.QaAnswer1?) : this(
        id = qaAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        isEncoded = qaAnswer.isEncoded,
        qaAnswerLikes = null,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null)


    /**
     * Requested-question pages map just like the global list pages.
     */
    constructor(qaAnswer: GlobalRequestedPaginatedQuestionsQuery.QaAnswer?) : this(
        id = qaAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        isEncoded = qaAnswer.isEncoded,
        qaAnswerLikes = null,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null)

    /**
     * This repeats the sparse mapping for the second requested-question type.
     */
    constructor(qaAnswer: GlobalRequestedPaginatedQuestionsQuery.QaAnswer1?) : this(
        id = qaAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        isEncoded = qaAnswer.isEncoded,
        qaAnswerLikes = null,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null)



    /**
     * textbookAnswerText takes the first textanswer that is both active and correct: for [inactive
     * correct A, active correct B, active correct C] it is B, and with no match it is null.
     * aiTextAnswer is wrapped in SelectedAnswer only when both aiAnswer and its selectedAnswer are
     * present.
     */
    constructor(qaAnswer: AskQuestionDetailBySlugQuery.QaAnswer?) : this(
        id = qaAnswer?.id!!,
        videoUrl = qaAnswer.videoUrl,
        cdnUrl = qaAnswer.cdnUrl,
        duration = qaAnswer.duration,
        isActive = qaAnswer.isActive,
        isEncoded = qaAnswer.isEncoded,
        qaAnswerLikes = null,
        educator = Educator(qaAnswer.educator),
        transcript = qaAnswer.transcript,
        questionSlug = qaAnswer.question.slug,
        questionText = qaAnswer.question.text,
        textbookAnswerText = qaAnswer.question.textanswers.find { it.isActive && it.isCorrect }?.text,
        aiTextAnswer = qaAnswer.question.aiAnswer?.selectedAnswer?.let { SelectedAnswer(it) },
    )


    /**
     * This mirrors the detail mapping above for the second nested type, so an edit to one must be
     * copied to the other to keep both results consistent.
     */
    constructor(qaAnswer: AskQuestionDetailBySlugQuery.QaAnswer1?) : this(
        id = qaAnswer?.id!!,
        videoUrl = qaAnswer.videoUrl,
        cdnUrl = qaAnswer.cdnUrl,
        duration = qaAnswer.duration,
        isActive = qaAnswer.isActive,
        isEncoded = qaAnswer.isEncoded,
        qaAnswerLikes = null,
        educator = Educator(qaAnswer.educator),
        transcript = qaAnswer.transcript,
        questionSlug = qaAnswer.question.slug,
        questionText = qaAnswer.question.text,
        textbookAnswerText = qaAnswer.question.textanswers.find { it.isActive && it.isCorrect }?.text,
        aiTextAnswer = qaAnswer.question.aiAnswer?.selectedAnswer?.let { SelectedAnswer(it) },
    )
}
