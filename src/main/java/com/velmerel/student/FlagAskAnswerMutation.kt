/*
 * Describes the GraphQL mutation that flags an ask answer, following the same pattern as
 * FlagAnswerMutation but with its own field names and status type. Apollo writes the four
 * constructor properties through the variables adapter and sends the operation text or its id. It
 * reads the reply into Data, FlagAskAnswer, AskFlag and Answer, and rootField() hands the
 * selection tree to the cache.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.FlagAskAnswerMutation_ResponseAdapter
import com.velmerel.student.adapter.FlagAskAnswerMutation_VariablesAdapter
import com.velmerel.student.selections.FlagAskAnswerMutationSelections
import com.velmerel.student.type.AskFlagStatus

/**
 * status goes out as a String, while the reply's status is read as AskFlagStatus.
 */
data class FlagAskAnswerMutation(
    val answerId: Int,
    val studentId: Int,
    val comment: String,
    val status: String
) : Mutation<FlagAskAnswerMutation.Data> {

    /**
     * flagAskAnswer and askFlag may each be null, so a reply can carry no flag at all.
     */
    data class Data(val flagAskAnswer: FlagAskAnswer?) : Mutation.Data

    data class FlagAskAnswer(val askFlag: AskFlag?)

    data class AskFlag(
        val id: String,
        val status: AskFlagStatus,
        val comment: String?,
        val answer: Answer?
    )

    data class Answer(val id: String)

    companion object {
        const val OPERATION_ID: String = "81015d911b93c40e68885b1964dec948c0e05c0b62d3db215c67e8089039589e"
        const val OPERATION_NAME: String = "FlagAskAnswer"
        /**
         * The server field is flagAskAnswer and the nested object is askFlag, which these data
         * classes and the response adapter must mirror exactly.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation FlagAskAnswer(\$answerId: Int!, \$studentId: Int!, \$comment: String!, \$status: String!) { flagAskAnswer(answerId: \$answerId, studentId: \$studentId, comment: \$comment, status: \$status) { askFlag { id status comment answer { id } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FlagAskAnswerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = FlagAskAnswerMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.velmerel.student.type.Mutation.type)
            .selections(FlagAskAnswerMutationSelections.__root)
            .build()
}
