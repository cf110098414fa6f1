/*
 * Writes the quizIds of DeleteQuizzesMutation as a JSON array of integers inside the caller's open
 * object; fromJson fails.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.velmerel.student.DeleteQuizzesMutation

object DeleteQuizzesMutation_VariablesAdapter : Adapter<DeleteQuizzesMutation> {
  /**
   * Always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteQuizzesMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteQuizzesMutation
  ) {
    writer.name("quizIds")
    // list() wraps IntAdapter to write each element in order between array brackets, and an empty
    // list becomes [] rather than dropping the key. For example, [3, 8] becomes "quizIds":[3,8].
    IntAdapter.list().toJson(writer, customScalarAdapters, value.quizIds)
  }
}
