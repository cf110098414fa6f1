/*
 * Pairs a problem number with optional textbook and test-prep book data, and can be built from the
 * ask-question mutation's metadata.
 */
package com.velmerel.student.snapsolve.data

import com.velmerel.student.SnapAskQuestionMutation

data class QuestionMetadatum constructor(
    val problemNumber: Int,
    val book: Book?,
    val testPrepBook: TestPrepBook?
) {
    /**
     * Throws if problemNumber is null; each book is wrapped only when its source field is present.
     */
    constructor(questionMetadatum: SnapAskQuestionMutation.QuestionMetadatum) : this(
        problemNumber = questionMetadatum.problemNumber!!,
        book = if (questionMetadatum.book != null) Book(questionMetadatum.book) else null,
        testPrepBook = if (questionMetadatum.testprepMeta != null) TestPrepBook(questionMetadatum.testprepMeta.testPrepBook) else null
    )
}
