/*
 * Describes a GraphQL mutation that deletes several quizzes in one request and reads back how many
 * were removed. The flow matches the other Apollo operation classes: serializeVariables writes
 * quizIds, the document or its id is sent, and adapter() parses the reply into Data using the
 * selections from rootField(). An empty quizIds list is passed on unchanged. Whatever happens to
 * it is left to the server.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.DeleteQuizzesMutation_ResponseAdapter
import com.velmerel.student.adapter.DeleteQuizzesMutation_VariablesAdapter
import com.velmerel.student.selections.DeleteQuizzesMutationSelections

data class DeleteQuizzesMutation(
    val quizIds: List<Int>,
) : Mutation<DeleteQuizzesMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Uses "data" as the root name so parsing starts at the response's top-level data object.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.velmerel.student.type.Mutation.type
        )
            .selections(DeleteQuizzesMutationSelections.__root)
            .build()

    override fun adapter(): Adapter<Data> = DeleteQuizzesMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands this instance to the variables adapter, which writes the quizIds list.
        DeleteQuizzesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val deleteQuizzes: DeleteQuizzes?,
    ) : Mutation.Data

    /**
     * numDeleted is nullable, so a missing count reads as null rather than zero.
     */
    data class DeleteQuizzes(
        val numDeleted: Int?,
    )

    companion object {
        const val OPERATION_ID: String =
            "9d264ad26ecf5051ff7a43952cd5b1dc435c91dfb7db97c1dcc329941d2ae27b"

        const val OPERATION_NAME: String = "DeleteQuizzes"

        /**
         * [Int!]! means neither the list nor any element may be null, which matches the non-null
         * List<Int> property.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation DeleteQuizzes(\$quizIds: [Int!]!) { deleteQuizzes(quizIds: \$quizIds) { numDeleted } }"
    }
}
