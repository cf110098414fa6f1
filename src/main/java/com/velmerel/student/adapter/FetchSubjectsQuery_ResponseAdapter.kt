/*
 * Converts the JSON response of FetchSubjectsQuery to and from its Kotlin model, a four-level tree
 * of subjects, curriculum courses, topics and subtopics. Data hands the allSubjects array to
 * AllSubject, which hands curriculumCourses to CurriculumCourse; that adapter hands topics to
 * Topic, and Topic hands subtopics to Subtopic. Each hand-off goes through obj() and list()
 * wrappers that match that field's shape. Every fromJson gathers fields as they arrive, in any
 * order, and builds its object once selectName yields no listed index, and every toJson writes the
 * same names in a fixed order.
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
import com.velmerel.student.FetchSubjectsQuery

object FetchSubjectsQuery_ResponseAdapter {

  // Data
  object Data : Adapter<FetchSubjectsQuery.Data> {
    /**
     * The index of each name here is what selectName returns and what the when branches below
     * match on.
     */
    val RESPONSE_NAMES = listOf("allSubjects")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSubjectsQuery.Data {
      var _allSubjects: List<FetchSubjectsQuery.AllSubject?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There are two nullable() layers: the outer one lets allSubjects itself be null, and
          // the inner one lets single entries be null. So [null, {...}] parses to a two-element
          // list whose first item is null, while a missing or null key gives a null list.
          0 -> _allSubjects = AllSubject.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return FetchSubjectsQuery.Data(
              allSubjects = _allSubjects
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSubjectsQuery.Data,
    ) {
      writer.name("allSubjects")
      // This must use the same wrapper chain as fromJson so that the null shapes written match
      // those read back.
      AllSubject.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.allSubjects)
    }
  }

  // AllSubject
  object AllSubject : Adapter<FetchSubjectsQuery.AllSubject> {
    /**
     * Indices 0, 1 and 2 select id, title and curriculumCourses below; reordering the list without
     * the branches would misroute values.
     */
    val RESPONSE_NAMES = listOf("id", "title", "curriculumCourses")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSubjectsQuery.AllSubject {
      var _id: String? = null
      var _title: String? = null
      var _curriculumCourses: List<FetchSubjectsQuery.CurriculumCourse>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike allSubjects, this list and its entries have no nullable() layer, so
          // curriculumCourses must be an array of objects. An empty array is accepted and yields
          // an empty list.
          2 -> _curriculumCourses = CurriculumCourse.obj().list().fromJson(reader, customScalarAdapters)
          else -> {
            // The !! checks make id, title and curriculumCourses required. A subject lacking any
            // of them throws here, and because nullable() only covers JSON null, that failure ends
            // the whole Data parse rather than turning the entry into null.
            return FetchSubjectsQuery.AllSubject(
              id = _id!!,
              title = _title!!,
              curriculumCourses = _curriculumCourses!!
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSubjectsQuery.AllSubject,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("curriculumCourses")
      CurriculumCourse.obj().list().toJson(writer,
          customScalarAdapters, value.curriculumCourses)
    }
  }

  // CurriculumCourse
  object CurriculumCourse : Adapter<FetchSubjectsQuery.CurriculumCourse> {
    val RESPONSE_NAMES = listOf("id", "title", "topics")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSubjectsQuery.CurriculumCourse {
      var _id: String? = null
      var _title: String? = null
      var _topics: List<FetchSubjectsQuery.Topic>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // topics has the same required, non-null list shape as curriculumCourses, one level
          // down.
          2 -> _topics = Topic.obj().list().fromJson(reader, customScalarAdapters)
          else -> {
            // A key repeated in the input keeps its last value, since each branch reassigns its
            // variable.
            return FetchSubjectsQuery.CurriculumCourse(
              id = _id!!,
              title = _title!!,
              topics = _topics!!
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSubjectsQuery.CurriculumCourse,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("topics")
      Topic.obj().list().toJson(writer,
          customScalarAdapters, value.topics)
    }
  }

  // Topic
  object Topic : Adapter<FetchSubjectsQuery.Topic> {
    val RESPONSE_NAMES = listOf("id", "title", "subtopics")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSubjectsQuery.Topic {
      var _id: String? = null
      var _title: String? = null
      var _subtopics: List<FetchSubjectsQuery.Subtopic>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // subtopics is the last list in the tree: Subtopic reads only id and title and no nested
          // fields.
          2 -> _subtopics = Subtopic.obj().list().fromJson(reader, customScalarAdapters)
          else -> {
            return FetchSubjectsQuery.Topic(
              id = _id!!,
              title = _title!!,
              subtopics = _subtopics!!
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSubjectsQuery.Topic,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtopics")
      Subtopic.obj().list().toJson(writer,
          customScalarAdapters, value.subtopics)
    }
  }

  // Subtopic
  object Subtopic : Adapter<FetchSubjectsQuery.Subtopic> {
    val RESPONSE_NAMES = listOf("id", "title")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSubjectsQuery.Subtopic {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Both fields are required. For example, {"id":"t1"} with no title reaches the else
            // branch with _title still null, and the !! throws.
            return FetchSubjectsQuery.Subtopic(
              id = _id!!,
              title = _title!!
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSubjectsQuery.Subtopic,
    ) {
      // id is written before title, matching RESPONSE_NAMES, although fromJson accepts the fields
      // in either order.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
