/*
 * Describes, as a tree of compiled fields, what the sign-up mutation selects: the createStudent
 * root field, its nested student object, and that object's id, names and email. Child lists are
 * declared before the parents that embed them because object properties initialize top to bottom,
 * so a parent never captures a list that is not yet built and __root returns the finished tree.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.StudentCreateMutation

public object SignUpMutationSelections {
  /**
   * These are the leaf fields of the returned student; id, firstName and email are wrapped in
   * CompiledNotNullType, while lastName is left as a nullable string.
   */
  private val studentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * The payload carries one nullable student object, and its fields are read with
   * studentSelections.
   */
  private val createStudentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "student",
      type = MyUserType.type
    ).selections(studentSelections).build()
  )

  /**
   * The studentData argument is an object literal whose seven entries each point at a separate
   * operation variable by name, so for example the firstName entry is filled from the firstName
   * variable when arguments are resolved.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createStudent",
      type = StudentCreateMutation.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "studentData",
        value = mapOf<String, Any>(
          "firstName" to CompiledVariable("firstName"),
          "lastName" to CompiledVariable("lastName"),
          "password" to CompiledVariable("password"),
          "email" to CompiledVariable("email"),
          "promoCode" to CompiledVariable("promoCode"),
          "grantUnlocks" to CompiledVariable("grantUnlocks"),
          "unlocksRewardAmount" to CompiledVariable("unlocksRewardAmount")
        )
      ).build()
    ))
    .selections(createStudentSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
