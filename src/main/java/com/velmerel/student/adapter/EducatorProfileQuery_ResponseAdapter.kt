/*
 * Converts the JSON of the educator profile query to and from typed objects, with one adapter
 * object per nested selection. Data reads the top-level educatorProfile value through
 * EducatorProfile, which delegates to Educator and TopicsCovered; Educator in turn delegates to
 * School, Resume and EducatorMetum. Each fromJson holds one local slot per field, fills it when
 * selectName matches that field's name, and builds the result once the loop breaks, forcing
 * required fields with !!. Each toJson writes the fields in RESPONSE_NAMES order, and nested
 * adapters leave the object braces to the obj() wrapper their caller applies.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.EducatorProfileQuery

/** ResponseAdapters for [EducatorProfileQuery]. */
object EducatorProfileQuery_ResponseAdapter {
  /**
   * Maps the educatorProfile object, in which every field is nullable, so a missing key simply
   * leaves its property null.
   */
  object EducatorProfile : Adapter<EducatorProfileQuery.EducatorProfile> {
    /**
     * selectName returns a position in this list, and the when branches below match on those
     * positions, so reordering or inserting a name means renumbering every branch.
     */
    val RESPONSE_NAMES = listOf("totalNumVideos", "totalLengthVideos", "educator",
        "topicsCovered")

    /**
     * Reading {"totalNumVideos": 12, "educator": null} yields totalNumVideos = 12 and educator =
     * null, while totalLengthVideos and topicsCovered stay null because their keys never appear.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EducatorProfileQuery.EducatorProfile {
      var _totalNumVideos: Int? = null
      var _totalLengthVideos: Int? = null
      var _educator: EducatorProfileQuery.Educator? = null
      var _topicsCovered: List<EducatorProfileQuery.TopicsCovered?>? = null
      // The loop runs until selectName gives a result outside the listed indices. If a key appears
      // twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalNumVideos = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalLengthVideos = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          // obj() reads the surrounding braces around Educator.fromJson, and nullable() lets a
          // JSON null become a null educator without calling Educator at all.
          2 -> _educator = EducatorProfileQuery_ResponseAdapter.Educator.obj().nullable().fromJson(reader, customScalarAdapters)
          // The inner nullable() allows null entries inside the array, and the outer nullable()
          // allows the whole array to be null, matching List<TopicsCovered?>?.
          3 -> _topicsCovered = EducatorProfileQuery_ResponseAdapter.TopicsCovered.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No required-field check is made here, so an empty object still produces a profile with all
      // four properties null.
      return EducatorProfileQuery.EducatorProfile(
        totalNumVideos = _totalNumVideos,
        totalLengthVideos = _totalLengthVideos,
        educator = _educator,
        topicsCovered = _topicsCovered
      )
    }

    /**
     * Writes the same four names in the same order as RESPONSE_NAMES, wrapping the nested values
     * exactly as fromJson reads them, so output from toJson can be read back unchanged.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EducatorProfileQuery.EducatorProfile,
    ) {
      writer.name("totalNumVideos")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalNumVideos)
      writer.name("totalLengthVideos")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalLengthVideos)
      writer.name("educator")
      EducatorProfileQuery_ResponseAdapter.Educator.obj().nullable().toJson(writer, customScalarAdapters, value.educator)
      writer.name("topicsCovered")
      EducatorProfileQuery_ResponseAdapter.TopicsCovered.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.topicsCovered)
    }
  }

  /**
   * Maps one educator. Here id, email, firstName, resumes and educatorMeta are required, while the
   * other six fields may be null or absent.
   */
  object Educator : Adapter<EducatorProfileQuery.Educator> {
    /**
     * Position 7 ("resumes") pairs with branch 7 and position 8 ("educatorMeta") with branch 8, so
     * the list order and the branch numbers must change together.
     */
    val RESPONSE_NAMES = listOf("id", "email", "firstName", "lastName", "description",
        "profilePic", "school", "resumes", "educatorMeta", "createdAt", "degree")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EducatorProfileQuery.Educator {
      var _id: String? = null
      var _email: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _description: String? = null
      var _profilePic: String? = null
      var _school: EducatorProfileQuery.School? = null
      var _resumes: List<EducatorProfileQuery.Resume>? = null
      var _educatorMeta: List<EducatorProfileQuery.EducatorMetum>? = null
      var _createdAt: String? = null
      var _degree: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used for the required strings, so a JSON null here fails, whereas
          // NullableStringAdapter on the optional fields below accepts it.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _school = EducatorProfileQuery_ResponseAdapter.School.obj().nullable().fromJson(reader, customScalarAdapters)
          // Neither the array nor its elements are wrapped in nullable(), so both resumes and
          // educatorMeta must be non-null arrays of non-null objects.
          7 -> _resumes = EducatorProfileQuery_ResponseAdapter.Resume.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _educatorMeta = EducatorProfileQuery_ResponseAdapter.EducatorMetum.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _degree = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any required key never appeared in the response, its slot is still null and the !!
      // throws NullPointerException while the object is being built.
      return EducatorProfileQuery.Educator(
        id = _id!!,
        email = _email!!,
        firstName = _firstName!!,
        lastName = _lastName,
        description = _description,
        profilePic = _profilePic,
        school = _school,
        resumes = _resumes!!,
        educatorMeta = _educatorMeta!!,
        createdAt = _createdAt,
        degree = _degree
      )
    }

