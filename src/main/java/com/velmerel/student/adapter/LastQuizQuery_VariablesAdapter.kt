/*
 * Writes the one integer variable of a LastQuizQuery, studentID, as a JSON number into an already
 * opened object. Reading it back throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.LastQuizQuery

object LastQuizQuery_VariablesAdapter : Adapter<LastQuizQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastQuizQuery {
    // This adapter handles only the output side of variables, so any read fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LastQuizQuery
  ) {
    // studentID 5 is written as "studentID":5.
    writer.name("studentID")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentID)
  }
}
