/*
 * Describes one Apollo GraphQL query that fetches a page of a student's asked questions, each with
 * its recommendations, answers and accepted answers. The class's properties are the query's
 * variables, and serializeVariables hands them to the variables adapter. document(), name() and
 * id() return the fixed strings in the companion object. Responses are parsed by the adapter from
 * adapter() into Data and its nested classes, whose shapes mirror the selection set in
 * OPERATION_DOCUMENT and in rootField().
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedAskQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedAskQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedAskQuestionsQuerySelections
import com.velmerel.student.type.QAQuestionStatus

/**
 * Each variable defaults to Optional.Absent, which Apollo keeps apart from Optional.Present(null).
 * The GraphQL document declares every variable nullable, so null is an allowed value once wrapped
 * as Present.
 */
data class PaginatedAskQuestionsQuery(
    val studentID: Optional<Int?> = Optional.Absent,
    val page: Optional<Int?> = Optional.Absent,
    val count: Optional<Int?> = Optional.Absent,
    val sorted: Optional<List<String?>?> = Optional.Absent,
    val keywords: Optional<String?> = Optional.Absent,
) : Query<PaginatedAskQuestionsQuery.Data> {

    /**
     * Both the list and its entries are nullable, so callers must handle a missing page as well as
     * a missing single question.
     */
    data class Data(
        val paginatedAskQuestions: List<PaginatedAskQuestion?>?,
    ) : Query.Data

    /**
     * status is typed by QAQuestionStatus, while createdAt is a plain nullable String, so any date
     * parsing is left to callers.
     */
    data class PaginatedAskQuestion(
        val id : String,
        val status : QAQuestionStatus,
        val text : String,
        val createdAt : String?,
        val imageUrl : String?,
        val recommendations : List<Recommendation>,
        val answers : List<Answer>,
        val acceptedAnswers : List<AcceptedAnswer>
    )

    data class Recommendation(
        val id : String,
        val practicalAnswer: PracticalAnswer?,
    )

    data class PracticalAnswer(
        val id : String,
        val videoUrl : String,
        val question: Question,
        val educator : Educator
    )

    data class Question(
        val id : String,
        val text : String,
    )

    data class Educator(
        val id : String,
        val firstName : String,
        val lastName : String?,
        val profilePic : String?
    )

    /**
     * Educator1 holds the same four fields as Educator, but in the order the document selects them
     * under answers. Each selection path gets its own class, so values are not interchangeable
     * without copying.
     */
    data class Answer(
       val id : String,
       val videoUrl : String,
       val educator : Educator1
    )

    data class Educator1(
        val firstName : String,
        val lastName : String?,
        val id : String,
        val profilePic : String?
    )

    /**
     * An accepted answer may carry a practicalAnswer, a qaAnswer, both or neither, since both are
     * nullable.
     */
    data class AcceptedAnswer(
        val id : String,
        val practicalAnswer : PracticalAnswer1?,
        val qaAnswer : QaAnswer?
    )

    data class PracticalAnswer1(
        val id : String,
        val videoUrl : String,
        val educator : Educator2
    )

    data class Educator2(
        val id : String,
        val firstName : String,
        val lastName : String?,
        val profilePic : String?
    )

    data class QaAnswer(
        val id : String,
        val videoUrl : String,
        val educator : Educator3
    )

    data class Educator3(
        val firstName : String,
        val lastName : String?,
        val id : String,
        val profilePic : String?
    )

    companion object {
        const val OPERATION_ID: String =
            "658641e2eb94a50d1c3c7533e9742235c52a7e3a250b3b066b9f03cd30ddb536"

        // This text must stay in step with the data classes and with the selections used by
        // rootField(). A field added here without a matching property and adapter change would not
        // reach Data.
        val OPERATION_DOCUMENT: String
            get() = "query PaginatedAskQuestions(\$studentID: Int, \$page: Int, \$count: Int, \$sorted: [String], \$keywords: String) { paginatedAskQuestions(studentId: \$studentID, page: \$page, count: \$count, sorted: \$sorted, keywords: \$keywords) { id status text createdAt imageUrl recommendations { id practicalAnswer { id videoUrl question { id text } educator { id firstName lastName profilePic } } } answers { id videoUrl educator { firstName lastName id profilePic } } acceptedAnswers { id practicalAnswer { id videoUrl educator { id firstName lastName profilePic } } qaAnswer { id videoUrl educator { firstName lastName id profilePic } } } } }"

        const val OPERATION_NAME: String = "PaginatedAskQuestions"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the object adapter so that Data is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = PaginatedAskQuestionsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters): Unit =
        PaginatedAskQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Builds the root "data" field against the schema's Query type, with selections taken from the
     * selections object, for use where Apollo needs the field tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.velmerel.student.type.Query.type
      )
      .selections(PaginatedAskQuestionsQuerySelections.__root)
      .build()
}
