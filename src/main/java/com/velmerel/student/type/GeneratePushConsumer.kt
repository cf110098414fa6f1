/*
 * Gives Apollo the GeneratePushConsumer object type through one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class GeneratePushConsumer {
  companion object {
    val type: ObjectType = ObjectType.Builder("GeneratePushConsumer").build()
  }
}
