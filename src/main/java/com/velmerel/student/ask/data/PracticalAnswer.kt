/*
 * Maps several generated GraphQL shapes of a practical answer into one PracticalAnswer model that
 * extends Answer. Every secondary constructor delegates to the primary one. The six built from the
 * ask mutation and the two paginated list queries keep only id and isEncoded and leave every other
 * field null. The two detail-by-slug constructors copy the full set, so callers reading a
 * list-built instance should expect nulls.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery

/**
 * Every field except rank is forwarded to Answer in Answer's own parameter order, where educator
 * comes before isFinal, so rank is held only here. Several of these arguments share the type
 * Boolean?, so a reordering slip would still compile.
 */
data class PracticalAnswer(
    override val id: String,
    override val videoUrl: String?,
    override val cdnUrl: String?,
    override val duration: Double?,
    override val isActive: Boolean?,
    val rank: Int?,
    override val isFinal: Boolean?,
    override val isEncoded: Boolean?,
    override val educator: Educator?,
    override val transcript: String?,
    override val questionSlug: String?,
    override val questionText: String?,
    override val textbookAnswerText: String?,
    override val aiTextAnswer: SelectedAnswer?,
) : Answer(id, videoUrl, cdnUrl, duration, isActive, educator, isFinal, isEncoded, transcript, questionSlug, questionText, textbookAnswerText, aiTextAnswer) {
    /**
     * A null argument throws NullPointerException at id!!. Past that point the compiler
     * smart-casts the argument to non-null, which lets isEncoded be read without a safe call.
     */
    constructor(practicalAnswer: AskQuestionMutation.PracticalAnswer?) : this(
        id = practicalAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        rank = null,
        isFinal = null,
        isEncoded = practicalAnswer.isEncoded,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null,
    )

    /**
     * Same lightweight mapping for the mutation's second answer shape: only id and isEncoded are
     * taken, and a null argument throws.
     */
    constructor(practicalAnswer: AskQuestionMutation.PracticalAnswer1?) : this(
        id = practicalAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        rank = null,
        isFinal = null,
        isEncoded = practicalAnswer.isEncoded,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null,
    )

    /**
     * Lightweight mapping for the paginated ask-questions list.
     */
    constructor(practicalAnswer: GlobalPaginatedAskQuestionsQuery.PracticalAnswer?) : this(
        id = practicalAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        rank = null,
        isFinal = null,
        isEncoded = practicalAnswer.isEncoded,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null,
    )

    /**
     * Same as the previous constructor for that query's second answer shape.
     */
    constructor(practicalAnswer: GlobalPaginatedAskQuestionsQuery.PracticalAnswer1?) : this(
        id = practicalAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        rank = null,
        isFinal = null,
        isEncoded = practicalAnswer.isEncoded,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null,
    )

    /**
     * Lightweight mapping for the requested-questions list, with the same null rule.
     */
    constructor(practicalAnswer: GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer?) : this(
        id = practicalAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        rank = null,
        isFinal = null,
        isEncoded = practicalAnswer.isEncoded,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null,
    )

    /**
     * Same as the previous constructor for that query's second answer shape.
     */
    constructor(practicalAnswer: GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer1?) : this(
        id = practicalAnswer?.id!!,
        videoUrl = null,
        cdnUrl = null,
        duration = null,
        isActive = null,
        rank = null,
        isFinal = null,
        isEncoded = practicalAnswer.isEncoded,
        educator = null,
        transcript = null,
        questionSlug = null,
        questionText = null,
        textbookAnswerText = null,
        aiTextAnswer = null,
    )

    /**
     * Full mapping from the detail query. textbookAnswerText is the text of the first textanswers
     * entry that is both active and correct. For example, entries [inactive correct, active
     * incorrect, active correct "B"] yield "B". An empty list, a missing question or no match
     * gives null. aiTextAnswer is built only when question, aiAnswer and selectedAnswer are all
     * present.
     */
    constructor(practicalAnswer: AskQuestionDetailBySlugQuery.PracticalAnswer?) : this(
        id = practicalAnswer?.id!!,
        videoUrl = practicalAnswer.videoUrl,
        cdnUrl = practicalAnswer.cdnUrl,
        duration = practicalAnswer.duration,
        isActive = practicalAnswer.isActive,
        rank = practicalAnswer.rank,
        isFinal = practicalAnswer.isFinal,
        isEncoded = practicalAnswer.isEncoded,
        educator = practicalAnswer.educator.let(::Educator),
        transcript = practicalAnswer.transcript,
        questionSlug = practicalAnswer.question?.slug,
        questionText = practicalAnswer.question?.text,
        textbookAnswerText = practicalAnswer.question?.textanswers?.firstOrNull { it.isActive && it.isCorrect }?.text,
        aiTextAnswer = practicalAnswer.question?.aiAnswer?.selectedAnswer?.let(::SelectedAnswer),
    )

    /**
     * Mirrors the constructor above field for field, so a change to one detail mapping should be
     * made in both. educator goes to Educator's constructor through plain let, with no null check
     * here.
     */
    constructor(practicalAnswer: AskQuestionDetailBySlugQuery.PracticalAnswer1?) : this(
        id = practicalAnswer?.id!!,
        videoUrl = practicalAnswer.videoUrl,
        cdnUrl = practicalAnswer.cdnUrl,
        duration = practicalAnswer.duration,
        isActive = practicalAnswer.isActive,
        rank = practicalAnswer.rank,
        isFinal = practicalAnswer.isFinal,
        isEncoded = practicalAnswer.isEncoded,
        educator = practicalAnswer.educator.let(::Educator),
        transcript = practicalAnswer.transcript,
        questionSlug = practicalAnswer.question?.slug,
        questionText = practicalAnswer.question?.text,
        textbookAnswerText = practicalAnswer.question?.textanswers?.firstOrNull { it.isActive && it.isCorrect }?.text,
        aiTextAnswer = practicalAnswer.question?.aiAnswer?.selectedAnswer?.let(::SelectedAnswer),
    )
}
