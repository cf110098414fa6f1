/*
 * Maps educator objects from three GraphQL operations into one Educator type, so callers can show
 * a teacher without knowing which query or mutation supplied it. Each constructor copies the same
 * four fields one to one, and lastName and profilePic may be null.
 */
package com.velmerel.student.snapsolve.data

import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.QuestionRecommendedAnswerQuery
import com.velmerel.student.SnapAskQuestionMutation

data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
) {
    constructor(educator: QuestionBySlugQuery.Educator) : this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic,
    )

    constructor(educator: QuestionRecommendedAnswerQuery.Educator) : this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic,
    )

    constructor(educator: SnapAskQuestionMutation.Educator) : this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic,
    )

    /**
     * The mutation result has two educator types, Educator and Educator1, and this constructor
     * gives the second the same field mapping.
     */
    constructor(educator: SnapAskQuestionMutation.Educator1) : this(
        id = educator.id,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic,
    )
}
