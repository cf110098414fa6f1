/*
 * Orders public curriculum courses by their title alone.
 */
package com.velmerel.student.hub

import com.velmerel.student.CurriculumCoursesPublicQuery

internal class CourseTitleComparator : Comparator<CurriculumCoursesPublicQuery.CurriculumCoursesPublic>{
    override fun compare(
        o1: CurriculumCoursesPublicQuery.CurriculumCoursesPublic,
        o2: CurriculumCoursesPublicQuery.CurriculumCoursesPublic
    ): Int {
        // compareValues puts a null title before any non-null one, and two null titles compare as
        // equal.
        return compareValues(o1.courseTitle, o2.courseTitle)
    }

}
