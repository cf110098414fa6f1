/*
 * Reads and writes the JSON response of QuestionRecommendedAnswerQuery, with one nested adapter
 * object per response type. Parsing starts at Data, which hands recommendedAnswer to
 * RecommendedAnswer. RecommendedAnswer passes question, educator and each answerLikes entry to
 * Question, Educator and AnswerLike, and AnswerLike passes user to User. Each fromJson collects
 * values into null-initialised locals, keyed by the index selectName returns against its
 * RESPONSE_NAMES, then builds the model, and throws NullPointerException if a required field never
 * arrived. Each toJson writes the same names in list order, so its output reads back through
 * fromJson.
 */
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
import com.velmerel.student.QuestionRecommendedAnswerQuery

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
public object QuestionRecommendedAnswerQuery_ResponseAdapter {
  public object Data : Adapter<QuestionRecommendedAnswerQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * depend on this order; inserting a name shifts every later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "recommendedAnswer",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionRecommendedAnswerQuery.Data {
      var recommendedAnswer: QuestionRecommendedAnswerQuery.RecommendedAnswer? = null

      // Runs once per matched key, so key order in the JSON does not matter, and a repeated key
      // overwrites the earlier value; any result other than a listed index ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around RecommendedAnswer.fromJson, and
          // nullable() turns a JSON null into a Kotlin null, giving Data(recommendedAnswer =
          // null).
          0 -> recommendedAnswer = RecommendedAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionRecommendedAnswerQuery.Data(
        recommendedAnswer = recommendedAnswer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionRecommendedAnswerQuery.Data
    ) {
      // No beginObject is written here, so the caller must already have opened the enclosing
      // object before this name is written.
      writer.name("recommendedAnswer")
      RecommendedAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedAnswer)
    }
  }

  public object RecommendedAnswer : Adapter<QuestionRecommendedAnswerQuery.RecommendedAnswer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "question",
      "videoUrl",
      "cdnUrl",
      "createdAt",
      "educator",
      "transcript",
      "answerLikes",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionRecommendedAnswerQuery.RecommendedAnswer {
      // Every field starts null so that a key missing from the JSON can be detected when the model
      // is built below.
      var id: String? = null
      var question: QuestionRecommendedAnswerQuery.Question? = null
      var videoUrl: String? = null
      var cdnUrl: String? = null
      var createdAt: String? = null
      var educator: QuestionRecommendedAnswerQuery.Educator? = null
      var transcript: String? = null
      var answerLikes: List<QuestionRecommendedAnswerQuery.AnswerLike>? = null

      while(true) {
        // For the key "videoUrl", selectName returns 2, so branch 2 reads the value into videoUrl;
        // for "answerLikes" it returns 7.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter expects a string value, unlike the NullableStringAdapter used for
          // cdnUrl, createdAt and transcript, which accepts JSON null.
          2 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // educator and answerLikes have no nullable() wrapper, so the response must carry an
          // object and an array here; list() reads every array element through AnswerLike.
          5 -> educator = Educator.obj().fromJson(reader, customScalarAdapters)
          6 -> transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> answerLikes = AnswerLike.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on id, videoUrl, educator and answerLikes throws NullPointerException if the
      // response lacked one of those keys; question, cdnUrl, createdAt and transcript simply stay
      // null.
      return QuestionRecommendedAnswerQuery.RecommendedAnswer(
        id = id!!,
        question = question,
        videoUrl = videoUrl!!,
        cdnUrl = cdnUrl,
        createdAt = createdAt,
        educator = educator!!,
        transcript = transcript,
        answerLikes = answerLikes!!
      )
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order, including those whose value is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionRecommendedAnswerQuery.RecommendedAnswer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("question")
      // question is the only nested object here written through nullable(), so a null question
      // comes out as JSON null.
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
      writer.name("transcript")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)
      writer.name("answerLikes")
      AnswerLike.obj().list().toJson(writer, customScalarAdapters, value.answerLikes)
    }
  }

  /**
   * Both fields are required: fromJson throws on a missing id or text.
   */
  public object Question : Adapter<QuestionRecommendedAnswerQuery.Question> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionRecommendedAnswerQuery.Question {
      var id: String? = null
      var text: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionRecommendedAnswerQuery.Question(
        id = id!!,
        text = text!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionRecommendedAnswerQuery.Question
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Only id and firstName are required; lastName, profilePic and imageUrl may be JSON null or
   * absent and stay null.
   */
  public object Educator : Adapter<QuestionRecommendedAnswerQuery.Educator> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstName",
      "lastName",
      "profilePic",
      "imageUrl",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionRecommendedAnswerQuery.Educator {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var profilePic: String? = null
      var imageUrl: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With a body holding only id and firstName, this yields an Educator whose last three fields
      // are null.
      return QuestionRecommendedAnswerQuery.Educator(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        profilePic = profilePic,
        imageUrl = imageUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionRecommendedAnswerQuery.Educator
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }

  /**
   * Reads one element of answerLikes; its user goes through User with no nullable() wrapper, so a
   * JSON null user is not accepted.
   */
  public object AnswerLike : Adapter<QuestionRecommendedAnswerQuery.AnswerLike> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "user",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionRecommendedAnswerQuery.AnswerLike {
      var id: String? = null
      var user: QuestionRecommendedAnswerQuery.User? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionRecommendedAnswerQuery.AnswerLike(
        id = id!!,
        user = user!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionRecommendedAnswerQuery.AnswerLike
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Holds only the liking user's id, which must be present, or fromJson throws.
   */
  public object User : Adapter<QuestionRecommendedAnswerQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionRecommendedAnswerQuery.User {
      var id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionRecommendedAnswerQuery.User(
        id = id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionRecommendedAnswerQuery.User
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
