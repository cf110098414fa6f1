/*
 * Describes a GraphQL mutation that creates a student from a name, email and password plus three
 * optional settings, and tells Apollo how to send it and read the reply. The variables adapter
 * writes the constructor values to JSON. The response adapter parses the reply into the nested
 * Data, CreateStudent and Student classes. rootField ties the selection set to the schema's
 * Mutation root type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.SignUpMutation_ResponseAdapter
import com.velmerel.student.adapter.SignUpMutation_VariablesAdapter
import com.velmerel.student.selections.SignUpMutationSelections
import java.io.IOException

/**
 * The three trailing parameters default to Optional.Absent, so callers only wrap a value when they
 * mean to pass one.
 */
data class SignUpMutation(
  val firstName: String,
  val lastName: String,
  val email: String,
  val password: String,
  val promoCode: Optional<String?> = Optional.Absent,
  val grantUnlocks: Optional<Boolean?> = Optional.Absent,
  val unlocksRewardAmount: Optional<Int?> = Optional.Absent
) : Mutation<SignUpMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = SignUpMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SignUpMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.velmerel.student.type.Mutation.type
      )
      .selections(SignUpMutationSelections.__root)
      .build()

  /**
   * createStudent and student are both nullable, so a reply without a created student comes back
   * as null here rather than failing to parse.
   */
  data class Data(
    val createStudent: CreateStudent?
  ) : Mutation.Data

  data class CreateStudent(
    val student: Student?
  )

  data class Student(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val email: String
  )

  companion object {
    const val OPERATION_ID: String =
        "df53be2453c34e784dac07d8fa84a40ff48f411aa1f5d681595d40332085e18d"

    const val OPERATION_NAME: String = "SignUp"

    /**
     * Declares four required (!) variables and three nullable ones, matching the plain and
     * Optional constructor parameters.
     */
    val OPERATION_DOCUMENT: String =
        "mutation SignUp(\$firstName: String!, \$lastName: String!, \$email: String!, \$password: String!, \$promoCode: String, \$grantUnlocks: Boolean, \$unlocksRewardAmount: Int) { createStudent(studentData: { firstName: \$firstName lastName: \$lastName password: \$password email: \$email promoCode: \$promoCode grantUnlocks: \$grantUnlocks unlocksRewardAmount: \$unlocksRewardAmount } ) { student { id firstName lastName email } } }"
  }
}