    /**
     * Writes all eleven fields. For a null optional such as school, nullable() emits JSON null
     * rather than omitting the key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EducatorProfileQuery.Educator,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
      writer.name("school")
      EducatorProfileQuery_ResponseAdapter.School.obj().nullable().toJson(writer, customScalarAdapters, value.school)
      writer.name("resumes")
      EducatorProfileQuery_ResponseAdapter.Resume.obj().list().toJson(writer, customScalarAdapters, value.resumes)
      writer.name("educatorMeta")
      EducatorProfileQuery_ResponseAdapter.EducatorMetum.obj().list().toJson(writer, customScalarAdapters, value.educatorMeta)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("degree")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.degree)
    }
  }

  /**
   * Both id and name are read with StringAdapter and forced with !!, so a school object must carry
   * both as non-null strings.
   */
  object School : Adapter<EducatorProfileQuery.School> {
    val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EducatorProfileQuery.School {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorProfileQuery.School(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EducatorProfileQuery.School,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Only id is required. university may be null or absent and ends up null in either case.
   */
  object Resume : Adapter<EducatorProfileQuery.Resume> {
    val RESPONSE_NAMES = listOf("id", "university")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EducatorProfileQuery.Resume {
      var _id: String? = null
      var _university: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing university key and an explicit null university give the same result, so
          // toJson writes null in both cases.
          1 -> _university = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorProfileQuery.Resume(
        id = _id!!,
        university = _university
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EducatorProfileQuery.Resume,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("university")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.university)
    }
  }

  /**
   * Only id is required. Each of the four URL fields is read and written as an optional string.
   */
  object EducatorMetum : Adapter<EducatorProfileQuery.EducatorMetum> {
    val RESPONSE_NAMES = listOf("id", "linkedinUrl", "twitterUrl", "instagramUrl",
        "personalUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EducatorProfileQuery.EducatorMetum {
      var _id: String? = null
      var _linkedinUrl: String? = null
      var _twitterUrl: String? = null
      var _instagramUrl: String? = null
      var _personalUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _linkedinUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _twitterUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _instagramUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _personalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object holding only {"id": "x"} gives an EducatorMetum whose four URL properties are
      // all null.
      return EducatorProfileQuery.EducatorMetum(
        id = _id!!,
        linkedinUrl = _linkedinUrl,
        twitterUrl = _twitterUrl,
        instagramUrl = _instagramUrl,
        personalUrl = _personalUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EducatorProfileQuery.EducatorMetum,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("linkedinUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkedinUrl)
      writer.name("twitterUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.twitterUrl)
      writer.name("instagramUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instagramUrl)
      writer.name("personalUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.personalUrl)
    }
  }

  /**
   * Describes one entry of topicsCovered. Both id and title must be present and non-null, although
   * the entry itself may be null in the enclosing list.
   */
  object TopicsCovered : Adapter<EducatorProfileQuery.TopicsCovered> {
    val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EducatorProfileQuery.TopicsCovered {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A topic lacking title throws at this point, even though the list around it accepts null
      // elements.
      return EducatorProfileQuery.TopicsCovered(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EducatorProfileQuery.TopicsCovered,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for the top-level data object, holding only educatorProfile, which may be null.
   */
  object Data : Adapter<EducatorProfileQuery.Data> {
    val RESPONSE_NAMES = listOf("educatorProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EducatorProfileQuery.Data {
      var _educatorProfile: EducatorProfileQuery.EducatorProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for educatorProfile yields Data with educatorProfile = null. A non-null
          // value is read as a full EducatorProfile object, braces included.
          0 -> _educatorProfile = EducatorProfileQuery_ResponseAdapter.EducatorProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorProfileQuery.Data(
        educatorProfile = _educatorProfile
      )
    }

    /**
     * Writes the key and delegates the nested value, so the result round-trips through fromJson
     * above.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EducatorProfileQuery.Data,
    ) {
      writer.name("educatorProfile")
      EducatorProfileQuery_ResponseAdapter.EducatorProfile.obj().nullable().toJson(writer, customScalarAdapters, value.educatorProfile)
    }
  }
}
