/*
 * Test-prep book model that forwards all six fields to BookData and can be built from the
 * mutation's TestPrepBook object.
 */
package com.velmerel.student.snapsolve.data

import com.velmerel.student.SnapAskQuestionMutation

data class TestPrepBook constructor(
    override val id: String,
    override val title: String,
    override val author: String,
    override val edition: Int,
    override val imageUrl: String,
    override var slug: String
): BookData(
    id = id,
    title = title,
    author = author,
    edition = edition,
    imageUrl = imageUrl,
    slug = slug
) {
    /**
     * Although the parameter is nullable, !! makes a null argument throw NullPointerException;
     * QuestionMetadatum reaches this when testprepMeta is present but its testPrepBook is null.
     */
    constructor(snapAskQuestionTestBook: SnapAskQuestionMutation.TestPrepBook?) : this(
        id = snapAskQuestionTestBook!!.id,
        title = snapAskQuestionTestBook.title,
        author = snapAskQuestionTestBook.author,
        edition = snapAskQuestionTestBook.edition,
        imageUrl = snapAskQuestionTestBook.imageUrl,
        slug = snapAskQuestionTestBook.slug
    )
}
