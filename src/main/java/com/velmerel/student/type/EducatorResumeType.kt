/*
 * Exposes EducatorResumeType as an Apollo ObjectType built by its companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class EducatorResumeType {
  companion object {
    val type: ObjectType = ObjectType.Builder("EducatorResumeType").build()
  }
}
