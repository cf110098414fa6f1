package com.velmerel.student.snapsolve.data

import com.velmerel.student.SnapAskQuestionMutation

/**
 * The course of a QA answer's question; a result row shows its title in the curriculum colours
 * that its id picks.
 */
data class Course(
    val id: String,
    val title: String
) {
    /**
     * Keeps only the id and title of a SnapAskQuestionMutation course.
     */
    constructor(course: SnapAskQuestionMutation.Course) : this(
        id = course.id,
        title = course.title,
    )
}
