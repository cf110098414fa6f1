/*
 * Maps the JSON response of BookEducatorListQuery to its model classes and back, using Apollo
 * Kotlin adapters. Data reads bookEducatorList as a nullable array whose entries may also be null.
 * Each entry goes to BookEducatorList, which reads one nested educator object through Educator.
 * Educator requires id and firstName but accepts null or missing lastName and profilePic.
 * Serialisation visits the same levels and writes every field, including nulls.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier")

package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.BookEducatorListQuery

object BookEducatorListQuery_ResponseAdapter {

  object Data : Adapter<BookEducatorListQuery.Data> {
    /**
     * The single name here is matched at index 0, so the when below has one field branch.
     */
    val RESPONSE_NAMES = listOf<String>(
            "bookEducatorList"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookEducatorListQuery.Data {
      var _bookEducatorList: List<BookEducatorListQuery.BookEducatorList?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain is read from the inside out. obj() reads each entry as an object, the inner
          // nullable() allows null entries, list() reads the JSON array, and the outer nullable()
          // allows the whole array to be null. For example, [null, {"educator": null}] gives a
          // two-item list whose first item is null and whose second has no educator.
          0 -> _bookEducatorList = BookEducatorList.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BookEducatorListQuery.Data(
        bookEducatorList = _bookEducatorList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookEducatorListQuery.Data) {
      writer.name("bookEducatorList")
      // The same adapter chain is used for writing, so a null list or null entries are written
      // back as JSON null.
      BookEducatorList.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.bookEducatorList)
    }
  }

  object BookEducatorList : Adapter<BookEducatorListQuery.BookEducatorList> {
    val RESPONSE_NAMES = listOf<String>(
            "educator"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookEducatorListQuery.BookEducatorList {
      var _educator: BookEducatorListQuery.Educator? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _educator = Educator.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BookEducatorListQuery.BookEducatorList(
        educator = _educator
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookEducatorListQuery.BookEducatorList) {
      writer.name("educator")
      Educator.obj().nullable().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  object Educator : Adapter<BookEducatorListQuery.Educator> {
    /**
     * The order fixes the indices: id is 0, firstName 1, lastName 2 and profilePic 3. Each when
     * branch below relies on that position.
     */
    val RESPONSE_NAMES = listOf<String>(
            "id",
        "firstName",
        "lastName",
        "profilePic"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookEducatorListQuery.Educator {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      loop@ while (true) {
        // Fields may arrive in any order. Each branch stores into its own variable, and a repeated
        // field keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // lastName and profilePic use NullableStringAdapter, so JSON null is accepted and stored
          // as null.
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id and firstName must both have been read. Otherwise !! throws NullPointerException before
      // an Educator is built.
      return BookEducatorListQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    /**
     * All four fields are always written in list order, even when lastName or profilePic is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookEducatorListQuery.Educator) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }
}
