/*
 * Converts the JSON response of CreateAskCommentMutation into Kotlin types and back. Data reads
 * the createAskComment object through CreateAskComment, which reads its comment through Comment.
 * Comment in turn reads its question through Question and its author through User. Each fromJson
 * gathers fields into local variables as they arrive and builds its result after the object ends.
 * Each toJson writes every field, nulls included, in the order of its RESPONSE_NAMES.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CreateAskCommentMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateAskCommentMutation_ResponseAdapter {
  object Data : Adapter<CreateAskCommentMutation.Data> {
    /**
     * The index of each name here is the value selectName returns for it, and the when branches
     * below depend on those indexes.
     */
    val RESPONSE_NAMES = listOf("createAskComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAskCommentMutation.Data {
      var _createAskComment: CreateAskCommentMutation.CreateAskComment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With nullable(), a JSON null for createAskComment produces a Data with a null field
          // instead of failing.
          0 -> _createAskComment =
              CreateAskComment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateAskCommentMutation.Data(
        _createAskComment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAskCommentMutation.Data
    ) {
      writer.name("createAskComment")
      // Writes only the field name and its value; the enclosing object is opened and closed by the
      // caller or by an obj() wrapper.
      CreateAskComment.obj().nullable().toJson(writer, customScalarAdapters, value.createAskComment)
    }
  }

  object CreateAskComment : Adapter<CreateAskCommentMutation.CreateAskComment> {
    val RESPONSE_NAMES = listOf("comment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAskCommentMutation.CreateAskComment {
      var _comment: CreateAskCommentMutation.Comment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null comment is accepted, so CreateAskComment can be built with no comment.
          0 -> _comment = Comment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateAskCommentMutation.CreateAskComment(
        _comment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAskCommentMutation.CreateAskComment
    ) {
      writer.name("comment")
      Comment.obj().nullable().toJson(writer, customScalarAdapters, value.comment)
    }
  }

  object Comment : Adapter<CreateAskCommentMutation.Comment> {
    val RESPONSE_NAMES = listOf("id", "text", "createdAt", "question", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAskCommentMutation.Comment {
      var _id: String? = null
      var _text: String? = null
      var _createdAt: String? = null
      var _question: CreateAskCommentMutation.Question? = null
      var _user: CreateAskCommentMutation.User? = null

      // Runs until selectName returns an index that no branch handles. A repeated field overwrites
      // the earlier value, and an absent one keeps its null default.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // question and user are read without nullable(), so each must arrive as an object and
          // not as a JSON null.
          3 -> _question = Question.obj().fromJson(reader, customScalarAdapters)
          4 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, text, question and user are required: if any of them was never read, its !! throws
      // NullPointerException, and only createdAt may be null. For example, a payload with only id
      // and text fails at question, the first required field still null in argument order.
      return CreateAskCommentMutation.Comment(
        _id!!,
        _text!!,
        _createdAt,
        _question!!,
        _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAskCommentMutation.Comment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("createdAt")
      // A null createdAt is written as a JSON null, so the createdAt name is always present in the
      // output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("question")
      Question.obj().toJson(writer, customScalarAdapters, value.question)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Question : Adapter<CreateAskCommentMutation.Question> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAskCommentMutation.Question {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when the object had no id field, because the id is this type's
      // only and required value.
      return CreateAskCommentMutation.Question(
        _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAskCommentMutation.Question
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object User : Adapter<CreateAskCommentMutation.User> {
    val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAskCommentMutation.User {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and firstName must be present. lastName and profilePic may be null or absent, and in
      // either case they pass through as null.
      return CreateAskCommentMutation.User(
        _id!!,
        _firstName!!,
        _lastName,
        _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAskCommentMutation.User
    ) {
      // Writes all four fields in RESPONSE_NAMES order. Optional names with no value are written
      // as JSON null, so reading the output back gives an equal User.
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
