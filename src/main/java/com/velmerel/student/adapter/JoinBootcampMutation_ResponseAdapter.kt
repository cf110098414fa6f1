/*
 * Reads and writes the response data of JoinBootcampMutation as two nested adapters. Data handles
 * the top-level object and passes its joinBootcamp field to the JoinBootcamp adapter through
 * obj().nullable(), so a JSON null becomes a null field and an object is read between its braces.
 * JoinBootcamp in turn reads the single Boolean field didJoin. Each fromJson loops over selectName
 * against its RESPONSE_NAMES, and any field never seen stays null. Each toJson writes every field,
 * even when it is null.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.JoinBootcampMutation

object JoinBootcampMutation_ResponseAdapter {
  object JoinBootcamp : Adapter<JoinBootcampMutation.JoinBootcamp> {
    /**
     * The order of names sets the indices that selectName returns; index 0 is didJoin.
     */
    val RESPONSE_NAMES: List<String> = listOf("didJoin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinBootcampMutation.JoinBootcamp {
      var _didJoin: Boolean? = null
      while(true) {
        // A return of 0 reads the boolean; any other value ends the loop, so the result is built
        // from whatever was read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _didJoin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JoinBootcampMutation.JoinBootcamp(
        didJoin = _didJoin
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinBootcampMutation.JoinBootcamp,
    ) {
      writer.name("didJoin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.didJoin)
    }
  }

  object Data : Adapter<JoinBootcampMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("joinBootcamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinBootcampMutation.Data {
      var _joinBootcamp: JoinBootcampMutation.JoinBootcamp? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested object, or null, is parsed by the JoinBootcamp adapter above.
          0 -> _joinBootcamp = JoinBootcamp.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JoinBootcampMutation.Data(
        joinBootcamp = _joinBootcamp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinBootcampMutation.Data,
    ) {
      writer.name("joinBootcamp")
      // A null joinBootcamp is written as JSON null instead of an object.
      JoinBootcamp.obj().nullable().toJson(writer, customScalarAdapters, value.joinBootcamp)
    }
  }
}
