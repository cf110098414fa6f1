/*
 * Reads and writes the JSON response of the sign-up mutation through a chain of three adapters.
 * Data reads createStudent and delegates to CreateStudent, which reads student and delegates to
 * Student, which reads the four scalar fields of the created record. Every link between levels is
 * wrapped in nullable(), so a null at any level ends the chain with a null property. toJson
 * follows the same chain and writes each name before its value in a fixed order.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantVisibilityModifier",
  "LocalVariableName",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "RemoveRedundantBackticks",
  "ObjectPropertyName",
  "ClassName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNCHECKED_CAST"
)

package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.SignUpMutation

object SignUpMutation_ResponseAdapter {
  object CreateStudent : Adapter<SignUpMutation.CreateStudent> {
    val RESPONSE_NAMES: List<String> = listOf("student")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpMutation.CreateStudent {
      var student: SignUpMutation.Student? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for student gives a CreateStudent whose student is null, and the Student
          // adapter is not called.
          0 -> student = Student.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignUpMutation.CreateStudent(
        student
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpMutation.CreateStudent) {
      writer.name("student")
      Student.obj(false).nullable().toJson(writer, customScalarAdapters, value.student)
    }
  }

  object Data : Adapter<SignUpMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createStudent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpMutation.Data {
      var createStudent: SignUpMutation.CreateStudent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createStudent = CreateStudent.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignUpMutation.Data(
        createStudent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpMutation.Data) {
      writer.name("createStudent")
      CreateStudent.obj(false).nullable().toJson(writer, customScalarAdapters, value.createStudent)
    }
  }

  object Student : Adapter<SignUpMutation.Student> {
    /**
     * Positions 0 to 3 must match the when branches below: id, firstName, lastName, email.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpMutation.Student {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var email: String? = null
      // Fields may arrive in any order; each is stored by its index until a result with no branch
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // lastName is the only field read with the nullable adapter, so it may be JSON null or
          // missing.
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make id, firstName and email required: if any is missing, construction
      // throws a NullPointerException instead of building a partial Student. For example
      // {"id":"7","firstName":"A","email":"x"} succeeds with lastName null, but dropping email
      // makes it throw.
      return SignUpMutation.Student(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        email = email!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpMutation.Student) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      // The lastName key is always written, and a null lastName is written as JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
