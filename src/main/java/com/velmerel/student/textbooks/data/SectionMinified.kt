/*
 * Section shape used inside question metadata. It has one constructor per question query's section
 * type, and each copies id, title, number and slug unchanged. The recently viewed and
 * first-question mappings in QuestionMetadatum call the primary constructor directly with the same
 * four fields instead.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery

data class SectionMinified(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String
) {
    constructor(section: PaginatedQuestionsQuery.Section): this(
        section.id,
        section.title,
        section.number, 
        section.slug
    )

    constructor(section: GlobalRequestedPaginatedQuestionsQuery.Section): this(
        section.id,
        section.title,
        section.number, 
        section.slug
    )

    constructor(section: QuestionBySlugQuery.Section): this(
        section.id,
        section.title,
        section.number, 
        section.slug
    )

    constructor(section: PaginatedChapterEndQuestionsQuery.Section): this(
        section.id,
        section.title,
        section.number, 
        section.slug
    )
}
