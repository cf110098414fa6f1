/*
 * Gathers the video-answer fields carried by several generated GraphQL query and mutation result
 * types into one app model, with one secondary constructor per source type. Each constructor
 * copies the source's fields by position into the primary constructor, so the argument order must
 * match the primary parameter list exactly. Most sources supply all nine values. The
 * GlobalRequestedPaginatedQuestionsQuery source supplies only the id, slug and two URLs, and the
 * rest are filled with defaults. Only isEncoded and isActive are var, so they alone can change
 * after construction.
 */
package com.velmerel.student.general.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.PollGeneratedVideoAnswerMutation
import com.velmerel.student.QuestionBySlugQuery

/**
 * Only videoUrl, cdnUrl, createdAt and errors may be null; each constructor must pass a real
 * Double for duration and real Booleans for the two flags.
 */
data class GeneratedVideoAnswer(
    val id: String,
    val slug: String,
    val videoUrl: String?,
    val cdnUrl: String?,
    val createdAt: String?,
    val duration: Double,
    var isEncoded: Boolean,
    val errors: String?,
    var isActive: Boolean,
) {
    constructor(generatedVideoAnswer: QuestionBySlugQuery.GeneratedVideoAnswer) : this(generatedVideoAnswer.id, generatedVideoAnswer.slug, generatedVideoAnswer.videoUrl, generatedVideoAnswer.cdnUrl, generatedVideoAnswer.createdAt, generatedVideoAnswer.duration, generatedVideoAnswer.isEncoded, generatedVideoAnswer.errors, generatedVideoAnswer.isActive)

    constructor(generatedVideoAnswer: AskQuestionDetailBySlugQuery.GeneratedVideoAnswer) : this(generatedVideoAnswer.id, generatedVideoAnswer.slug, generatedVideoAnswer.videoUrl, generatedVideoAnswer.cdnUrl, generatedVideoAnswer.createdAt, generatedVideoAnswer.duration, generatedVideoAnswer.isEncoded, generatedVideoAnswer.errors, generatedVideoAnswer.isActive)

    constructor(generatedVideoAnswer: PollGeneratedVideoAnswerMutation.GeneratedVideoAnswer) : this(generatedVideoAnswer.id, generatedVideoAnswer.slug, generatedVideoAnswer.videoUrl, generatedVideoAnswer.cdnUrl, generatedVideoAnswer.createdAt, generatedVideoAnswer.duration, generatedVideoAnswer.isEncoded, generatedVideoAnswer.errors, generatedVideoAnswer.isActive)

    /**
     * The mutation's QaGeneratedVideoAnswer maps into this same model, so callers cannot tell from
     * the result which of the mutation's two fields it came from.
     */
    constructor(qaGeneratedVideoAnswer: PollGeneratedVideoAnswerMutation.QaGeneratedVideoAnswer) : this(qaGeneratedVideoAnswer.id, qaGeneratedVideoAnswer.slug, qaGeneratedVideoAnswer.videoUrl, qaGeneratedVideoAnswer.cdnUrl, qaGeneratedVideoAnswer.createdAt, qaGeneratedVideoAnswer.duration, qaGeneratedVideoAnswer.isEncoded, qaGeneratedVideoAnswer.errors, qaGeneratedVideoAnswer.isActive)

    constructor(generatedVideoAnswer: PaginatedQuestionsQuery.GeneratedVideoAnswer) : this(generatedVideoAnswer.id, generatedVideoAnswer.slug, generatedVideoAnswer.videoUrl, generatedVideoAnswer.cdnUrl, generatedVideoAnswer.createdAt, generatedVideoAnswer.duration, generatedVideoAnswer.isEncoded, generatedVideoAnswer.errors, generatedVideoAnswer.isActive)

    /**
     * The values this source lacks get fixed defaults: createdAt and errors are null, duration is
     * 0.0, and isEncoded and isActive are false. An answer built here therefore reads as not
     * encoded and not active, whatever the server holds.
     */
    constructor(generatedVideoAnswer: GlobalRequestedPaginatedQuestionsQuery.GeneratedVideoAnswer) : this(generatedVideoAnswer.id, generatedVideoAnswer.slug, generatedVideoAnswer.videoUrl, generatedVideoAnswer.cdnUrl, null, 0.0, false, null, false)

    constructor(generatedVideoAnswer: PaginatedChapterEndQuestionsQuery.GeneratedVideoAnswer) : this(generatedVideoAnswer.id, generatedVideoAnswer.slug, generatedVideoAnswer.videoUrl, generatedVideoAnswer.cdnUrl, generatedVideoAnswer.createdAt, generatedVideoAnswer.duration, generatedVideoAnswer.isEncoded, generatedVideoAnswer.errors, generatedVideoAnswer.isActive)
}
