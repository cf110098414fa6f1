/*
 * Describes, as Apollo compiled selections, the shape of a query that fetches a public profile by
 * slug. __root selects publicProfile, with its slug argument taken from the operation variable,
 * and nests __publicProfile. __publicProfile embeds __userProfile under userProfile and
 * __subjectsOfInterest under each element of subjectsOfInterest. The leaf lists come first because
 * object properties are initialized in declaration order.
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
import com.velmerel.student.type.PublicProfileType
import com.velmerel.student.type.SubjectOfInterestType
import com.velmerel.student.type.UserProfileType

public object PublicProfileQuerySelections {
  /**
   * Six strings, none marked notNull, so each may be null on its own.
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
    ).build(),
  )

  /**
   * Fields of each subjectsOfInterest element. name and id are non-null inside an item, even
   * though the list and its items may themselves be null.
   */
  private val __subjectsOfInterest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
  )

  /**
   * subjectsOfInterest applies list() to a type that is not wrapped in notNull, which gives a
   * nullable list of nullable items. Every field at this level, userProfile included, is nullable.
   */
  private val __publicProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "userProfile",
      type = UserProfileType.type
    ).selections(
      selections = __userProfile
    ).build(),
    CompiledField.Builder(
      name = "subjectsOfInterest",
      type = SubjectOfInterestType.type.list()
    ).selections(
      selections = __subjectsOfInterest
    ).build(),
  )

  /**
   * The slug argument is bound at execution time to the operation variable named slug. Because the
   * publicProfile type is not marked notNull, the whole result object may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "publicProfile",
      type = PublicProfileType.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "slug",
          value = CompiledVariable("slug")
        ).build()
      )
    ).selections(
      selections = __publicProfile
    ).build()
  )
}
