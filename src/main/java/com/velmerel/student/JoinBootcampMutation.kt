/*
 * Describes the JoinBootcamp GraphQL mutation for the Apollo client, holding the user and course
 * ids as variables. The client sends document(), name() and id(), and writes userId and courseId
 * through JoinBootcampMutation_VariablesAdapter. The reply is parsed into Data by
 * JoinBootcampMutation_ResponseAdapter, and rootField ties its shape to
 * JoinBootcampMutationSelections.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.JoinBootcampMutation_ResponseAdapter
import com.velmerel.student.adapter.JoinBootcampMutation_VariablesAdapter
import com.velmerel.student.selections.JoinBootcampMutationSelections

data class JoinBootcampMutation(
  val userId: Int,
  val courseId: Int
) : Mutation<JoinBootcampMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Both ids are non-null Ints, matching the Int! types in OPERATION_DOCUMENT, so each call
   * supplies both values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    JoinBootcampMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = JoinBootcampMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  ).selections(JoinBootcampMutationSelections.__root).build()

  /**
   * joinBootcamp and didJoin may each be null, so a caller reading didJoin has to handle a missing
   * object as well as a missing flag.
   */
  data class Data(
    val joinBootcamp: JoinBootcamp?
  ) : Mutation.Data

  data class JoinBootcamp(
    val didJoin: Boolean?
  )

  companion object {
    /**
     * This is the query text sent to the server. Its $userId and $courseId placeholders are filled
     * from the serialized variables.
     */
    val OPERATION_DOCUMENT: String = "mutation JoinBootcamp(\$userId: Int!, \$courseId: Int!) { joinBootcamp(userId: \$userId, courseId: \$courseId) { didJoin } }"

    const val OPERATION_ID: String = "d1c1abbfb1dc28520e867e08d84bdbcb09dcf00df2573b3447a82813e20a8720"

    const val OPERATION_NAME: String = "JoinBootcamp"
  }
}
