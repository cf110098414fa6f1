/*
 * Defines a GraphQL query that fetches a public profile by slug, along with the typed result it
 * decodes into. The client calls serializeVariables to write the slug and sends the document or
 * its id. It then uses adapter() and rootField() to turn the response into Data. Every field in
 * the result is nullable except the subject name and id.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PublicProfileQuery_ResponseAdapter
import com.velmerel.student.adapter.PublicProfileQuery_VariablesAdapter
import com.velmerel.student.selections.PublicProfileQuerySelections

data class PublicProfileQuery(
  val `slug`: String,
) : Query<PublicProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the slug as the $slug variable; it is non-null here, matching the String! type declared
   * in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    PublicProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PublicProfileQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the schema's Query type under the data key, taking the field
   * selections from PublicProfileQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
    .selections(selections = PublicProfileQuerySelections.__root)
    .build()

  data class Data(
    val publicProfile: PublicProfile?,
  ) : Query.Data

  data class PublicProfile(
    val firstName: String?,
    val lastName: String?,
    val profilePic: String?,
    val userProfile: UserProfile?,
    val subjectsOfInterest: List<SubjectsOfInterest?>?,
  )

  data class UserProfile(
    val tiktokHandle: String?,
    val instagramHandle: String?,
    val pronunciationOfName: String?,
    val biography: String?,
    val location: String?,
    val displayName: String?,
  )

  data class SubjectsOfInterest(
    val name: String,
    val id: String,
  )

  companion object {
    /**
     * Identifies this operation so a client can send the id instead of the full document text.
     */
    const val OPERATION_ID: String = "a8c29c2a8e811866b64f6b749848ca24cba3890eccb08fbc1127374e02a51224"

    val OPERATION_DOCUMENT: String
      get() = "query PublicProfile(${'$'}slug: String!) { publicProfile(slug: ${'$'}slug) { firstName lastName profilePic userProfile { tiktokHandle instagramHandle pronunciationOfName biography location displayName } subjectsOfInterest { name id } } }"

    const val OPERATION_NAME: String = "PublicProfile"
  }
}
