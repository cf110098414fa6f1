/*
 * Defines a GraphQL query that asks whether a video is unlocked for a student. It takes a required
 * studentId and two optional ids. serializeVariables hands these to the variables adapter, and
 * adapter() parses the reply into a single nullable Boolean.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.VideoIsUnlockedQuery_ResponseAdapter
import com.velmerel.student.adapter.VideoIsUnlockedQuery_VariablesAdapter
import com.velmerel.student.selections.VideoIsUnlockedQuerySelections

/**
 * Optional.Absent is the default, so a caller passing only studentId leaves both ids Absent. That
 * differs from Optional.Present(null), which carries an explicit null.
 */
data class VideoIsUnlockedQuery(
  val studentId: Int,
  val questionId: Optional<Int?> = Optional.Absent,
  val askQuestionId: Optional<Int?> = Optional.Absent
) : Query<VideoIsUnlockedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VideoIsUnlockedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = VideoIsUnlockedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
		CompiledField.Builder(
    	name = "data",
    	type = com.velmerel.student.type.Query.type
  	).selections(
    	selections = VideoIsUnlockedQuerySelections.__root
  	).build()

  /**
   * Null here means the server returned no value, which is distinct from an explicit false.
   */
  data class Data(
    val videoIsUnlocked: Boolean?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "06689b0d6ab44802fad2871f0cddd557764864c2587c0545775992c921cfd5bd"

    /**
     * Int! for studentId matches the non-null Int property, and the nullable Int variables match
     * Optional<Int?>.
     */
    val OPERATION_DOCUMENT: String
		get() = "query VideoIsUnlocked(\$studentId: Int!, \$questionId: Int, \$askQuestionId: Int) { videoIsUnlocked(studentId: \$studentId, questionId: \$questionId, askQuestionId: \$askQuestionId) }"

    const val OPERATION_NAME: String = "VideoIsUnlocked"
  }
}
