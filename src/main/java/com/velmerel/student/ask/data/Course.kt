/*
 * Maps the course objects of four query and mutation result types into one Course model, always
 * building a Subject from the nested subject.
 */
package com.velmerel.student.ask.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery

data class Course(
    val id: String?,
    val title: String?,
    val subject: Subject?
) {

    /**
     * Unlike AcceptedAnswer, a null course does not throw here. id and title become null, and
     * Subject still receives a value, which is null when course is null, so Subject's own
     * constructor decides what a missing subject becomes.
     */
    constructor(course: AskQuestionMutation.Course?) : this(
        id = course?.id,
        title = course?.title,
        subject = Subject(course?.subject)
    )

    constructor(course: GlobalPaginatedAskQuestionsQuery.Course?) : this(
        id = course?.id,
        title = course?.title,
        subject = Subject(course?.subject)
    )

    constructor(course: GlobalRequestedPaginatedQuestionsQuery.Course?) : this(
        id = course?.id,
        title = course?.title,
        subject = Subject(course?.subject)
    )

    constructor(course: AskQuestionDetailBySlugQuery.Course?) : this(
        id = course?.id,
        title = course?.title,
        subject = Subject(course?.subject)
    )

}
