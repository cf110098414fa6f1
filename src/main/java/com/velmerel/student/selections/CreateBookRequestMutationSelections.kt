/*
 * Describes the createBookRequest mutation. Nine scalar arguments are each mapped to a variable of
 * the same name, and the payload holds the resulting userBookRequest with its identity and
 * descriptive fields.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.BookRequestType
import com.velmerel.student.type.CreateBookRequestMutation
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString

public object CreateBookRequestMutationSelections {
  /**
   * Only id and title are non-null. version, author, isbn, country and link may each be null, so
   * callers must treat each as optional.
   */
  private val __userBookRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "version",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isbn",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type
    ).build()
  )

  /**
   * userBookRequest is nullable, so a reply can contain createBookRequest with no request object
   * inside it.
   */
  private val __createBookRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userBookRequest",
      type = BookRequestType.type
    ).selections(__userBookRequest).build()
  )

  /**
   * appPlatform and appVersion are sent as arguments but are not among the returned fields.
   * GraphQL matches arguments by name, so the alphabetical order of this list does not affect
   * which value goes where.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createBookRequest",
      type = CreateBookRequestMutation.type
    ).arguments(listOf(
      CompiledArgument.Builder("appPlatform", CompiledVariable("appPlatform")).build(),
      CompiledArgument.Builder("appVersion", CompiledVariable("appVersion")).build(),
      CompiledArgument.Builder("author", CompiledVariable("author")).build(),
      CompiledArgument.Builder("country", CompiledVariable("country")).build(),
      CompiledArgument.Builder("isbn", CompiledVariable("isbn")).build(),
      CompiledArgument.Builder("link", CompiledVariable("link")).build(),
      CompiledArgument.Builder("title", CompiledVariable("title")).build(),
      CompiledArgument.Builder("userId", CompiledVariable("userId")).build(),
      CompiledArgument.Builder("version", CompiledVariable("version")).build()
    )).selections(__createBookRequest).build()
  )
}
