/*
 * Converts the create-like mutation response between JSON and its model classes, with one adapter
 * for each object level: Data, CreateLike and Like. Reading goes from Data into createLike, then
 * into like, then reads id, and obj() wraps each nested object. nullable() lets createLike and
 * like be JSON null, but id is required. Writing walks the same chain with the same keys.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CreateLikeMutation

object CreateLikeMutation_ResponseAdapter {
  object Data : Adapter<CreateLikeMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns and the when branches match
     * on.
     */
    val RESPONSE_NAMES: List<String> = listOf("createLike")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateLikeMutation.Data {
      var _createLike: CreateLikeMutation.CreateLike? = null

      // Reading stops at the first result other than 0, and if createLike never appears it stays
      // null instead of causing an error.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createLike = CreateLike.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateLikeMutation.Data(
        createLike = _createLike
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateLikeMutation.Data,
    ) {
      writer.name("createLike")
      // A null createLike is written as JSON null rather than left out, so the key is always
      // present in the output.
      CreateLike.obj().nullable().toJson(writer,
          customScalarAdapters, value.createLike)
    }
  }

  object CreateLike : Adapter<CreateLikeMutation.CreateLike> {
    val RESPONSE_NAMES: List<String> = listOf("like")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateLikeMutation.CreateLike {
      var _like: CreateLikeMutation.Like? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null like gives a CreateLike with like = null.
          0 -> _like = Like.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateLikeMutation.CreateLike(
        like = _like
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateLikeMutation.CreateLike,
    ) {
      writer.name("like")
      Like.obj().nullable().toJson(writer,
          customScalarAdapters, value.like)
    }
  }

  object Like : Adapter<CreateLikeMutation.Like> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateLikeMutation.Like {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required here: if the object had no "id" field, _id is still null and !! throws a
      // NullPointerException instead of building a Like.
      return CreateLikeMutation.Like(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateLikeMutation.Like,
    ) {
      // StringAdapter takes a non-null String only, which matches the required id on Like.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
