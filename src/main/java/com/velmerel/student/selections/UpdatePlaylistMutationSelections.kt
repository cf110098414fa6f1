/*
 * Describes, as Apollo compiled selections, the field tree that one playlist-update mutation
 * selects. The root updatePlaylist field takes four arguments bound to operation variables and
 * selects a nullable playlist object, which in turn selects four non-null scalars. The lists are
 * built leaf first because an object's properties are initialized top to bottom, and each parent's
 * builder reads its child list.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.PlaylistType
import com.velmerel.student.type.UpdatePlaylist

object UpdatePlaylistMutationSelections {
  private val __playlist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __updatePlaylist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "playlist",
      type = PlaylistType.type
    ).selections(__playlist)
    .build()
  )

  /**
   * Each CompiledArgument pairs a schema argument name with the name of an operation variable that
   * is resolved at run time. The two names are separate strings and can differ: playlistId reads
   * the variable playlistID, and studentId reads studentID, so renaming one side does not rename
   * the other.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatePlaylist",
      type = UpdatePlaylist.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "isActive",
        value = CompiledVariable("isActive")
      ).build(),
      CompiledArgument.Builder(
        name = "playlistId",
        value = CompiledVariable("playlistID")
      ).build(),
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentID")
      ).build(),
      CompiledArgument.Builder(
        name = "title",
        value = CompiledVariable("title")
      ).build()
    ))
    .selections(__updatePlaylist)
    .build()
  )
}
