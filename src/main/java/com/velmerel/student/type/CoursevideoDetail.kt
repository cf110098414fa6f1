/*
 * Exposes the GraphQL object type named CoursevideoDetail as a companion constant.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CoursevideoDetail {
  companion object {
    val type = ObjectType.Builder("CoursevideoDetail").build()
  }
}
