/*
 * Describes one GraphQL mutation that updates a student's school, major and year and returns the
 * updated student record. Apollo takes the operation's id, name and document, writes the variables
 * through the variables adapter, and parses the reply through the response adapter into the nested
 * Data, UpdateStudentSchool, Student and School classes.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UpdateStudentSchoolMutation_ResponseAdapter
import com.velmerel.student.adapter.UpdateStudentSchoolMutation_VariablesAdapter
import com.velmerel.student.selections.UpdateStudentSchoolMutationSelections
import com.velmerel.student.type.MyUserYearAtSignup

/**
 * Only studentId is required. The other three default to Optional.Absent, so a caller sets just
 * the fields to change; Optional.Present(null) is a different value from Absent.
 */
data class UpdateStudentSchoolMutation(
  val studentId: Int,
  val schoolId: Optional<Int?> = Optional.Absent,
  val major: Optional<String?> = Optional.Absent,
  val year: Optional<String?> = Optional.Absent,
) : Mutation<UpdateStudentSchoolMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated adapter receives this whole instance and decides how each Optional variable is
    // written.
    UpdateStudentSchoolMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateStudentSchoolMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.velmerel.student.type.Mutation.type
  )
  .selections(UpdateStudentSchoolMutationSelections.__root)
  .build()

  /**
   * Both this field and its student are nullable, so callers must handle
   * data.updateStudentSchool?.student being null.
   */
  data class Data(
    val updateStudentSchool: UpdateStudentSchool?,
  ) : Mutation.Data

  data class UpdateStudentSchool(
    val student: Student?,
  )

  data class Student(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val school: School?,
    val degree: String?,
    val yearAtSignup: MyUserYearAtSignup?,
  )

  data class School(
    val id: String,
    val name: String,
    val address: String,
    val city: String,
    val state: String,
    val zip: String,
  )

  companion object {
    /**
     * This hash identifies the operation for persisted queries and must stay matched to
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "7463b0710ff56cbb0c9d2510875eb71f1b1090d1f5050fb15e705f01c0e0cbb1"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateStudentSchool(${'$'}studentId: Int!, ${'$'}schoolId: Int, ${'$'}major: String, ${'$'}year: String) { updateStudentSchool(studentId: ${'$'}studentId, schoolId: ${'$'}schoolId, major: ${'$'}major, year: ${'$'}year) { student { id firstName lastName school { id name address city state zip } degree yearAtSignup } } }"

    const val OPERATION_NAME: String = "UpdateStudentSchool"
  }
}
