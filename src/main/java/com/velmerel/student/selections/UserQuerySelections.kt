/*
 * Describes the user query: one root field, user, looked up by the id variable, with the widest
 * user selection among these files, covering contact details, school, unlock counts, referral,
 * profile, subjects and profile tasks. Each private list is the selection set of one nested object
 * and is handed to its parent field through selections(), ending at __root. The object initializes
 * its properties in textual order, so the leaf lists must stay above __user, and __user above
 * __root. Several lists repeat, field for field, the lists of the same name in the mutation
 * selections.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.MyUserYearAtSignup
import com.velmerel.student.type.ProfileTaskType
import com.velmerel.student.type.SchoolsType
import com.velmerel.student.type.SubjectOfInterestType
import com.velmerel.student.type.UserProfileType

public object UserQuerySelections {
  /**
   * Every school field is notNull; only the school field on the user is nullable.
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
   * The referral is typed MyUserType, the same type as the user itself, but only its id is
   * selected.
   */
  private val __referral: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Identical to __userProfile in UpdateStudentProfileMutationSelections, with all six strings
   * nullable.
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
   * Inside each subject, id and name are notNull, while the list that wraps them in __user is
   * nullable.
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
   * rewardAmount is a notNull Int, but completed is a nullable Boolean, so a task may come back
   * with no completion state.
   */
  private val __profileTasks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "completed",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "rewardAmount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Of these nineteen fields, id, firstName, email, promoCode and emailVerified are notNull, and
   * every other field, including the object and list fields, may be null. pendingUnlocks and
   * remainingUnlocks are nullable Ints, so null has to be told apart from zero.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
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
      name = "phoneCountryCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "degree",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "yearAtSignup",
      type = MyUserYearAtSignup.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "school",
      type = SchoolsType.type
    ).selections(__school).build(),
    CompiledField.Builder(
      name = "promoCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pendingUnlocks",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "remainingUnlocks",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "emailVerified",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "referral",
      type = MyUserType.type
    ).selections(__referral).build(),
    CompiledField.Builder(
      name = "userProfile",
      type = UserProfileType.type
    ).selections(__userProfile).build(),
    CompiledField.Builder(
      name = "subjectsOfInterest",
      type = SubjectOfInterestType.type.list()
    ).selections(__subjectsOfInterest).build(),
    CompiledField.Builder(
      name = "profileTasks",
      type = ProfileTaskType.type.list()
    ).selections(__profileTasks).build()
  )

  /**
   * The id argument is bound to the id variable, and the argument is part of the field. A
   * different id value therefore describes a different field instance: user with id 1 and user
   * with id 2 are separate results.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = MyUserType.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    ))
    .selections(__user).build()
  )
}
