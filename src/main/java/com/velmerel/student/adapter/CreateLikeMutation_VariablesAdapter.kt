/*
 * Turns CreateLikeMutation into answerID and studentID integer fields in the caller's JSON object;
 * decoding is not supported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.CreateLikeMutation

object CreateLikeMutation_VariablesAdapter : Adapter<CreateLikeMutation> {
  /**
   * Always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLikeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateLikeMutation
  ) {
    // These keys use an uppercase ID suffix, unlike studentId and answerId in
    // AskLikeUnlikeMutation's adapter; the names must match this mutation's own variable spelling.
    writer.name("answerID")
    IntAdapter.toJson(writer, customScalarAdapters, value.answerID)
    writer.name("studentID")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentID)
  }
}
