/*
 * Describes a GraphQL mutation that updates a student identified by userId and reads back the
 * changed student and the list of updated fields. The class holds the variables and hands them to
 * the variables adapter for writing. The response adapter parses the reply into the nested Data
 * types. The companion object supplies the operation's id, name and query text.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UpdateStudentMutation_ResponseAdapter
import com.velmerel.student.adapter.UpdateStudentMutation_VariablesAdapter
import com.velmerel.student.selections.UpdateStudentMutationSelections

/**
 * userId is the only required variable, matching Int! in the document; every other field defaults
 * to Optional.Absent, which is distinct from Optional.Present(null).
 */
data class UpdateStudentMutation(
  val userId: Int,
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val phoneCountryCode: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val newPassword: Optional<String?> = Optional.Absent,
  val oldPassword: Optional<String?> = Optional.Absent
) : Mutation<UpdateStudentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Serialization is delegated entirely, passing this instance so the adapter reads the fields
   * above.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateStudentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateStudentMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed with the schema's Mutation type, carrying the
   * generated selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.velmerel.student.type.Mutation.type)
      .selections(UpdateStudentMutationSelections.__root)
      .build()

  /**
   * The nesting Data, UpdateStudent, UpdatedData and Student mirrors the selection set in
   * OPERATION_DOCUMENT, with each level nullable.
   */
  data class Data(
    val updateStudent: UpdateStudent?
  ) : Mutation.Data

  data class UpdateStudent(
    val updatedData: UpdatedData?
  )

  data class UpdatedData(
    val student: Student?,
    val fieldsUpdated: List<String?>?
  )

  /**
   * Only id, firstName and email are non-null here.
   */
  data class Student(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val email: String,
    val phoneCountryCode: String?,
    val phoneNumber: String?,
    val profilePic: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "21c93dcca8c43719b7525fc62b4bbefd26882f624413cda8effc734e555731ee"

    const val OPERATION_NAME: String = "UpdateStudent"

    /**
     * Each \$ escape keeps Kotlin from reading the GraphQL variables as string templates.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateStudent(\$userId: Int!, \$firstName: String, \$lastName: String, \$email: String, \$phoneCountryCode: String, \$phoneNumber: String, \$newPassword: String, \$oldPassword: String) { updateStudent(userId: \$userId, firstName: \$firstName, lastName: \$lastName, email: \$email, phoneCountryCode: \$phoneCountryCode, phoneNumber: \$phoneNumber, newPassword: \$newPassword, oldPassword: \$oldPassword) { updatedData { student { id firstName lastName email phoneCountryCode phoneNumber profilePic } fieldsUpdated } } }"
  }
}
