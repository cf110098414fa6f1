/*
 * Declares the TestPrepMetaType object type to Apollo by name, without any fields.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class TestPrepMetaType {
  companion object {
    val type = ObjectType.Builder(name = "TestPrepMetaType")
        .build()
  }
}
