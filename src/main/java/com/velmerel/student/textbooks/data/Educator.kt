/*
 * Turns the educator objects from five question query results into one Educator model, so code
 * using it handles educators from any source the same way. Every secondary constructor copies id,
 * first name, last name and profile picture unchanged and hands them to the primary constructor.
 */
package com.velmerel.student.textbooks.data

import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.QuestionRecommendedAnswerQuery

/**
 * Only id and firstName are non-null, while lastName and profilePic pass through as null when the
 * query returns none, so display code must allow for a missing surname or picture.
 */
data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
){

    constructor(
        educator: PaginatedQuestionsQuery.Educator
    ): this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )


    constructor(
        educator: GlobalRequestedPaginatedQuestionsQuery.Educator
    ): this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )


    constructor(
        educator: PaginatedChapterEndQuestionsQuery.Educator
    ): this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )
    constructor(
        educator: QuestionBySlugQuery.Educator
    ): this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )




    constructor(
        educator: QuestionRecommendedAnswerQuery.Educator
    ): this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )


}
