/*
 * Sends the CreateBookmark GraphQL mutation through Apollo Kotlin and types its reply. Constructor
 * values become the operation variables, which the variables adapter writes. The response adapter
 * parses the reply into Data, CreateBookmark, Bookmark and Playlist, and each nullable level
 * matches a nullable field in the query text.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreateBookmarkMutation_ResponseAdapter
import com.velmerel.student.adapter.CreateBookmarkMutation_VariablesAdapter
import com.velmerel.student.selections.CreateBookmarkMutationSelections

data class CreateBookmarkMutation(
  val studentId: Int,
  val playlistId: Int,
  val id: Optional<Int?> = Optional.Absent,
  val coursevideoId: Optional<Int?> = Optional.Absent,
  val askAnswerId: Optional<Int?> = Optional.Absent
) : Mutation<CreateBookmarkMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateBookmarkMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateBookmarkMutation_ResponseAdapter.Data.obj()

  /**
   * Root field named data on the Mutation type, carrying the generated selection set that matches
   * the bookmark fields requested in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.velmerel.student.type.Mutation.type
  )
  .selections(selections = CreateBookmarkMutationSelections.__root)
  .build()

  data class Data(
    val createBookmark: CreateBookmark?
  ) : Mutation.Data

  data class CreateBookmark(
    val bookmark: Bookmark?
  )

  data class Bookmark(
    val id: String,
    val playlist: Playlist?
  )

  data class Playlist(
    val id: String,
    val isPublic: Boolean,
    val isActive: Boolean,
    val title: String,
    val slug: String
  )

  companion object {
    const val OPERATION_ID: String = "ee27c24b1f66ce9bc836b162813a78f07be0f58e6a033005451f34b33621e775"

    const val OPERATION_NAME: String = "CreateBookmark"

    /**
     * A getter rather than a constant, so the text is built on each access. Its field list must
     * stay in step with the Data classes and the selection set.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateBookmark(${'$'}studentId: Int!, ${'$'}playlistId: Int!, ${'$'}id: Int, ${'$'}coursevideoId: Int, ${'$'}askAnswerId: Int) { createBookmark(studentId: ${'$'}studentId, playlistId: ${'$'}playlistId, answerId: ${'$'}id, coursevideoId: ${'$'}coursevideoId, askAnswerId: ${'$'}askAnswerId) { bookmark { id playlist { id isPublic isActive title slug } } } }"
  }
}
