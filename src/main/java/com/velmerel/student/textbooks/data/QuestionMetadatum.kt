/*
 * Converts the question metadata returned by six generated query types into one app model holding
 * a problem number and an optional book, chapter and section. Each secondary constructor maps one
 * query's nested type. The shape of each query decides which fields get filled, and anything it
 * lacks is left null. Every constructor applies !! to problemNumber, so a null problem number
 * throws NullPointerException during conversion.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.FirstQuestionQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.RecentlyViewedBookQuestionsQuery

/**
 * A null book, chapter or section means the source query did not supply that value, or the query
 * type never carries it.
 */
data class QuestionMetadatum(
    val problemNumber: Int,
    val book: Book?,
    val chapter: ChapterMinified?,
    val section: SectionMinified?
) {
    /**
     * Paginated questions supply only a section, so book and chapter are always null here.
     */
    constructor(
        questionMetadatum: PaginatedQuestionsQuery.QuestionMetadatum
    ): this(
        problemNumber = questionMetadatum.problemNumber!!,
        book = null,
        chapter = null,
        section = questionMetadatum.section?.let { SectionMinified(it) }
    )

    /**
     * Book and chapter take the direct field first and fall back to the test-prep metadata only
     * when the direct field is null. If both are null, the result is null.
     */
    constructor(
        questionMetadatum: GlobalRequestedPaginatedQuestionsQuery.QuestionMetadatum
    ): this(
        problemNumber = questionMetadatum.problemNumber!!,
        book = questionMetadatum.book?.let { Book(it) } ?: questionMetadatum.testprepMeta?.testPrepBook?.let { Book(it) },
        chapter = questionMetadatum.chapter?.let { ChapterMinified(it) } ?: questionMetadatum.testprepMeta?.testPrepChapter?.let { ChapterMinified(it) },
        section = questionMetadatum.section?.let { SectionMinified(it) }
    )

    /**
     * Uses the same direct-then-test-prep fallback for book and chapter as the global requested
     * query.
     */
    constructor(
        questionMetadatum: QuestionBySlugQuery.QuestionMetadatum
    ): this(
        problemNumber = questionMetadatum.problemNumber!!,
        book = questionMetadatum.book?.let { Book(it) } ?: questionMetadatum.testprepMeta?.testPrepBook?.let { Book(it) },
        chapter = questionMetadatum.chapter?.let { ChapterMinified(it) } ?: questionMetadatum.testprepMeta?.testPrepChapter?.let { ChapterMinified(it) },
        section = questionMetadatum.section?.let { SectionMinified(it) }
    )

    /**
     * Chapter-end questions, like paginated questions, fill only the section.
     */
    constructor(
        questionMetadatum: PaginatedChapterEndQuestionsQuery.QuestionMetadatum
    ): this(
        problemNumber = questionMetadatum.problemNumber!!,
        book = null,
        chapter = null,
        section = questionMetadatum.section?.let { SectionMinified(it) }
    )

    /**
     * Recently viewed and first questions carry a chapter and section but no book.
     */
    constructor(
        questionMetadatum: RecentlyViewedBookQuestionsQuery.QuestionMetadatum
    ): this(
        problemNumber = questionMetadatum.problemNumber!!,
        book = null,
        chapter = questionMetadatum.chapter?.let { ChapterMinified(it.id, it.title, it.number, it.slug) },
        section = questionMetadatum.section?.let { SectionMinified(it.id, it.title, it.number, it.slug) }
    )

    /**
     * Chapter and section are built from their id, title, number and slug fields through the
     * primary constructors, because no query-specific constructor exists for this type.
     */
    constructor(
        questionMetadatum: FirstQuestionQuery.QuestionMetadatum
    ): this(
        problemNumber = questionMetadatum.problemNumber!!,
        book = null,
        chapter = questionMetadatum.chapter?.let { ChapterMinified(it.id, it.title, it.number, it.slug) },
        section = questionMetadatum.section?.let { SectionMinified(it.id, it.title, it.number, it.slug) }
    )
}
