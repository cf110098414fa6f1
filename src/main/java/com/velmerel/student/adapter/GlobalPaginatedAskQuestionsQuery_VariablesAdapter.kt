/*
 * Turns the variables of a GlobalPaginatedAskQuestionsQuery into JSON name/value pairs for a
 * GraphQL request; reading them back is not supported. Each variable is held in an Optional: only
 * Present ones are written, each as its name followed by a value from a nullable scalar adapter
 * wrapped with present(). An absent variable is left out entirely, while a present null is written
 * as JSON null. toJson writes only pairs, so the caller must already have begun the enclosing JSON
 * object.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery

object GlobalPaginatedAskQuestionsQuery_VariablesAdapter : Adapter<GlobalPaginatedAskQuestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery {
    // These variables are input only, so any attempt to parse them from JSON fails with this
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GlobalPaginatedAskQuestionsQuery,
  ) {
    // Example: studentID = Optional.Present(null) writes "studentID": null, while an absent
    // studentID writes no key. Keys come out in the order of these checks.
    if (value.studentID is Optional.Present) {
      writer.name("studentID")
      // The cast gives present() the Present wrapper it expects; present() unwraps it and hands
      // the inner Int? to the nullable adapter.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.studentID as Optional.Present<Int?>))
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.page as Optional.Present<Int?>))
    }
    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.count as Optional.Present<Int?>))
    }
    if (value.keywords is Optional.Present) {
      writer.name("keywords")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.keywords as Optional.Present<String?>))
    }
    if (value.onlyOwned is Optional.Present) {
      writer.name("onlyOwned")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.onlyOwned as Optional.Present<Boolean?>))
    }
    if (value.courseID is Optional.Present) {
      writer.name("courseID")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.courseID as Optional.Present<Int?>))
    }
  }
}
