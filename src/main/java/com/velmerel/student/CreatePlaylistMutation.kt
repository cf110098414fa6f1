/*
 * Defines the GraphQL CreatePlaylist mutation for Apollo Kotlin. The two constructor values become
 * the request variables, and the reply is parsed into nested Data, CreatePlaylist and Playlist
 * objects. The Apollo runtime reads the document text, id and name from the companion constants.
 * It writes variables through the variables adapter and decodes the reply through the response
 * adapter, rooted at the compiled selections.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreatePlaylistMutation_ResponseAdapter
import com.velmerel.student.adapter.CreatePlaylistMutation_VariablesAdapter
import com.velmerel.student.selections.CreatePlaylistMutationSelections

data class CreatePlaylistMutation(
    val studentId: Int,
    val playlistTitle: String
) : Mutation<CreatePlaylistMutation.Data> {

  companion object {
    const val OPERATION_ID: String =
        "c3ed4f7da160b64b32b47da27a40414827618e00e6573fd543c6e85860ccffcb"

    const val OPERATION_NAME: String = "CreatePlaylist"

    /**
     * Both variables are declared non-null (Int!, String!), matching the non-nullable constructor
     * properties; the selected playlist fields map one-to-one onto Playlist.
     */
    val OPERATION_DOCUMENT: String = "mutation CreatePlaylist(\$studentId: Int!, \$playlistTitle: String!) { createPlaylist(studentId: \$studentId, playlistTitle: \$playlistTitle) { playlist { __typename id title slug isActive isPublic } } }"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      CreatePlaylistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CreatePlaylistMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.velmerel.student.type.Mutation.type)
          .selections(CreatePlaylistMutationSelections.__root).build()

  /**
   * Returns the fixed OPERATION_ID string unchanged.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Both createPlaylist and playlist are nullable, so callers must handle a missing value at
   * either level.
   */
  data class Data(
    val createPlaylist: CreatePlaylist?
  ) : Mutation.Data

  data class CreatePlaylist(
    val playlist: Playlist?
  )

  data class Playlist(
    val __typename: String,
    val id: String,
    val title: String,
    val slug: String,
    val isActive: Boolean,
    val isPublic: Boolean
  )
}
