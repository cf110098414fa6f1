/*
 * Defines a GraphQL query for one page of a user's quiz history, built on Apollo Kotlin's Query
 * interface. The id, page and count constructor values are the query variables, and
 * serializeVariables writes them through the variables adapter. adapter() decodes the response
 * JSON into the nested data classes below, whose nesting and nullability follow the selection set
 * in OPERATION_DOCUMENT.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UserQuizHistoryQuery_ResponseAdapter
import com.velmerel.student.adapter.UserQuizHistoryQuery_VariablesAdapter
import com.velmerel.student.selections.UserQuizHistoryQuerySelections

data class UserQuizHistoryQuery(
    val id: Int,
    val page: Int,
    val count: Int
) : Query<UserQuizHistoryQuery.Data> {
    /**
     * Returns a companion constant, so every instance reports the same identifier whatever its id,
     * page and count are.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The generated adapter gets this whole instance and writes its id, page and count as the
        // JSON variables object.
        UserQuizHistoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads and writes a JSON object rather than a
     * bare value.
     */
    override fun adapter(): Adapter<Data> = UserQuizHistoryQuery_ResponseAdapter.Data.obj()

    /**
     * Exposes the selection tree under a root field named "data" of the schema Query type, so the
     * runtime can walk the response shape without parsing the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder( name = "data", type = com.velmerel.student.type.Query.type )
         .selections(UserQuizHistoryQuerySelections.__root)
         .build()

    companion object {
        const val OPERATION_ID: String =
                "94eea944f5a823e1327a701ee48717e04288dd0bdd51123ee1a86b1c85a26429"

        // Built by concatenation on each read; the escaped dollar signs keep $id, $page and $count
        // as literal GraphQL variables instead of Kotlin string templates.
        val OPERATION_DOCUMENT: String
            get() =
                "query UserQuizHistory(\$id: Int!, \$page: Int!, \$count: Int!) " +
                "{ paginatedUserQuizHistory(id: \$id, page: \$page, count: \$count) { quizCount quizAvg subjects " +
                "{ id title } allQuizzes { createdAt score id name score startTime endTime numOfQuestions difficulty " +
                "questions " +
                "{ id isActive isCorrect answerTime chosenOption { id text isAnswer } " +
                "question { id text isActive isCorrect } options { " +
                "id text isAnswer } } topics { topic { id title } } curriculum { id title subject { id title } } } } }"

        const val OPERATION_NAME: String = "UserQuizHistory"
    }

    /**
     * The root field is nullable, so a null paginatedUserQuizHistory still decodes into a Data
     * instance.
     */
    data class Data(
        val paginatedUserQuizHistory: PaginatedUserQuizHistory?
    ) : Query.Data

    data class PaginatedUserQuizHistory(
        val quizCount: Int?,
        val quizAvg: Double?,
        val subjects: List<Subject?>?,
        val allQuizzes: List<AllQuiz?>?
    )

    data class Subject(
        val id: String,
        val title: String
    )

    /**
     * startTime, endTime and answerTime in Question are typed Any?, so callers must check the
     * runtime type before using them.
     */
    data class AllQuiz(
        val createdAt: String?,
        val score: Double?,
        val id: String,
        val name: String,
        val startTime: Any?,
        val endTime: Any?,
        val numOfQuestions: Int,
        val difficulty: Int,
        val questions: List<Question>,
        val topics: List<Topic>,
        val curriculum: Curriculum
    )

    /**
     * The nested selection also called question becomes Question1, because two nested classes
     * named Question cannot share this scope.
     */
    data class Question(
        val id: String,
        val isActive: Boolean,
        val isCorrect: Boolean?,
        val answerTime: Any?,
        val chosenOption: ChosenOption?,
        val question: Question1,
        val options: List<Option>
    )

    data class ChosenOption(
        val id: String,
        val text: String,
        val isAnswer: Boolean
    )

    data class Question1(
        val id: String,
        val text: String,
        val isActive: Boolean,
        val isCorrect: Boolean
    )

    data class Option(
        val id: String,
        val text: String,
        val isAnswer: Boolean
    )

    /**
     * Wraps Topic1 to mirror the topics { topic { ... } } nesting, which adds one level of
     * indirection per topic.
     */
    data class Topic(
        val topic: Topic1
    )

    data class Topic1(
        val id: String,
        val title: String
    )

    data class Curriculum(
        val id: String,
        val title: String,
        val subject: Subject1?
    )

    /**
     * Has the same fields as Subject, but it is read from curriculum.subject and can be null
     * there.
     */
    data class Subject1(
        val id: String,
        val title: String
    )
}
