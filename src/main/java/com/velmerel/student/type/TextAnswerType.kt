/*
 * Holds an Apollo ObjectType named TextAnswerType, built with no fields declared.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class TextAnswerType {
  companion object {
    val type = ObjectType.Builder(name = "TextAnswerType")
        .build()
  }
}
