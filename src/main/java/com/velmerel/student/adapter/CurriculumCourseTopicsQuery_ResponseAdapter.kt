/*
 * Converts the JSON response of CurriculumCourseTopicsQuery to and from its Kotlin result classes,
 * with one adapter per nesting level. Data reads a nullable list of nullable entries and hands
 * each entry to CurriculumCourseTopic, which passes its curriculumTopic and curriculum objects to
 * CurriculumTopic and Curriculum. Every adapter uses the same key-matching read loop and writes
 * each name before its value, and none keeps state between calls. All fields of an entry are
 * optional, while the two nested objects each require id, title and slug.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CurriculumCourseTopicsQuery

object CurriculumCourseTopicsQuery_ResponseAdapter {
  object Data : Adapter<CurriculumCourseTopicsQuery.Data> {
    /**
     * With a single key, selectName returns 0 for it and -1 when the object ends.
     */
    val RESPONSE_NAMES: List<String> = listOf("curriculumCourseTopics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurriculumCourseTopicsQuery.Data {
      var _curriculumCourseTopics: List<CurriculumCourseTopicsQuery.CurriculumCourseTopic?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An array such as [null, {...}] yields a list whose first entry is null, and a JSON
          // null for the whole field yields a null list.
          0 -> _curriculumCourseTopics =
              CurriculumCourseTopic.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing key leaves the list null rather than failing.
      return CurriculumCourseTopicsQuery.Data(
        curriculumCourseTopics = _curriculumCourseTopics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseTopicsQuery.Data,
    ) {
      // The caller opens and closes the enclosing object, so only this key and its value are
      // written here.
      writer.name("curriculumCourseTopics")
      CurriculumCourseTopic.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.curriculumCourseTopics)
    }
  }

  object CurriculumCourseTopic : Adapter<CurriculumCourseTopicsQuery.CurriculumCourseTopic> {
    /**
     * Indices 0 to 3 in this list match the when branches in fromJson, so the list and the
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "videoCount", "curriculumTopic", "curriculum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurriculumCourseTopicsQuery.CurriculumCourseTopic {
      // id is an Int here, unlike the String ids of the nested objects.
      var _id: Int? = null
      var _videoCount: Int? = null
      var _curriculumTopic: CurriculumCourseTopicsQuery.CurriculumTopic? = null
      var _curriculum: CurriculumCourseTopicsQuery.Curriculum? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both numbers use the nullable adapter, so either a JSON null or a missing key leaves
          // them null.
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _curriculumTopic =
              CurriculumTopic.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _curriculum = Curriculum.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This constructor has no !!, so an entry with none of its keys still builds, with all four
      // fields null.
      return CurriculumCourseTopicsQuery.CurriculumCourseTopic(
        id = _id,
        videoCount = _videoCount,
        curriculumTopic = _curriculumTopic,
        curriculum = _curriculum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseTopicsQuery.CurriculumCourseTopic,
    ) {
      // Fields are written in RESPONSE_NAMES order, and null values are written as JSON null.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoCount)
      writer.name("curriculumTopic")
      CurriculumTopic.obj().nullable().toJson(writer, customScalarAdapters, value.curriculumTopic)
      writer.name("curriculum")
      Curriculum.obj().nullable().toJson(writer, customScalarAdapters, value.curriculum)
    }
  }

  object CurriculumTopic : Adapter<CurriculumCourseTopicsQuery.CurriculumTopic> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurriculumCourseTopicsQuery.CurriculumTopic {
      var _id: String? = null
      var _title: String? = null
      var _slug: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException when id, title or slug was absent, and this fails the
      // whole read.
      return CurriculumCourseTopicsQuery.CurriculumTopic(
        id = _id!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseTopicsQuery.CurriculumTopic,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  object Curriculum : Adapter<CurriculumCourseTopicsQuery.Curriculum> {
    /**
     * Uses the same keys and rules as CurriculumTopic, but builds the query's separate Curriculum
     * type.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurriculumCourseTopicsQuery.Curriculum {
      var _id: String? = null
      var _title: String? = null
      var _slug: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As with the topic, a missing id, title or slug makes !! throw.
      return CurriculumCourseTopicsQuery.Curriculum(
        id = _id!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseTopicsQuery.Curriculum,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
