/*
 * Converts the educator conceptual-content query response between JSON and Kotlin objects, with
 * one adapter for each level of nesting. Data reads the educatorConceptualVideos array and passes
 * each element to EducatorConceptualVideo. That adapter sends its optional topic wrapper through
 * CurriculumCourseTopicObjectType, then on to CurriculumTopic, and sends its educator object to
 * Educator. Each fromJson gathers fields into local nullable variables in whatever key order the
 * JSON uses, then builds the result, with !! marking the fields that must be present. Each toJson
 * writes the same fields back in the order of its RESPONSE_NAMES list.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.EducatorAllConceptualContentQuery

object EducatorAllConceptualContentQuery_ResponseAdapter {

  object Data : Adapter<EducatorAllConceptualContentQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("educatorConceptualVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllConceptualContentQuery.Data {
      var _educatorConceptualVideos: List<EducatorAllConceptualContentQuery.EducatorConceptualVideo?>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the outside in. The trailing nullable() lets the whole
          // array be JSON null, list() reads the array, the inner nullable() allows null entries,
          // and obj() reads each entry as an object. For example, [null, {...}] gives a
          // two-element list whose first element is null.
          0 -> _educatorConceptualVideos = EducatorConceptualVideo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EducatorAllConceptualContentQuery.Data(
        educatorConceptualVideos = _educatorConceptualVideos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllConceptualContentQuery.Data) {
      writer.name("educatorConceptualVideos")
      // The same chain on the way out writes a null list as JSON null and keeps null entries as
      // null array elements, so the shape read in is the shape written back.
      EducatorConceptualVideo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.educatorConceptualVideos)
    }
  }

  object EducatorConceptualVideo : Adapter<EducatorAllConceptualContentQuery.EducatorConceptualVideo> {
    /**
     * The position of a name in this list is the number selectName returns for it, so the when
     * branches below must stay in the same order. For example, the key "sequence" yields 3 and is
     * read with IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "title", "sequence", "curriculumCourseTopicObjectType", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllConceptualContentQuery.EducatorConceptualVideo {
      var _id: String? = null
      var _videoUrl: String? = null
      var _title: String? = null
      var _sequence: Int? = null
      var _curriculumCourseTopicObjectType: EducatorAllConceptualContentQuery.CurriculumCourseTopicObjectType? = null
      var _educator: EducatorAllConceptualContentQuery.Educator? = null
      // Keys may arrive in any order; each match fills its own variable, and unmatched results end
      // the loop.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _sequence = IntAdapter.fromJson(reader, customScalarAdapters)
          // The wrapper may be null or absent, but when present it is parsed by
          // CurriculumCourseTopicObjectType, which requires curriculumTopic inside it.
          4 -> _curriculumCourseTopicObjectType = CurriculumCourseTopicObjectType.obj().nullable().fromJson(reader, customScalarAdapters)
          // educator is read without nullable(), unlike the topic wrapper, and is required by the
          // !! below.
          5 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If id, videoUrl, title, sequence or educator never appeared, the matching !! throws a
      // NullPointerException and the whole parse fails. curriculumCourseTopicObjectType is the
      // only field of a video that may be missing.
      return EducatorAllConceptualContentQuery.EducatorConceptualVideo(
        id = _id!!,
        videoUrl = _videoUrl!!,
        title = _title!!,
        sequence = _sequence!!,
        curriculumCourseTopicObjectType = _curriculumCourseTopicObjectType,
        educator = _educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllConceptualContentQuery.EducatorConceptualVideo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("sequence")
      IntAdapter.toJson(writer, customScalarAdapters, value.sequence)
      writer.name("curriculumCourseTopicObjectType")
      // The name is always emitted; a null wrapper is written as a JSON null value rather than
      // left out.
      CurriculumCourseTopicObjectType.obj().nullable().toJson(writer, customScalarAdapters, value.curriculumCourseTopicObjectType)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  object CurriculumCourseTopicObjectType : Adapter<EducatorAllConceptualContentQuery.CurriculumCourseTopicObjectType> {
    val RESPONSE_NAMES: List<String> = listOf("curriculumTopic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllConceptualContentQuery.CurriculumCourseTopicObjectType {
      var _curriculumTopic: EducatorAllConceptualContentQuery.CurriculumTopic? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Parsed without nullable(), so the wrapper object cannot hold a null topic.
          0 -> _curriculumTopic = CurriculumTopic.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A wrapper object with no curriculumTopic key fails here on !!, even though the wrapper
      // itself is optional in the parent.
      return EducatorAllConceptualContentQuery.CurriculumCourseTopicObjectType(
        curriculumTopic = _curriculumTopic!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllConceptualContentQuery.CurriculumCourseTopicObjectType) {
      writer.name("curriculumTopic")
      CurriculumTopic.obj().toJson(writer, customScalarAdapters, value.curriculumTopic)
    }
  }

  object CurriculumTopic : Adapter<EducatorAllConceptualContentQuery.CurriculumTopic> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllConceptualContentQuery.CurriculumTopic {
      var _id: String? = null
      var _title: String? = null
      loop@ while(true) {
        // The topic's id and title are both read with the non-null StringAdapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both id and title are required, so a topic missing either one makes the enclosing video
      // fail to parse.
      return EducatorAllConceptualContentQuery.CurriculumTopic(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllConceptualContentQuery.CurriculumTopic) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Educator : Adapter<EducatorAllConceptualContentQuery.Educator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllConceptualContentQuery.Educator {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      loop@ while(true) {
        // id and firstName use StringAdapter, while lastName and profilePic use
        // NullableStringAdapter, which accepts a JSON null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only id and firstName are enforced with !!. An educator with no lastName or profilePic key
      // still parses, with those fields left null.
      return EducatorAllConceptualContentQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllConceptualContentQuery.Educator) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      // A null lastName or profilePic is written as a JSON null under its name, not skipped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }
}
