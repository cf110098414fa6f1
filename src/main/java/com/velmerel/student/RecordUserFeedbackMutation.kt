/*
 * Declares one GraphQL mutation that records user feedback through the Apollo Kotlin runtime. The
 * four properties are the variables: serializeVariables passes them to a generated adapter, the
 * runtime sends them with the text from document(), and adapter() parses the response into Data,
 * RecordUserFeedback and Feedback.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.RecordUserFeedbackMutation_ResponseAdapter
import com.velmerel.student.adapter.RecordUserFeedbackMutation_VariablesAdapter
import com.velmerel.student.selections.RecordUserFeedbackMutationSelections

/**
 * Every property is non-null, matching the String! and Int! variable types in OPERATION_DOCUMENT,
 * so a caller must supply all four values.
 */
data class RecordUserFeedbackMutation(
        val appPlatform: String,
        val appVersion: String,
        val feedback: String,
        val userId: Int
        ) : Mutation<RecordUserFeedbackMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        RecordUserFeedbackMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = RecordUserFeedbackMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.velmerel.student.type.Mutation.type)
            .selections(RecordUserFeedbackMutationSelections.__root)
            .build()

    /**
     * Each object level may be null, so reading the new id takes
     * data.recordUserFeedback?.feedback?.id.
     */
    data class Data(val recordUserFeedback: RecordUserFeedback?) : Mutation.Data

    data class RecordUserFeedback(val feedback: Feedback?)

    data class Feedback(val id: String)

    companion object {
        const val OPERATION_ID: String = "1ac852d6656f4ff7b96062663653f179258a1d8f7279a082eedcb815edd61112"

        const val OPERATION_NAME: String = "RecordUserFeedback"

        val OPERATION_DOCUMENT: String
            get() = "mutation $OPERATION_NAME(\$appPlatform: String!, \$appVersion: String!, \$feedback: String!, \$userId: Int!) { " +
                "recordUserFeedback(appPlatform: ${'$'}appPlatform, appVersion: ${'$'}appVersion, feedback: ${'$'}feedback, userId: ${'$'}userId) { feedback { id } }" +
                " }"

    }
}
