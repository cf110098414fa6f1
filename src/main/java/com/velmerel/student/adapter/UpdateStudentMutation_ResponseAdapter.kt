/*
 * Converts the JSON response of UpdateStudentMutation to and from its Kotlin classes, with one
 * adapter object for each nesting level, from Data down to Student. Each fromJson matches the
 * names of the current object against its RESPONSE_NAMES list with selectName. It hands each
 * nested value to the next adapter, wrapped in obj(), which opens and closes that nested JSON
 * object, and in nullable(), which maps JSON null to Kotlin null. The caller opens and closes the
 * outermost object, because these methods only read and write names and values. toJson follows the
 * same chain and writes every field of each level.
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
import com.velmerel.student.UpdateStudentMutation

object UpdateStudentMutation_ResponseAdapter {
  object Data: Adapter<UpdateStudentMutation.Data> {
    /**
     * Order matters, because selectName returns the position of the matched name in this list, so
     * branch 0 in the when below means updateStudent.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateStudent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentMutation.Data {
      var updateStudent: UpdateStudentMutation.UpdateStudent? = null
      // Reads fields until selectName gives no listed index, which the else branch takes as the
      // end of the object; a field that never appears keeps its initial null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateStudent = UpdateStudent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStudentMutation.Data(
        updateStudent = updateStudent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentMutation.Data) {
      writer.name("updateStudent")
      UpdateStudent.obj().nullable().toJson(writer, customScalarAdapters, value.updateStudent)
    }
  }

  object UpdateStudent: Adapter<UpdateStudentMutation.UpdateStudent> {
    val RESPONSE_NAMES: List<String> = listOf("updatedData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentMutation.UpdateStudent {
      var updatedData: UpdateStudentMutation.UpdatedData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for updatedData is accepted through nullable() and leaves the property
          // null.
          0 -> updatedData = UpdatedData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStudentMutation.UpdateStudent(
        updatedData = updatedData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentMutation.UpdateStudent) {
      writer.name("updatedData")
      UpdatedData.obj().nullable().toJson(writer, customScalarAdapters, value.updatedData)
    }
  }

  object UpdatedData: Adapter<UpdateStudentMutation.UpdatedData> {
    /**
     * Index 0 is student and index 1 is fieldsUpdated; changing this list without changing the
     * when branches would send values to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("student", "fieldsUpdated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentMutation.UpdatedData {
      var student: UpdateStudentMutation.Student? = null
      var fieldsUpdated: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> student = Student.obj().nullable().fromJson(reader, customScalarAdapters)
          // Both the list and each of its elements may be null, so a value such as ["email", null]
          // becomes a two-element List<String?>.
          1 -> fieldsUpdated = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStudentMutation.UpdatedData(
        student = student,
        fieldsUpdated = fieldsUpdated
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentMutation.UpdatedData) {
      writer.name("student")
      Student.obj().nullable().toJson(writer, customScalarAdapters, value.student)

      writer.name("fieldsUpdated")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.fieldsUpdated)
    }
  }

  object Student: Adapter<UpdateStudentMutation.Student> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "email", "phoneCountryCode", "phoneNumber", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentMutation.Student {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var email: String? = null
      var phoneCountryCode: String? = null
      var phoneNumber: String? = null
      var profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, firstName and email are read with StringAdapter as required strings; the other
          // four fields accept JSON null through NullableStringAdapter.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> phoneCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make a response that lacks id, firstName or email throw NullPointerException
      // here instead of building a Student; for example, {"id":"1","firstName":"a"} fails on
      // email.
      return UpdateStudentMutation.Student(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        email = email!!,
        phoneCountryCode = phoneCountryCode,
        phoneNumber = phoneNumber,
        profilePic = profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentMutation.Student) {
      // Writes all seven fields in RESPONSE_NAMES order and emits JSON null for missing optional
      // values instead of skipping them.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("phoneCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCountryCode)

      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }
}
