/*
 * Describes the field tree the update-student mutation selects: updateStudent takes eight
 * arguments, each bound to an operation variable of the same name, and returns updatedData holding
 * the student and a list of updated field names. Child lists come before the parents that embed
 * them, since object properties initialize in declaration order.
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
import com.velmerel.student.type.MyUserUpdateType
import com.velmerel.student.type.UpdateStudent

public object UpdateStudentMutationSelections {
  /**
   * These are the student fields read after the update; only id, firstName and email are non-null,
   * while lastName, the phone fields and profilePic may be null.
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
    ).build(),
    CompiledField.Builder(
      name = "phoneCountryCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  /**
   * fieldsUpdated is a nullable list of nullable strings, and student is itself nullable.
   */
  private val updatedDataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "student",
      type = MyUserType.type
    ).selections(studentSelections).build(),
    CompiledField.Builder(
      name = "fieldsUpdated",
      type = CompiledListType(GraphQLString.type)
    ).build()
  )

  /**
   * The mutation payload has one nullable updatedData object.
   */
  private val updateStudentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatedData",
      type = MyUserUpdateType.type
    ).selections(updatedDataSelections).build()
  )

  /**
   * Each of the eight arguments refers to a variable by name rather than holding a value; for
   * example, userId is read from the operation's userId variable when the field's arguments are
   * resolved. The resolved arguments, like the field name, feed into how Apollo keys this field.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateStudent",
      type = UpdateStudent.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "email",
        value = CompiledVariable("email")
      ).build(),
      CompiledArgument.Builder(
        name = "firstName",
        value = CompiledVariable("firstName")
      ).build(),
      CompiledArgument.Builder(
        name = "lastName",
        value = CompiledVariable("lastName")
      ).build(),
      CompiledArgument.Builder(
        name = "newPassword",
        value = CompiledVariable("newPassword")
      ).build(),
      CompiledArgument.Builder(
        name = "oldPassword",
        value = CompiledVariable("oldPassword")
      ).build(),
      CompiledArgument.Builder(
        name = "phoneCountryCode",
        value = CompiledVariable("phoneCountryCode")
      ).build(),
      CompiledArgument.Builder(
        name = "phoneNumber",
        value = CompiledVariable("phoneNumber")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(updateStudentSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
