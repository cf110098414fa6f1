/*
 * Serializes the single optional variable of a NeighboringQuestionsQuery. Whether the questionID
 * key appears depends on whether the Optional is Present or Absent. Reading the variables from
 * JSON is rejected.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.NeighboringQuestionsQuery

object NeighboringQuestionsQuery_VariablesAdapter : Adapter<NeighboringQuestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeighboringQuestionsQuery {
    // Because these variables are input only, parsing them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NeighboringQuestionsQuery
  ) {
    // If questionID is Optional.Absent, the key is left out of the object entirely, so the whole
    // variables object can end up empty.
    if (value.questionID is Optional.Present) {
      writer.name("questionID")
      // The present() wrapper unwraps the Optional.Present before writing. Present(7) becomes
      // "questionID":7, and Present(null) becomes "questionID":null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.questionID)
    }
  }
}
