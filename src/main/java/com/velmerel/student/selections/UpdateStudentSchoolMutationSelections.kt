/*
 * Describes the updateStudentSchool mutation as Apollo compiled selections: four arguments taken
 * from operation variables, and a payload whose student field selects identity, school and
 * year-at-signup data. The private lists nest leaf first, __school into __student into
 * __updateStudentSchool into __root. They must stay in that order because the object initializes
 * its properties top to bottom.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.MyUserYearAtSignup
import com.velmerel.student.type.SchoolsType
import com.velmerel.student.type.UpdateStudentSchool

public object UpdateStudentSchoolMutationSelections {
  /**
   * All six school fields are notNull, so a school that is present must carry every one of them,
   * while the school field itself in __student is nullable. This list matches __school in
   * UserQuerySelections field for field.
   */
  private val __school: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "zip",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The arguments major and year have no same-named field here. yearAtSignup is typed
   * MyUserYearAtSignup rather than a GraphQL scalar, and like degree and lastName it may be null.
   */
  private val __student: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "school",
      type = SchoolsType.type
    ).selections(__school).build(),
    CompiledField.Builder(
      name = "degree",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "yearAtSignup",
      type = MyUserYearAtSignup.type
    ).build()
  )

  /**
   * The payload exposes the user as student, typed MyUserType like user in the other selections.
   */
  private val __updateStudentSchool: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "student",
      type = MyUserType.type
    ).selections(__student).build()
  )

  /**
   * Arguments are listed in alphabetical order, and each is bound by name to the operation
   * variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateStudentSchool",
      type = UpdateStudentSchool.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "major",
        value = CompiledVariable("major")
      ).build(),
      CompiledArgument.Builder(
        name = "schoolId",
        value = CompiledVariable("schoolId")
      ).build(),
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentId")
      ).build(),
      CompiledArgument.Builder(
        name = "year",
        value = CompiledVariable("year")
      ).build()
    ))
    .selections(__updateStudentSchool).build()
  )
}
