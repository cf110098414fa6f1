/*
 * Declares the TestPrepChapterType object type to Apollo by name, without any fields.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class TestPrepChapterType {
  companion object {
    val type = ObjectType.Builder(name = "TestPrepChapterType")
        .build()
  }
}
