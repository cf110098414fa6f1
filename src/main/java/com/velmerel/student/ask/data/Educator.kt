/*
 * Builds one Educator model from any of the four distinct educator types of the detail-by-slug
 * query, copying the same four fields from each.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery

data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
) {
    /**
     * id is forced with !!, so a null educator or a null id throws NullPointerException. firstName
     * is non-null in this model, so each source type has to expose a non-null first name for these
     * constructors to compile.
     */
    constructor(educator: AskQuestionDetailBySlugQuery.Educator?) : this(
        id = educator?.id!!,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )

    constructor(educator: AskQuestionDetailBySlugQuery.Educator1?) : this(
        id = educator?.id!!,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )

    constructor(educator: AskQuestionDetailBySlugQuery.Educator2?) : this(
        id = educator?.id!!,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )

    constructor(educator: AskQuestionDetailBySlugQuery.Educator3?) : this(
        id = educator?.id!!,
        firstName = educator.firstName,
        lastName = educator.lastName,
        profilePic = educator.profilePic
    )

}
