/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. The constructor values are the
 * variables, and serializeVariables writes them as JSON through the generated variables adapter.
 * The runtime sends them along with OPERATION_DOCUMENT, OPERATION_NAME and OPERATION_ID. The
 * response adapter parses the reply into Data, whose nested UpdatePlaylist and Playlist classes
 * follow the document's selection set.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UpdatePlaylistMutation_ResponseAdapter
import com.velmerel.student.adapter.UpdatePlaylistMutation_VariablesAdapter

/**
 * isActive is sent as an Int to match the document's Int! variable, while the returned Playlist
 * carries isActive as a Boolean.
 */
data class UpdatePlaylistMutation(
  val isActive: Int,
  val studentID: Int,
  val playlistID: Int,
  val title: String
) : com.apollographql.apollo3.api.Mutation<UpdatePlaylistMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    UpdatePlaylistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdatePlaylistMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.velmerel.student.type.Mutation.type)
      .selections(com.velmerel.student.selections.UpdatePlaylistMutationSelections.__root).build()

  /**
   * Both updatePlaylist and its playlist are nullable, so callers must handle a reply that carries
   * no playlist.
   */
  data class Data(
    val updatePlaylist: UpdatePlaylist?
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class UpdatePlaylist(
    val playlist: Playlist?
  )

  data class Playlist(
    val id: String,
    val title: String,
    val isActive: Boolean,
    val slug: String
  )

  companion object {
    const val OPERATION_ID: String =
        "1a8607c901352b58f9debcdc5590aad412516a1de6743139c17a3ac676482d0a"

    /**
     * The $studentID and $playlistID variables are passed to arguments spelled studentId and
     * playlistId, and the selected fields are exactly those held by Playlist.
     */
    val OPERATION_DOCUMENT: String = "mutation UpdatePlaylist(\$isActive: Int!, \$studentID: Int!, \$playlistID: Int!, \$title: String!) { updatePlaylist(isActive: \$isActive, studentId: \$studentID, title: \$title, playlistId: \$playlistID) { playlist { id title isActive slug } } }"

    const val OPERATION_NAME: String = "UpdatePlaylist"
  }
}
