/*
 * Reads and writes the JSON response of QuestionRequestSolutionMutation. Data holds the optional
 * requestSolution object and hands it to RequestSolution, which holds one optional boolean. Both
 * fromJson methods match keys by their index in RESPONSE_NAMES and stop at the first result that
 * is not a listed index. Neither has a required field, so a response missing either key still
 * parses, with nulls.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.QuestionRequestSolutionMutation

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PackageDirectoryMismatch",
  "UnusedImport",
  "Unused",
  "DEPRECATION"
  )
public object QuestionRequestSolutionMutation_ResponseAdapter {
  public object Data : Adapter<QuestionRequestSolutionMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "requestSolution",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionRequestSolutionMutation.Data {
      var requestSolution: QuestionRequestSolutionMutation.RequestSolution? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets requestSolution be JSON null, and obj() opens and closes the nested
          // object around RequestSolution.fromJson.
          0 -> requestSolution = RequestSolution.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionRequestSolutionMutation.Data(
        requestSolution = requestSolution
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionRequestSolutionMutation.Data
    ) {
      writer.name("requestSolution")
      RequestSolution.obj().nullable().toJson(writer, customScalarAdapters, value.requestSolution)
    }
  }

  public object RequestSolution : Adapter<QuestionRequestSolutionMutation.RequestSolution> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "solutionRequested",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionRequestSolutionMutation.RequestSolution {
      // Stays null when the key is absent or its value is JSON null; nothing here turns null into
      // false.
      var solutionRequested: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> solutionRequested = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so even an empty object yields RequestSolution(solutionRequested =
      // null).
      return QuestionRequestSolutionMutation.RequestSolution(
        solutionRequested = solutionRequested
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionRequestSolutionMutation.RequestSolution
    ) {
      // Always writes the key, as JSON null when solutionRequested is null.
      writer.name("solutionRequested")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.solutionRequested)
    }
  }
}
