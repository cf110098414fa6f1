/*
 * Declares CurriculumCourseType as an Apollo ObjectType shared by the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CurriculumCourseType {
  companion object {
    val type: ObjectType = ObjectType.Builder("CurriculumCourseType").build()
  }
}
