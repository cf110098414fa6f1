/*
 * Writes SubmitQuizMutation's variables, the answered questions and then the quiz id, into a
 * variables object that the caller opens and closes. Decoding throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.SubmitQuizMutation
import com.velmerel.student.type.adapter.AnsweredQuestionInput_InputAdapter

object SubmitQuizMutation_VariablesAdapter : Adapter<SubmitQuizMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitQuizMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitQuizMutation
  ) {
    writer.name("questionAnswers")
    // The adapters compose from the inside out. obj() nests each answer as an object, nullable()
    // lets a single entry be null, and list() writes the array, which itself must be non-null. For
    // example, [a, null] becomes [{...}, null], and an empty list becomes [].
    AnsweredQuestionInput_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.questionAnswers)
    // The keys appear in the JSON in the order of these calls.
    writer.name("quizID")
    IntAdapter.toJson(writer, customScalarAdapters, value.quizID)
  }
}
