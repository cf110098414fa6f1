/*
 * Lays out the selection tree for the createBookmark mutation. It has a root field with five
 * variable-bound arguments, a nullable bookmark holding its id and a nullable playlist, and the
 * playlist's five non-null scalars. The lists are built from the bottom up, each handed by
 * selections() to the level above, and only __root is visible outside the object.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.BookmarkType
import com.velmerel.student.type.CreateBookmark
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.PlaylistType

object CreateBookmarkMutationSelections {
  /**
   * All five playlist scalars are wrapped in notNull(), but the playlist object that holds them,
   * in __bookmark, is not, so a bookmark may carry no playlist at all.
   */
  private val __playlist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "isPublic",
        type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "isActive",
        type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "slug",
        type = GraphQLString.type.notNull()
    ).build()
  )

  private val __bookmark: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "playlist",
        type = PlaylistType.type
    ).selections(__playlist).build()
  )

  /**
   * bookmark is nullable under BookmarkType.type, so the mutation result may hold no bookmark.
   */
  private val __createBookmark: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "bookmark",
        type = BookmarkType.type
    ).selections(__bookmark).build()
  )

  /**
   * Argument and variable names do not all match: answerId reads the variable id, so callers must
   * supply id rather than answerId, while the other four arguments read variables of their own
   * names.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "createBookmark",
        type = CreateBookmark.type
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "answerId",
          value = CompiledVariable("id")
      ).build(),
      CompiledArgument.Builder(
          name = "askAnswerId",
          value = CompiledVariable("askAnswerId")
      ).build(),
      CompiledArgument.Builder(
          name = "coursevideoId",
          value = CompiledVariable("coursevideoId")
      ).build(),
      CompiledArgument.Builder(
          name = "playlistId",
          value = CompiledVariable("playlistId")
      ).build(),
      CompiledArgument.Builder(
          name = "studentId",
          value = CompiledVariable("studentId")
      ).build()
    )).selections(__createBookmark).build()
  )
}
