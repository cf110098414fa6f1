/*
 * Turns a book from the snap-ask mutation result into a Book, overriding every BookData property
 * in the data class constructor.
 */
package com.velmerel.student.snapsolve.data

import com.velmerel.student.SnapAskQuestionMutation

data class Book(
    override val id: String,
    override val title: String,
    override val author: String,
    override val edition: Int,
    override val imageUrl: String,
    override var slug: String
) : BookData(id, title, author, edition, imageUrl, slug) {

    /**
     * The parameter is nullable but is asserted with !!, so passing null throws
     * NullPointerException.
     */
    constructor(snapAskQuestionBook: SnapAskQuestionMutation.Book?) : this(
        id = snapAskQuestionBook!!.id,
        title = snapAskQuestionBook.title,
        author = snapAskQuestionBook.author,
        edition = snapAskQuestionBook.edition,
        imageUrl = snapAskQuestionBook.imageUrl,
        slug = snapAskQuestionBook.slug,
    )
}
