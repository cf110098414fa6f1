/*
 * App model of a book section with id, title, number and slug. Each secondary constructor copies
 * those four fields unchanged from one of two generated query section types.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.PaginatedBooksBySubjectQuery
import com.velmerel.student.RecentlyViewedBooksQuery

data class Section(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String
) {
    constructor(
        recentSection: RecentlyViewedBooksQuery.Section
    ) : this(
        recentSection.id,
        recentSection.title,
        recentSection.number,
        recentSection.slug,
    )

    constructor(
        paginatedSection: PaginatedBooksBySubjectQuery.Section
    ) : this(
        paginatedSection.id,
        paginatedSection.title,
        paginatedSection.number,
        paginatedSection.slug,
    )
}
