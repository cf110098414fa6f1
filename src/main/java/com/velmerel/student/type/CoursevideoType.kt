/*
 * Exposes the GraphQL object type named CoursevideoType as a companion constant.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CoursevideoType {
  companion object {
    val type = ObjectType.Builder("CoursevideoType").build()
  }
}
