/*
 * Describes one GraphQL mutation for an Apollo client that flags an answer. serializeVariables
 * writes the four constructor values as JSON, and the client sends document() or id() with them.
 * The reply is decoded through adapter() into nested Data, FlagAnswer, Flag and Answer objects,
 * and rootField() gives the field tree for the normalized cache.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.FlagAnswerMutation_ResponseAdapter
import com.velmerel.student.adapter.FlagAnswerMutation_VariablesAdapter
import com.velmerel.student.selections.FlagAnswerMutationSelections
import com.velmerel.student.type.FlagStatus

/**
 * status is sent as a plain String, but the status in the reply is decoded into FlagStatus.
 */
data class FlagAnswerMutation(
    val answerId: Int,
    val studentId: Int,
    val comment: String,
    val status: String
) : Mutation<FlagAnswerMutation.Data> {

    /**
     * flagAnswer and flag are both nullable, so callers must handle an empty result at either
     * level.
     */
    data class Data(val flagAnswer: FlagAnswer?) : Mutation.Data

    data class FlagAnswer(val flag: Flag?)

    data class Flag(
        val id: String,
        val status: FlagStatus,
        val comment: String?,
        val answer: Answer?
    )

    data class Answer(val id: String)

    companion object {
        const val OPERATION_ID: String = "9e1a0c05e1ddab0f5fe02143b0938e5f7e969bbb23249ec64d0ee15821e53739"
        const val OPERATION_NAME: String = "FlagAnswer"
        /**
         * All four variables are declared non-null, matching the constructor properties. The
         * selected fields must stay in step with Flag, Answer and the response adapter.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation FlagAnswer(\$answerId: Int!, \$studentId: Int!, \$comment: String!, \$status: String!) { flagAnswer(answerId: \$answerId, studentId: \$studentId, comment: \$comment, status: \$status) { flag { id status comment answer { id } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FlagAnswerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = FlagAnswerMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.velmerel.student.type.Mutation.type)
            .selections(FlagAnswerMutationSelections.__root)
            .build()
}
