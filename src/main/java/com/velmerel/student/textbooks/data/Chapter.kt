/*
 * Turns the chapter objects of three book queries into one Chapter model, copying id, title,
 * number and slug unchanged and delegating to the primary constructor.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.BookDetailBySlugQuery
import com.velmerel.student.PaginatedBooksBySubjectQuery
import com.velmerel.student.RecentlyViewedBooksQuery

/**
 * sections is nullable here, yet all three secondary constructors pass a list, so only a direct
 * primary-constructor call can store null.
 */
data class Chapter(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String,
    val sections: List<Section>?
){

    /**
     * Each source section becomes a Section in the same order, and an empty source gives an empty
     * list.
     */
    constructor(
        paginatedChapter: PaginatedBooksBySubjectQuery.Chapter
    ): this(
        id = paginatedChapter.id,
        title = paginatedChapter.title,
        number = paginatedChapter.number,
        slug = paginatedChapter.slug,
        sections = paginatedChapter.sections.map { Section(it) },

    )

    constructor(
        recentChapter: RecentlyViewedBooksQuery.Chapter
    ): this(
        id = recentChapter.id,
        title = recentChapter.title,
        number = recentChapter.number,
        slug = recentChapter.slug,
        sections = recentChapter.sections.map { Section(it) },

    )

    // Book detail results carry no sections, so the list stays empty.
    constructor(
        bookDetailChapter: BookDetailBySlugQuery.Chapter
    ): this(
        id = bookDetailChapter.id,
        title = bookDetailChapter.title,
        number = bookDetailChapter.number,
        slug = bookDetailChapter.slug,
        sections = listOf(),

    )

}
