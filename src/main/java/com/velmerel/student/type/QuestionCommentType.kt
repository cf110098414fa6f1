/*
 * Exposes the Apollo schema ObjectType named QuestionCommentType as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class QuestionCommentType {
  companion object {
    val type: ObjectType = ObjectType.Builder("QuestionCommentType").build()
  }
}
