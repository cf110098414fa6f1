/*
 * Builds a lightweight chapter record, with no sections, from the chapter and test-prep chapter
 * types of two question queries. Each of the four secondary constructors copies the same four
 * fields and delegates to the primary constructor.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery

data class ChapterMinified(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String
){

    constructor(
        chapter: GlobalRequestedPaginatedQuestionsQuery.Chapter,
    ): this(
        id = chapter.id,
        title = chapter.title,
        number = chapter.number,
        slug = chapter.slug
    )

    /**
     * Test-prep chapters map into the same type as regular chapters, so callers cannot tell which
     * kind a value came from.
     */
    constructor(
        chapter: GlobalRequestedPaginatedQuestionsQuery.TestPrepChapter,
    ): this(
        id = chapter.id,
        title = chapter.title,
        number = chapter.number,
        slug = chapter.slug
    )


    constructor(
        chapter: QuestionBySlugQuery.Chapter,
    ): this(
        id = chapter.id,
        title = chapter.title,
        number = chapter.number,
        slug = chapter.slug
    )

    constructor(
        chapter: QuestionBySlugQuery.TestPrepChapter,
    ): this(
        id = chapter.id,
        title = chapter.title,
        number = chapter.number,
        slug = chapter.slug
    )

}
