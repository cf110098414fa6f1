/*
 * Builds one Question model from five GraphQL query result shapes: each secondary constructor maps
 * its shape's fields onto the primary constructor, which also passes id, slug, text and
 * requestedAt up to BaseQuestion. Every constructor accepts a nullable argument but dereferences
 * it with !!, so passing null throws NullPointerException. Fields a shape lacks are filled with
 * null or empty lists. For example, the chapter-detail constructor reads ids from the nested
 * question, takes problemNumber straight from the chapter entry, and leaves answers, metadata and
 * AI and video answers empty.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.ChapterDetailBySlugQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.general.data.BaseQuestion
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.general.data.SolutionStatus
import com.velmerel.student.type.QuestionStatus

/**
 * As a data class, equals, hashCode and copy cover every primary constructor property. That
 * includes the var solutionStatus, so assigning it after construction changes the object's hash
 * and equality.
 */
data class Question(
    override val id: String,
    override val slug: String,
    override val text: String,
    override val requestedAt: String?,
    val status: QuestionStatus,
    val isActive: Boolean,
    var solutionStatus: SolutionStatus?,
    val problemNumber: Int?,
    val answers: List<Answer>,
    val aiAnswer: AISelectedAnswer?,
    val generatedVideoAnswer: GeneratedVideoAnswer?,
    val questionMetadata: List<QuestionMetadatum>
) : BaseQuestion(
    id = id,
    slug = slug,
    text = text,
    requestedAt = requestedAt
) {

    // from question by slug
    constructor(question: QuestionBySlugQuery.QuestionBySlug?) : this(
        id = question!!.id,
        slug = question.slug,
        text = question.text,
        requestedAt = question.requestedAt,
        status = question.status,
        isActive = question.isActive,
        solutionStatus = question.solutionStatus?.let { SolutionStatus(it) },
        problemNumber = question.questionMetadata.first().problemNumber,
        answers = question.answers.map { Answer(it) },
        aiAnswer = question.aiAnswer?.selectedAnswer?.let {
            // Built only when both aiAnswer and its selectedAnswer are non-null, so a missing
            // level yields null rather than an error. By contrast, problemNumber above reads
            // questionMetadata.first(), which throws NoSuchElementException when the metadata list
            // is empty.
            AISelectedAnswer(
                it
            )
        },
        generatedVideoAnswer = question.generatedVideoAnswer?.let {
            // Wraps the query's video answer when present. A null value passes through as null.
            GeneratedVideoAnswer(it)
        },
        questionMetadata = question.questionMetadata.map { metaData ->
            QuestionMetadatum(metaData)
        }
    )

    // from paginated questions
    constructor(question: PaginatedQuestionsQuery.Question?) : this(
        id = question!!.id,
        slug = question.slug,
        text = question.text,
        requestedAt = null,
        status = question.status,
        isActive = question.isActive,
        solutionStatus = null,
        problemNumber = question.questionMetadata.first().problemNumber,
        answers = question.answers.map { Answer(it) },
        aiAnswer = question.aiAnswer?.selectedAnswer?.let {
            // The paginated shape supplies no requestedAt or solution status, which is why both
            // are set to null above while the answer fields are mapped the same way as for a slug
            // lookup.
            AISelectedAnswer(it)
        },
        generatedVideoAnswer = question.generatedVideoAnswer?.let {
            // Same null-safe wrapping as the other constructors, so a question without a generated
            // video keeps a null field.
            GeneratedVideoAnswer(it)
        },
        questionMetadata = question.questionMetadata.map { questionMetaData ->
            QuestionMetadatum(questionMetaData)
        }
    )

    // from chapter end paginated questions
    constructor(question: PaginatedChapterEndQuestionsQuery.Question?) : this(
        id = question!!.id,
        slug = question.slug,
        text = question.text,
        requestedAt = null,
        status = question.status,
        isActive = question.isActive,
        solutionStatus = null,
        problemNumber = question.questionMetadata.first().problemNumber,
        answers = question.answers.map { Answer(it) },
        aiAnswer = question.aiAnswer?.selectedAnswer?.let {
            // This mapping mirrors the paginated one field for field. It needs its own constructor
            // only because each query generates a distinct Kotlin type.
            AISelectedAnswer(it)
        },
        generatedVideoAnswer = question.generatedVideoAnswer?.let {
            // A null video answer from the chapter-end query stays null here.
            GeneratedVideoAnswer(it)
        },
        questionMetadata = question.questionMetadata.map { questionMetaData ->
            QuestionMetadatum(questionMetaData)
        }
    )

    //from chapter detail by slug
    constructor(question: ChapterDetailBySlugQuery.ChapterQuestion?) : this(
        id = question!!.question.id,
        slug = question.question.slug,
        text = question.question.text,
        requestedAt = null,
        status = question.question.status,
        isActive = question.question.isActive,
        solutionStatus = null,
        problemNumber = question.problemNumber,
        answers = listOf(),
        aiAnswer = null,
        generatedVideoAnswer = null,
        questionMetadata = listOf()
    )

    // from global paginated question
    constructor(question: GlobalRequestedPaginatedQuestionsQuery.OnQuestionType?) : this(
        id = question!!.id,
        slug = question.slug,
        text = question.text,
        requestedAt = question.requestedAt,
        status = question.questionStatus,
        isActive = question.isActive,
        solutionStatus = question.solutionStatus?.let { SolutionStatus(it) },
        problemNumber = question.questionMetadata.first().problemNumber,
        answers = question.answers.map { Answer(it) },
        aiAnswer = question.aiAnswer?.selectedAnswer?.let {
            // In the global shape the status comes from questionStatus rather than status.
            // requestedAt and solutionStatus are kept, as in the slug constructor.
            AISelectedAnswer(
                it
            )
        },
        generatedVideoAnswer = question.generatedVideoAnswer?.let {
            // This is the final mapping. Like every constructor except the chapter-detail one, it
            // takes problemNumber from the first metadata entry.
            GeneratedVideoAnswer(it)
        },
        questionMetadata = question.questionMetadata.map { metaData ->
            QuestionMetadatum(metaData)
        }
    )

}
