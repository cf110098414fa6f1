/*
 * Converts the JSON response of the curriculum-courses query into
 * CurriculumCoursesPublicQuery.Data and back. Data reads its single key and hands each array
 * element to CurriculumCoursesPublic, which fills nine nullable course and educator fields. Both
 * fromJson methods follow one pattern: locals start null, selectName maps each key to its index in
 * RESPONSE_NAMES, and any other result ends the loop, so the object is built from whatever keys
 * were seen. The toJson methods write their keys in a fixed order and leave the surrounding braces
 * to the obj() wrapper around them.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CurriculumCoursesPublicQuery

object CurriculumCoursesPublicQuery_ResponseAdapter {
  /**
   * @type CurriculumCoursesPublicQuery.Data
   */
  object Data : Adapter<CurriculumCoursesPublicQuery.Data> {
    /**
     * Positions in this list are the indexes matched by the when in fromJson; reordering the list
     * without renumbering the branches would store values in the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "curriculumCoursesPublic"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCoursesPublicQuery.Data {
      var _curriculumCoursesPublic: List<CurriculumCoursesPublicQuery.CurriculumCoursesPublic?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapper order matters: the outer nullable allows the whole array to be null, list
          // reads the array, the inner nullable allows null elements, and obj reads each element's
          // braces; for example [{"courseId":"c1"}, null] yields a two-item list whose second item
          // is null.
          0 -> _curriculumCoursesPublic = CurriculumCoursesPublic.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the list stays null rather than the read failing.
      return CurriculumCoursesPublicQuery.Data(
        curriculumCoursesPublic = _curriculumCoursesPublic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurriculumCoursesPublicQuery.Data) {
      // Only the name/value pair is written here; the enclosing object is opened and closed by
      // whoever wraps this adapter.
      writer.name("curriculumCoursesPublic")
      CurriculumCoursesPublic.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.curriculumCoursesPublic)
    }
  }

  /**
   * @type CurriculumCoursesPublicQuery.CurriculumCoursesPublic
   */
  object CurriculumCoursesPublic : Adapter<CurriculumCoursesPublicQuery.CurriculumCoursesPublic> {
    /**
     * Nine names matched to branches 0 to 8 in fromJson, so courseId is index 0 and topicCount
     * index 8.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "courseId",
    "courseTitle",
    "courseSlug",
    "educatorId",
    "educatorFirstName",
    "educatorLastName",
    "educatorProfilePic",
    "videoCount",
    "topicCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCoursesPublicQuery.CurriculumCoursesPublic {
      // Every field starts null, so any key absent from the JSON object comes out null in the
      // result, and keys may arrive in any order.
      var _courseId: String? = null
      var _courseTitle: String? = null
      var _courseSlug: String? = null
      var _educatorId: String? = null
      var _educatorFirstName: String? = null
      var _educatorLastName: String? = null
      var _educatorProfilePic: String? = null
      var _videoCount: Int? = null
      var _topicCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _courseId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _courseTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _courseSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _educatorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _educatorFirstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _educatorLastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _educatorProfilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The two counts are read with NullableIntAdapter; all seven other fields are strings.
          7 -> _videoCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _topicCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurriculumCoursesPublicQuery.CurriculumCoursesPublic(
        courseId = _courseId,
        courseTitle = _courseTitle,
        courseSlug = _courseSlug,
        educatorId = _educatorId,
        educatorFirstName = _educatorFirstName,
        educatorLastName = _educatorLastName,
        educatorProfilePic = _educatorProfilePic,
        videoCount = _videoCount,
        topicCount = _topicCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurriculumCoursesPublicQuery.CurriculumCoursesPublic) {
      // All nine keys are written in list order, null values included, so the output always
      // carries the full set of keys.
      writer.name("courseId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.courseId)
      writer.name("courseTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.courseTitle)
      writer.name("courseSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.courseSlug)
      writer.name("educatorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.educatorId)
      writer.name("educatorFirstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.educatorFirstName)
      writer.name("educatorLastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.educatorLastName)
      writer.name("educatorProfilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.educatorProfilePic)
      writer.name("videoCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoCount)
      writer.name("topicCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.topicCount)
    }
  }
}
