/*
 * Writes the single required subjectID variable of a QuizCurriculumOptionsQuery as a JSON number
 * into an open object. Reading it back is not supported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.QuizCurriculumOptionsQuery

object QuizCurriculumOptionsQuery_VariablesAdapter : Adapter<QuizCurriculumOptionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizCurriculumOptionsQuery {
    // Variables are never parsed with this adapter, so the method throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuizCurriculumOptionsQuery
  ) {
    // subjectID is always written. A value of 3 becomes "subjectID":3, with capital ID in the key.
    writer.name("subjectID")
    IntAdapter.toJson(writer, customScalarAdapters, value.subjectID)
  }
}
