/*
 * Converts the JSON response of CurriculumCourseTopicVideosQuery to and from its Kotlin result
 * classes, with one adapter object per nesting level. Reading runs from Data to
 * CurriculumCourseTopicVideo for each list element, then to CurriculumCourseTopicObjectType, then
 * to CurriculumTopic, and writing follows the same chain. Each fromJson fills local nullable
 * holders by matching keys against its RESPONSE_NAMES until the object ends, then builds the
 * result and uses !! to enforce required fields. The adapters keep no state, and nested objects
 * get their braces from the obj() wrapper.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CurriculumCourseTopicVideosQuery

object CurriculumCourseTopicVideosQuery_ResponseAdapter {
  object Data : Adapter<CurriculumCourseTopicVideosQuery.Data> {
    /**
     * A name's position in this list is the case number selectName returns in fromJson, so any
     * added or reordered name must be matched in the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("curriculumCourseTopicVideos")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CurriculumCourseTopicVideosQuery.Data {
      var _curriculumCourseTopicVideos: List<CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo?>? = null
      // selectName yields the index of the next key listed in RESPONSE_NAMES and skips the values
      // of unlisted keys. It yields -1 once the object has no more keys, which falls into else and
      // ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: obj() reads each element's braces, nullable()
          // admits null elements, list() reads the array, and the outer nullable() admits a null
          // field. So [{...}, null] gives a two-element list whose second entry is null.
          0 -> _curriculumCourseTopicVideos =
              CurriculumCourseTopicVideo.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key never appeared, the holder is still null and the list is null.
      return CurriculumCourseTopicVideosQuery.Data(
        curriculumCourseTopicVideos = _curriculumCourseTopicVideos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseTopicVideosQuery.Data,
    ) {
      // Only the key and its value are written here; the caller begins and ends the surrounding
      // object.
      writer.name("curriculumCourseTopicVideos")
      CurriculumCourseTopicVideo.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.curriculumCourseTopicVideos)
    }
  }

  object CurriculumCourseTopicVideo : Adapter<CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo> {
    val RESPONSE_NAMES: List<String> =
        listOf("id", "videoUrl", "cdnUrl", "duration", "title", "slug", "curriculumCourseTopicObjectType")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo {
      var _id: String? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      var _duration: Double? = null
      var _title: String? = null
      var _slug: String? = null
      var _curriculumCourseTopicObjectType:
          CurriculumCourseTopicVideosQuery.CurriculumCourseTopicObjectType? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // cdnUrl is the only string here read with the nullable adapter, so it alone accepts a
          // JSON null.
          2 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON integer such as 95 is read as 95.0.
          3 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // An absent or null object type leaves this field null.
          6 -> _curriculumCourseTopicObjectType =
              CurriculumCourseTopicObjectType.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException if id, videoUrl, duration, title or slug was missing
      // from the JSON, while cdnUrl and the object type may stay null.
      return CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo(
        id = _id!!,
        videoUrl = _videoUrl!!,
        cdnUrl = _cdnUrl,
        duration = _duration!!,
        title = _title!!,
        slug = _slug!!,
        curriculumCourseTopicObjectType = _curriculumCourseTopicObjectType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo,
    ) {
      // Keys are written in RESPONSE_NAMES order, so reading the output back hits the cases in
      // fromJson in sequence.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("curriculumCourseTopicObjectType")
      // A null object type is written as JSON null; otherwise obj() wraps its fields in braces.
      CurriculumCourseTopicObjectType.obj().nullable().toJson(writer, customScalarAdapters,
          value.curriculumCourseTopicObjectType)
    }
  }

  object CurriculumCourseTopicObjectType : Adapter<CurriculumCourseTopicVideosQuery.CurriculumCourseTopicObjectType> {
    val RESPONSE_NAMES: List<String> = listOf("curriculumTopic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurriculumCourseTopicVideosQuery.CurriculumCourseTopicObjectType {
      var _curriculumTopic: CurriculumCourseTopicVideosQuery.CurriculumTopic? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here, so a JSON null for curriculumTopic fails instead of being
          // stored.
          0 -> _curriculumTopic = CurriculumTopic.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing curriculumTopic key makes !! throw, so this object is never built without its
      // topic.
      return CurriculumCourseTopicVideosQuery.CurriculumCourseTopicObjectType(
        curriculumTopic = _curriculumTopic!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseTopicVideosQuery.CurriculumCourseTopicObjectType,
    ) {
      writer.name("curriculumTopic")
      CurriculumTopic.obj().toJson(writer, customScalarAdapters, value.curriculumTopic)
    }
  }

  object CurriculumTopic : Adapter<CurriculumCourseTopicVideosQuery.CurriculumTopic> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurriculumCourseTopicVideosQuery.CurriculumTopic {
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
      // id, title and slug all use StringAdapter and !!, so each must be present and non-null.
      return CurriculumCourseTopicVideosQuery.CurriculumTopic(
        id = _id!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseTopicVideosQuery.CurriculumTopic,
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
