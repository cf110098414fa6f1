/*
 * Declares the selections for the createPlaylist mutation, which takes a title and a student id
 * and returns a nullable playlist described by six fields. __playlist is built first and nested
 * into __createPlaylist, which __root then wraps with the two arguments.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CreatePlaylist
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.PlaylistType

object CreatePlaylistMutationSelections {
  /**
   * Unlike the bookmark mutation's playlist selection, this one begins with __typename, so the
   * reply names the object's concrete type next to id, title, slug and the two flags, all
   * non-null.
   */
  private val __playlist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "slug",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "isActive",
        type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "isPublic",
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __createPlaylist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "playlist",
        type = PlaylistType.type
    ).selections(__playlist).build()
  )

  /**
   * playlistTitle and studentId each read the operation variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "createPlaylist",
        type = CreatePlaylist.type
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "playlistTitle",
          value = CompiledVariable("playlistTitle")
      ).build(),
      CompiledArgument.Builder(
          name = "studentId",
          value = CompiledVariable("studentId")
      ).build()
    )).selections(__createPlaylist).build()
  )
}
