/*
 * Defines a GraphQL query that fetches one educator profile by integer id, built on Apollo
 * Kotlin's Query interface. The nested data classes mirror the selection in OPERATION_DOCUMENT
 * level by level, and each field is nullable wherever the document allows it to be. document(),
 * name() and id() return the companion constants. adapter() turns a JSON response into Data,
 * serializeVariables() writes the id variable, and rootField() describes the same selection tree
 * under data.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.EducatorProfileQuery_ResponseAdapter
import com.velmerel.student.adapter.EducatorProfileQuery_VariablesAdapter
import com.velmerel.student.selections.EducatorProfileQuerySelections

/**
 * The id is the only input and becomes the $id variable. Because this is a data class, two
 * instances with the same id are equal.
 */
data class EducatorProfileQuery(
  val id: Int,
) : Query<EducatorProfileQuery.Data> {
  data class Data(
    val educatorProfile: EducatorProfile?,
  ) : Query.Data

  /**
   * Every field here is nullable, so callers must handle null for counts, educator and topic list
   * alike, and also for the individual topic entries.
   */
  data class EducatorProfile(
    val totalNumVideos: Int?,
    val totalLengthVideos: Int?,
    val educator: Educator?,
    val topicsCovered: List<TopicsCovered?>?,
  )

  /**
   * Only id, email, firstName, resumes and educatorMeta are non-null; the two lists can be empty
   * but never null.
   */
  data class Educator(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String?,
    val description: String?,
    val profilePic: String?,
    val school: School?,
    val resumes: List<Resume>,
    val educatorMeta: List<EducatorMetum>,
    val createdAt: String?,
    val degree: String?,
  )

  data class School(
    val id: String,
    val name: String,
  )

  data class Resume(
    val id: String,
    val university: String?,
  )

  data class EducatorMetum(
    val id: String,
    val linkedinUrl: String?,
    val twitterUrl: String?,
    val instagramUrl: String?,
    val personalUrl: String?,
  )

  data class TopicsCovered(
    val id: String,
    val title: String,
  )

  companion object {
    const val OPERATION_ID: String = "82a1d5431b54ac0ae256c59acbd67745db78babcfc407c5733eb6cef01727422"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * query EducatorProfile($id: Int!) {
     *   educatorProfile(id: $id) {
     *     totalNumVideos
     *     totalLengthVideos
     *     educator {
     *       id
     *       email
     *       firstName
     *       lastName
     *       description
     *       profilePic
     *       school {
     *         id
     *         name
     *       }
     *       resumes {
     *         id
     *         university
     *       }
     *       educatorMeta {
     *         id
     *         linkedinUrl
     *         twitterUrl
     *         instagramUrl
     *         personalUrl
     *       }
     *       createdAt
     *       degree
     *     }
     *     topicsCovered {
     *       id
     *       title
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query EducatorProfile(${'$'}id: Int!) { educatorProfile(id: ${'$'}id) { totalNumVideos totalLengthVideos educator { id email firstName lastName description profilePic school { id name } resumes { id university } educatorMeta { id linkedinUrl twitterUrl instagramUrl personalUrl } createdAt degree } topicsCovered { id title } } }"

    const val OPERATION_NAME: String = "EducatorProfile"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the generated Data adapter so that a response's data object is read into the Data
   * class.
   */
  override fun adapter(): Adapter<Data> = EducatorProfileQuery_ResponseAdapter.Data.obj()

  /**
   * Passes this query to the variables adapter, which writes its id as the id variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = EducatorProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Names the root data and types it as the schema's Query type; its selections come from the
   * generated selections object and must match the document's field list.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.velmerel.student.type.Query.type
      ).selections(EducatorProfileQuerySelections.__root).build()}
