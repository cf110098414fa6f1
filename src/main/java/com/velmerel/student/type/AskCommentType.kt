/*
 * Declares AskCommentType as an Apollo object type, shared via the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AskCommentType {
  companion object {
    val type: ObjectType = ObjectType.Builder("AskCommentType").build()
  }
}
