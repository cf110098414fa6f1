package com.velmerel.student.textbooks.data

import com.velmerel.student.QuestionBySlugQuery

/**
 * The user behind an answer like; only the id is carried, which is what the like state is matched
 * against.
 */
data class AnswerUser(val id: String) {
    /**
     * Only the id is copied from the query's user; other fields are dropped.
     */
    constructor(user: QuestionBySlugQuery.User) : this(user.id)
}
