/*
 * Converts the JSON response of the paginated curriculum query to and from its Kotlin result
 * types, with one adapter per nested object. Data holds a nullable list of PaginatedCurriculum
 * entries, each entry may hold a Curriculum, and each Curriculum may hold a Subject. Each level
 * passes the next one through obj() and nullable() wrappers. The fromJson and toJson methods here
 * handle only the fields inside an object, so opening and closing its braces is left to the
 * wrappers.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PaginatedCurriculumQuery

object PaginatedCurriculumQuery_ResponseAdapter {


  // Converts JSON object to [Curriculum]
  object Curriculum : Adapter<PaginatedCurriculumQuery.Curriculum> {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * numbered branches below.
     */
    val RESPONSE_NAMES = listOf("id", "title", "subject")
    override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PaginatedCurriculumQuery.Curriculum {
      var id: String? = null
      var title: String? = null
      var subject: PaginatedCurriculumQuery.Subject? = null
      while(true) {
        // Each call gives the index of the next listed field, so fields may arrive in any order;
        // any other result, such as reaching the end of the object, ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null subject gives a null subject, and Subject.fromJson is not called.
          2 -> subject = Subject.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id and title are required: if either key never appeared, the !! throws a
      // NullPointerException and the whole response fails to parse.
      return PaginatedCurriculumQuery.Curriculum(
        id = id!!,
        title = title!!,
        subject = subject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaginatedCurriculumQuery.Curriculum,
    ) {
      // Fields are written in RESPONSE_NAMES order, and a null subject is written as an explicit
      // JSON null rather than left out.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subject")
      Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
    }
  }


  // Converts JSON object to [Data]
  object Data : Adapter<PaginatedCurriculumQuery.Data> {
    val RESPONSE_NAMES = listOf("paginatedCurriculum")
    override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PaginatedCurriculumQuery.Data {
      var paginatedCurriculum: List<PaginatedCurriculumQuery.PaginatedCurriculum?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in: the list may be null, each element may be null, and each
          // non-null element is parsed by PaginatedCurriculum. For example, [null, {"curriculum":
          // null}] gives a two-element list holding null and an entry with no curriculum.
          0 -> paginatedCurriculum =
              PaginatedCurriculum.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PaginatedCurriculumQuery.Data(
        paginatedCurriculum = paginatedCurriculum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaginatedCurriculumQuery.Data,
    ) {
      writer.name("paginatedCurriculum")
      PaginatedCurriculum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paginatedCurriculum)
    }
  }


  // Converts JSON object to [PaginatedCurriculum]
  object PaginatedCurriculum : Adapter<PaginatedCurriculumQuery.PaginatedCurriculum> {
    val RESPONSE_NAMES = listOf("curriculum")
    override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PaginatedCurriculumQuery.PaginatedCurriculum {
      // Unlike in Curriculum, a missing key here is not an error and simply leaves this null.
      var curriculum: PaginatedCurriculumQuery.Curriculum? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> curriculum = Curriculum.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PaginatedCurriculumQuery.PaginatedCurriculum(
        curriculum = curriculum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaginatedCurriculumQuery.PaginatedCurriculum,
    ) {
      writer.name("curriculum")
      Curriculum.obj().nullable().toJson(writer, customScalarAdapters,
          value.curriculum)
    }
  }


  // Converts JSON object to [Subject]
  object Subject : Adapter<PaginatedCurriculumQuery.Subject> {
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PaginatedCurriculumQuery.Subject {
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Subject without an id fails here, and the exception propagates up through the Curriculum
      // and Data adapters.
      return PaginatedCurriculumQuery.Subject(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaginatedCurriculumQuery.Subject,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
