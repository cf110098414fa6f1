/*
 * Holds the short form of a book shared by two query result types. Each secondary constructor
 * copies every field from one of those results, so either source gives the same object.
 */
package com.velmerel.student.snapsolve.data

import com.velmerel.student.SearchQuestionsQuery
import com.velmerel.student.SnapAskQuestionMutation

data class BookMinified(
    val id: String,
    val title: String,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    var slug: String
) {
    /**
     * The nullable book is forced with !!, so passing null throws NullPointerException instead of
     * building a book.
     */
    constructor(searchQuestionBook: SearchQuestionsQuery.Book?): this(
        id = searchQuestionBook!!.id,
        title = searchQuestionBook.title,
        author = searchQuestionBook.author,
        edition = searchQuestionBook.edition,
        imageUrl = searchQuestionBook.imageUrl,
        slug = searchQuestionBook.slug
    )

    constructor(snapAskQuestionBook: SnapAskQuestionMutation.Book?): this(
        id = snapAskQuestionBook!!.id,
        title = snapAskQuestionBook.title,
        author = snapAskQuestionBook.author,
        edition = snapAskQuestionBook.edition,
        imageUrl = snapAskQuestionBook.imageUrl,
        slug = snapAskQuestionBook.slug
    )
}
