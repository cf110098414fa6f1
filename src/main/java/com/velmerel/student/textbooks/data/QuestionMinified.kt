/*
 * Holds a question's id, slug, active flag and metadata list. It can be built from either of two
 * query result types, and each metadata entry is mapped through QuestionMetadatum.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.FirstQuestionQuery
import com.velmerel.student.RecentlyViewedBookQuestionsQuery

// This is a minified version of the question model
data class QuestionMinified(
    val id: String,
    val slug: String,
    val isActive: Boolean,
    val questionMetadata: List<QuestionMetadatum>
) {
    /**
     * Each constructor keeps the metadata order of the query result, so code reading the first
     * entry sees the query's first entry.
     */
    constructor(recentBook: RecentlyViewedBookQuestionsQuery.RecentlyViewedBookQuestion) :
            this(recentBook.id, recentBook.slug, recentBook.isActive,
                recentBook.questionMetadata.map { QuestionMetadatum(it) })

    constructor(firstQuestion: FirstQuestionQuery.Question) : this(
        firstQuestion.id, firstQuestion.slug, firstQuestion.isActive,
        firstQuestion.questionMetadata.map { QuestionMetadatum(it) })
}
