/*
 * Describes, as a tree of Apollo CompiledSelection lists, what the updateStudentProfile mutation
 * sends and what it reads back. The root field takes eight arguments bound to operation variables
 * and selects a user, whose fields include a nested user profile and a list of subjects. Each
 * private list is the selection set of one object field, and the lists nest through selections()
 * from the leaves up to __root, the only public member. An object's property initializers run top
 * to bottom, so every list must be declared above any list that refers to it.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.SubjectOfInterestType
import com.velmerel.student.type.UpdateStudentProfile
import com.velmerel.student.type.UserProfileType

/**
 * Holds no mutable state, only immutable lists built once when the object is first accessed.
 */
public object UpdateStudentProfileMutationSelections {
  /**
   * Reads back the six string values that the mutation takes as same-named arguments. None of them
   * is marked notNull, so each may come back as null.
   */
  private val __userProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tiktokHandle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "instagramHandle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pronunciationOfName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "biography",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both id and name are notNull, so a subject entry must carry both to fit this shape.
   */
  private val __subjectsOfInterest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * In the returned user, id, firstName and email are notNull, while lastName, profilePic,
   * userProfile and subjectsOfInterest may be null. subjectsOfInterest is wrapped with list() but
   * not with notNull(), so both the list and its items may be null.
   */
  private val __user: List<CompiledSelection> = listOf(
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
      name = "email",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "userProfile",
      type = UserProfileType.type
    ).selections(__userProfile).build(),
    CompiledField.Builder(
      name = "subjectsOfInterest",
      type = SubjectOfInterestType.type.list()
    ).selections(__subjectsOfInterest).build()
  )

  /**
   * user is the only field selected from the mutation's payload object.
   */
  private val __updateStudentProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = MyUserType.type
    ).selections(__user).build()
  )

  /**
   * Each argument's value is a CompiledVariable that names an operation variable, and the value is
   * looked up by that name when the operation runs, so renaming a variable means renaming it here
   * too. subjectIds and userId are the two arguments with no same-named field in __userProfile.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateStudentProfile",
      type = UpdateStudentProfile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "biography",
        value = CompiledVariable("biography")
      ).build(),
      CompiledArgument.Builder(
        name = "displayName",
        value = CompiledVariable("displayName")
      ).build(),
      CompiledArgument.Builder(
        name = "instagramHandle",
        value = CompiledVariable("instagramHandle")
      ).build(),
      CompiledArgument.Builder(
        name = "location",
        value = CompiledVariable("location")
      ).build(),
      CompiledArgument.Builder(
        name = "pronunciationOfName",
        value = CompiledVariable("pronunciationOfName")
      ).build(),
      CompiledArgument.Builder(
        name = "subjectIds",
        value = CompiledVariable("subjectIds")
      ).build(),
      CompiledArgument.Builder(
        name = "tiktokHandle",
        value = CompiledVariable("tiktokHandle")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__updateStudentProfile).build()
  )
}
