/*
 * Turns an AskLikeUnlikeMutation into its studentId and answerId variables, written as integers
 * into a JSON object the caller has already begun.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.AskLikeUnlikeMutation

object AskLikeUnlikeMutation_VariablesAdapter : Adapter<AskLikeUnlikeMutation> {
  /**
   * The adapter only writes: any attempt to read these variables from JSON fails with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskLikeUnlikeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both ids are required rather than optional, so both keys are always written, with studentId
   * first.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AskLikeUnlikeMutation
  ) {
    writer.name("studentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    writer.name("answerId")
    IntAdapter.toJson(writer, customScalarAdapters, value.answerId)
  }
}
