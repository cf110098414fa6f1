/*
 * Holds one like on an answer, as its id and the user who gave it, built from the slug query's
 * like.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.QuestionBySlugQuery

data class AnswerLike(val id: String, val user: AnswerUser) {
    constructor(answerLike: QuestionBySlugQuery.AnswerLike) : this(
        answerLike.id,
        AnswerUser(answerLike.user)
    )
}
