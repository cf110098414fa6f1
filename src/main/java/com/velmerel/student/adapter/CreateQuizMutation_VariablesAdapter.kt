/*
 * Serialises the mutation's input variables as JSON fields and supports that direction only, since
 * reading them back is rejected. toJson always writes the four required Int variables but writes
 * quizSubtopicIDs only when it holds a value. All fields go into an object the caller has already
 * opened.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.velmerel.student.CreateQuizMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "CAST_NEVER_SUCCEEDS")
object CreateQuizMutation_VariablesAdapter : Adapter<CreateQuizMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateQuizMutation {
    // Reading variables back is not supported, so any call fails at once with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateQuizMutation
  ) {
    writer.name("userID")
    IntAdapter.toJson(writer, customScalarAdapters, value.userID)
    writer.name("curriculumID")
    IntAdapter.toJson(writer, customScalarAdapters, value.curriculumID)
    // Only written when the caller supplied a value
    if (value.quizSubtopicIDs is Optional.Present) {
      writer.name("quizSubtopicIDs")
      // optional() unwraps the Present value, nullable() writes JSON null for a null list, and
      // list() with NullableIntAdapter writes each element, so listOf(3, null) becomes [3,null].
      NullableIntAdapter.list().nullable().optional()
          .toJson(writer, customScalarAdapters, value.quizSubtopicIDs)
    }
    writer.name("numQuestions")
    IntAdapter.toJson(writer, customScalarAdapters, value.numQuestions)
    writer.name("difficulty")
    IntAdapter.toJson(writer, customScalarAdapters, value.difficulty)
  }
}
