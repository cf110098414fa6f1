/*
 * Names DeleteQaQuestion as an Apollo object type, built once in the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class DeleteQaQuestion {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteQaQuestion").build()
  }
}
