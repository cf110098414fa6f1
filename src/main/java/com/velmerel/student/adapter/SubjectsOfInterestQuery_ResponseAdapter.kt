/*
 * Converts the subjects-of-interest query response between JSON and Kotlin objects. Data reads the
 * subjectsOfInterest array and passes each element to the SubjectsOfInterest adapter, which reads
 * a required id and name pair. toJson mirrors this and writes the array through the same chain of
 * adapters.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantVisibilityModifier",
  "LocalVariableName",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "RemoveRedundantBackticks",
  "ObjectPropertyName",
  "ClassName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNCHECKED_CAST"
)

package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.SubjectsOfInterestQuery

object SubjectsOfInterestQuery_ResponseAdapter {
  object Data : Adapter<SubjectsOfInterestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("subjectsOfInterest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubjectsOfInterestQuery.Data {
      var subjectsOfInterest: List<SubjectsOfInterestQuery.SubjectsOfInterest?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the wrapper chain from the inside out: each element is an object that may be
          // null, the elements form a list, and the list itself may be null. For example [null,
          // {"id":"1","name":"Math"}] becomes a two-item list whose first item is null, while a
          // JSON null gives a null property.
          0 -> subjectsOfInterest = SubjectsOfInterest.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubjectsOfInterestQuery.Data(
        subjectsOfInterest
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubjectsOfInterestQuery.Data) {
      writer.name("subjectsOfInterest")
      // This must use the same wrapper chain as fromJson, so that a written response reads back
      // into the same shape.
      SubjectsOfInterest.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.subjectsOfInterest)
    }
  }

  object SubjectsOfInterest : Adapter<SubjectsOfInterestQuery.SubjectsOfInterest> {
    /**
     * selectName returns indexes into this list, so position 0 is id and position 1 is name in the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubjectsOfInterestQuery.SubjectsOfInterest {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id or name throws a NullPointerException here, so one incomplete element fails
      // the whole read instead of becoming a null item.
      return SubjectsOfInterestQuery.SubjectsOfInterest(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubjectsOfInterestQuery.SubjectsOfInterest) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
