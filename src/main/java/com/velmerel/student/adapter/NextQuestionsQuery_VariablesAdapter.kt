/*
 * Writes the optional questionID variable of a NextQuestionsQuery. The key is emitted only when a
 * value, or an explicit null, has been supplied. Deserializing the variables is not supported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.NextQuestionsQuery

object NextQuestionsQuery_VariablesAdapter : Adapter<NextQuestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery {
    // Variables can only be written with this adapter, so the read path throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NextQuestionsQuery
  ) {
    // When questionID is Absent, nothing is written, which keeps an omitted key distinct from an
    // explicit null.
    if (value.questionID is Optional.Present) {
      writer.name("questionID")
      // The Present wrapper is unwrapped here. Present(null) writes a JSON null, and Present(15)
      // writes 15.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.questionID)
    }
  }
}
