/*
 * Predicate that matches only courses whose educator id is null.
 */
package com.velmerel.student.hub

import com.velmerel.student.CurriculumCoursesPublicQuery

internal object NoEducatorCourseFilter : (CurriculumCoursesPublicQuery.CurriculumCoursesPublic) -> Boolean{
    override fun invoke(course: CurriculumCoursesPublicQuery.CurriculumCoursesPublic) = course.educatorId === null

}
