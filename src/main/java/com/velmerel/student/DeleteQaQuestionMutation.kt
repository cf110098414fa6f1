/*
 * Describes a GraphQL mutation, built on Apollo Kotlin's Mutation interface, that deletes one
 * QaQuestion by its integer id and reads back whether it was deleted. The client writes questionId
 * through serializeVariables, sends the document or its id, then parses the reply with adapter()
 * into Data, guided by the selection tree from rootField(). Both deleteQaQuestion and deleted are
 * nullable, so callers must handle a null at either level.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.DeleteQaQuestionMutation_ResponseAdapter
import com.velmerel.student.adapter.DeleteQaQuestionMutation_VariablesAdapter
import com.velmerel.student.selections.DeleteQaQuestionMutationSelections

data class DeleteQaQuestionMutation(
    val questionId: Int,
) : Mutation<DeleteQaQuestionMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Roots the compiled selections at the schema's Mutation type under "data", the top-level key
     * of a GraphQL response.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.velmerel.student.type.Mutation.type
        )
            .selections(DeleteQaQuestionMutationSelections.__root)
            .build()

    override fun adapter(): Adapter<Data> = DeleteQaQuestionMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter receives this whole instance so it can read questionId.
        DeleteQaQuestionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val deleteQaQuestion: DeleteQaQuestion?,
    ) : Mutation.Data

    data class DeleteQaQuestion(
        val deleted: Boolean?,
    )

    companion object {
        const val OPERATION_ID: String =
            "3dd5dba59348c012c4afafd7deb5b346943273a73f5c600fa2e4f93aa8dcd248"

        const val OPERATION_NAME: String = "DeleteQaQuestion"

        /**
         * The backslashes keep $questionId literal in the Kotlin string, and Int! matches the
         * non-null questionId property.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation DeleteQaQuestion(\$questionId: Int!) { deleteQaQuestion(questionId: \$questionId) { deleted } }"
    }
}
