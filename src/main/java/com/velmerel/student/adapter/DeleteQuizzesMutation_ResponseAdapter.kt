/*
 * Converts the JSON response of the deleteQuizzes mutation to and from its Kotlin result types.
 * Data reads the top-level object and hands the nested deleteQuizzes object to DeleteQuizzes,
 * which reads the single numDeleted count. toJson follows the same path in reverse, writing each
 * field name before its value. Both levels accept absent or null values, so a response body of {}
 * yields a Data whose deleteQuizzes is null.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.DeleteQuizzesMutation

object DeleteQuizzesMutation_ResponseAdapter {

  object Data : Adapter<DeleteQuizzesMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteQuizzes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteQuizzesMutation.Data {
      var _deleteQuizzes: DeleteQuizzesMutation.DeleteQuizzes? = null
      // Keys are read until selectName returns anything other than index 0; if deleteQuizzes
      // appears twice, the later value overwrites the earlier one.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object, and nullable() lets a JSON null come
          // through as a Kotlin null instead of reaching DeleteQuizzes.fromJson.
          0 -> _deleteQuizzes = DeleteQuizzes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteQuizzesMutation.Data(
        deleteQuizzes = _deleteQuizzes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteQuizzesMutation.Data) {
      writer.name("deleteQuizzes")
      DeleteQuizzes.obj().nullable().toJson(writer, customScalarAdapters, value.deleteQuizzes)
    }
  }

  object DeleteQuizzes : Adapter<DeleteQuizzesMutation.DeleteQuizzes> {
    val RESPONSE_NAMES: List<String> = listOf("numDeleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteQuizzesMutation.DeleteQuizzes {
      var _numDeleted: Int? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter leaves _numDeleted null for a JSON null, so {"numDeleted": null}
          // and {} produce the same result.
          0 -> _numDeleted = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteQuizzesMutation.DeleteQuizzes(
        numDeleted = _numDeleted
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteQuizzesMutation.DeleteQuizzes) {
      writer.name("numDeleted")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numDeleted)
    }
  }
}
