/*
 * Converts the JSON response of CurriculumCourseVideoDetailQuery into its Kotlin model classes and
 * writes those models back to JSON. Data reads the one top-level key and passes the nested object
 * to CoursevideoDetail, which delegates to Coursevideo, Educator and CourseTopic, and CourseTopic
 * reads its list through Curriculum. Each nested object goes through obj(), which opens and closes
 * the JSON object around the inner fromJson or toJson, so these methods only handle the keys
 * inside it. Every fromJson loop matches keys by their position in RESPONSE_NAMES, so each list
 * and its when branches must stay in step.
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
import com.velmerel.student.CurriculumCourseVideoDetailQuery

object CurriculumCourseVideoDetailQuery_ResponseAdapter {
  object Data : Adapter<CurriculumCourseVideoDetailQuery.Data> {
    /**
     * selectName returns a key's position in this list, and branch 0 below depends on that
     * position.
     */
    val RESPONSE_NAMES = listOf("coursevideoDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CurriculumCourseVideoDetailQuery.Data {
      var _coursevideoDetail: CurriculumCourseVideoDetailQuery.CoursevideoDetail? = null
      // Keys are handled in whatever order they arrive; selectName skips keys not in
      // RESPONSE_NAMES and yields -1 once the object has no more keys, which falls to else and
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _coursevideoDetail =
              CurriculumCourseVideoDetailQuery_ResponseAdapter.CoursevideoDetail.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null coursevideoDetail leaves the field null, which Data accepts as is.
      return CurriculumCourseVideoDetailQuery.Data(
        coursevideoDetail = _coursevideoDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseVideoDetailQuery.Data
    ) {
      // Only the key is written here; the nullable wrapper then writes either null or the nested
      // object in its own braces.
      writer.name("coursevideoDetail")
      CurriculumCourseVideoDetailQuery_ResponseAdapter.CoursevideoDetail.obj().nullable()
          .toJson(writer, customScalarAdapters, value.coursevideoDetail)
    }
  }

  object CoursevideoDetail : Adapter<CurriculumCourseVideoDetailQuery.CoursevideoDetail> {
    /**
     * Positions 0 to 3 map to the branches below; reordering this list without the branches would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("coursevideo", "educator", "courseTopic", "transcript")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CurriculumCourseVideoDetailQuery.CoursevideoDetail {
      // Every field here is nullable in the model and none is checked with !!, so an empty object
      // {} still yields a CoursevideoDetail with four nulls.
      var _coursevideo: CurriculumCourseVideoDetailQuery.Coursevideo? = null
      var _educator: CurriculumCourseVideoDetailQuery.Educator? = null
      var _courseTopic: CurriculumCourseVideoDetailQuery.CourseTopic? = null
      var _transcript: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _coursevideo =
              CurriculumCourseVideoDetailQuery_ResponseAdapter.Coursevideo.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          1 -> _educator =
              CurriculumCourseVideoDetailQuery_ResponseAdapter.Educator.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> _courseTopic =
              CurriculumCourseVideoDetailQuery_ResponseAdapter.CourseTopic.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          // transcript is read as a plain string or null, not as a nested object.
          3 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurriculumCourseVideoDetailQuery.CoursevideoDetail(
        coursevideo = _coursevideo,
        educator = _educator,
        courseTopic = _courseTopic,
        transcript = _transcript
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseVideoDetailQuery.CoursevideoDetail
    ) {
      // All four keys are written, nulls included, in RESPONSE_NAMES order, so the output can be
      // read back by fromJson above.
      writer.name("coursevideo")
      CurriculumCourseVideoDetailQuery_ResponseAdapter.Coursevideo.obj().nullable()
          .toJson(writer, customScalarAdapters, value.coursevideo)
      writer.name("educator")
      CurriculumCourseVideoDetailQuery_ResponseAdapter.Educator.obj().nullable()
          .toJson(writer, customScalarAdapters, value.educator)
      writer.name("courseTopic")
      CurriculumCourseVideoDetailQuery_ResponseAdapter.CourseTopic.obj().nullable()
          .toJson(writer, customScalarAdapters, value.courseTopic)
      writer.name("transcript")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)
    }
  }

  object Coursevideo : Adapter<CurriculumCourseVideoDetailQuery.Coursevideo> {
    /**
     * Eight keys, matching branches 0 to 7; six are read with non-null adapters and two, cdnUrl
     * and createdAt, with nullable ones.
     */
    val RESPONSE_NAMES = listOf("id", "videoUrl", "cdnUrl", "duration", "title", "description",
        "slug", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CurriculumCourseVideoDetailQuery.Coursevideo {
      var _id: String? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      // duration is a Double, so a JSON integer such as 125 ends up as 125.0.
      var _duration: Double? = null
      var _title: String? = null
      var _description: String? = null
      var _slug: String? = null
      var _createdAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-null adapters are used for the keys the model requires; the matching !! checks sit
          // in the constructor call below.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operators make id, videoUrl, duration, title, description and slug required: for
      // {"id":"7","title":"T"} the loop sets only _id and _title, then _videoUrl!! throws
      // NullPointerException and no Coursevideo is built.
      return CurriculumCourseVideoDetailQuery.Coursevideo(
        id = _id!!,
        videoUrl = _videoUrl!!,
        cdnUrl = _cdnUrl,
        duration = _duration!!,
        title = _title!!,
        description = _description!!,
        slug = _slug!!,
        createdAt = _createdAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseVideoDetailQuery.Coursevideo
    ) {
      // Writes each key followed by its value, in the same order the reader expects, with null
      // written for an empty cdnUrl or createdAt.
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
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }

  object Educator : Adapter<CurriculumCourseVideoDetailQuery.Educator> {
    /**
     * id and firstName are required by the !! checks below; lastName and profilePic may be absent
     * or null.
     */
    val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CurriculumCourseVideoDetailQuery.Educator {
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
      // An educator object with only id and lastName fails at _firstName!! before the model is
      // built.
      return CurriculumCourseVideoDetailQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseVideoDetailQuery.Educator
    ) {
      // Mirrors fromJson: non-null adapters for id and firstName, nullable ones for the two
      // optional names.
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

  object CourseTopic : Adapter<CurriculumCourseVideoDetailQuery.CourseTopic> {
    /**
     * All four keys are required; curriculum is a JSON array of objects rather than a scalar.
     */
    val RESPONSE_NAMES = listOf("id", "title", "slug", "curriculum")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CurriculumCourseVideoDetailQuery.CourseTopic {
      var _id: String? = null
      var _title: String? = null
      var _slug: String? = null
      var _curriculum: List<CurriculumCourseVideoDetailQuery.Curriculum>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read by Curriculum inside its own object; an empty array gives
          // an empty list, which still passes the !! check below.
          3 -> _curriculum =
              CurriculumCourseVideoDetailQuery_ResponseAdapter.Curriculum.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A topic that has no curriculum key leaves _curriculum null, so the !! here throws even
      // when id, title and slug are present.
      return CurriculumCourseVideoDetailQuery.CourseTopic(
        id = _id!!,
        title = _title!!,
        slug = _slug!!,
        curriculum = _curriculum!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseVideoDetailQuery.CourseTopic
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("curriculum")
      // The list is written as a JSON array, one object per Curriculum entry, in list order.
      CurriculumCourseVideoDetailQuery_ResponseAdapter.Curriculum.obj().list().toJson(writer,
          customScalarAdapters, value.curriculum)
    }
  }

  object Curriculum : Adapter<CurriculumCourseVideoDetailQuery.Curriculum> {
    /**
     * Three required keys; any other key in a curriculum entry is skipped by selectName.
     */
    val RESPONSE_NAMES = listOf("id", "title", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CurriculumCourseVideoDetailQuery.Curriculum {
      var _id: String? = null
      var _title: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A key that appears twice overwrites the earlier value, so {"id":"1","id":"2"} leaves
          // _id as "2".
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing id, title or slug throws here, which also aborts reading the enclosing CourseTopic
      // list.
      return CurriculumCourseVideoDetailQuery.Curriculum(
        id = _id!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurriculumCourseVideoDetailQuery.Curriculum
    ) {
      // Writes the three strings in RESPONSE_NAMES order inside the object braces opened by the
      // obj() wrapper.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
