/*
 * Declares the QATextAnswerSelectedType GraphQL object type for Apollo type references.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class QATextAnswerSelectedType {
  companion object {
    val type = ObjectType.Builder("QATextAnswerSelectedType").build()
  }
}
