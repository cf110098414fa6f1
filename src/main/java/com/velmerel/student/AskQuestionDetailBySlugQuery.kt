/*
 * Describes one GraphQL query that fetches a single question by its slug, along with its status,
 * owner, course, recommended and accepted video answers, AI answer and generated videos, and the
 * Kotlin types its reply is read into. The Apollo runtime takes the query text from document(),
 * writes the slug through serializeVariables, and decodes the JSON reply with the adapter from
 * adapter() into the nested Data classes. Their shape and nullability follow the selection set in
 * OPERATION_DOCUMENT field for field. The nested classes are plain immutable values with no
 * behaviour, and the companion holds the constants that the overrides return.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AskQuestionDetailBySlugQuery_ResponseAdapter
import com.velmerel.student.adapter.AskQuestionDetailBySlugQuery_VariablesAdapter
import com.velmerel.student.selections.AskQuestionDetailBySlugQuerySelections
import com.velmerel.student.type.QAQuestionStatus

/**
 * The only input is questionSlug. As a data class, two instances with equal slugs compare equal,
 * and the slug fills the non-null $questionSlug variable that the document declares.
 */
data class AskQuestionDetailBySlugQuery(
        val questionSlug: String,
) : Query<AskQuestionDetailBySlugQuery.Data> {
    /**
     * Root of the reply. askQuestionDetailBySlug is nullable, so callers must check it before
     * reading any nested field.
     */
    data class Data(
            val askQuestionDetailBySlug: AskQuestionDetailBySlug?
    ) : Query.Data

    /**
     * Top-level question. Its aiAnswer is typed AiAnswer4, which is distinct from the AiAnswer
     * types reached through recommendations and accepted answers even though all share one shape.
     * The three lists are non-null but may be empty.
     */
    data class AskQuestionDetailBySlug(
            val id: String,
            val status: QAQuestionStatus,
            val text: String,
            val createdAt: String?,
            val slug: String,
            val imageUrl: String?,
            val solutionStatus: SolutionStatus?,
            val student: Student?,
            val mockStudent: MockStudent?,
            val course: Course,
            val recommendations: List<Recommendation>,
            val acceptedAnswers: List<AcceptedAnswer>,
            val aiAnswer: AiAnswer4?,
            val generatedVideoAnswers: List<GeneratedVideoAnswer>
    )

    /**
     * Progress of solving the question. Every field may be null, including the nested eta and
     * assignedEducator.
     */
    data class SolutionStatus(
            val step: String?,
            val answerConfirmed: Boolean?,
            val eta: Eta?,
            val assignedEducator: AssignedEducator?
    )

    /**
     * value and unit stay as separate nullable strings. Neither is parsed into a number or
     * duration here, so a reader must null-check both.
     */
    data class Eta(
            val value: String?,
            val unit: String?
    )

    data class AssignedEducator(
            val firstName: String,
            val lastName: String?,
            val profilePic: String?
    )

    /**
     * Student and MockStudent are separate, both nullable fields of the question. MockStudent
     * carries no profilePic.
     */
    data class Student(
            val id: String,
            val firstName: String,
            val lastName: String?,
            val profilePic: String?
    )

    data class MockStudent(
            val id: String,
            val firstName: String,
            val lastName: String?
    )

    data class Course(
            val id: String,
            val title: String,
            val subject: Subject?
    )

    data class Subject(
            val id: String,
            val title: String
    )

    /**
     * qaAnswer and practicalAnswer are each nullable, so a recommendation may hold either, both or
     * neither.
     */
    data class Recommendation(
            val id: String,
            val isRejected: Boolean,
            val qaAnswer: QaAnswer?,
            val practicalAnswer: PracticalAnswer?
    )

    /**
     * Reached only through recommendations.qaAnswer. Unlike QaAnswer1 it has no qaAnswerLikes, and
     * unlike PracticalAnswer its question is non-null.
     */
    data class QaAnswer(
            val id: String,
            val videoUrl: String,
            val cdnUrl: String?,
            val duration: Double,
            val isActive: Boolean,
            val isEncoded: Boolean,
            val transcript: String?,
            val educator: Educator,
            val question: Question
    )

    /**
     * Question, Question1, Question2 and Question3 share one shape but are distinct Kotlin types,
     * one per path in the document. Code that renders them needs a function per type or a mapping
     * to a common model.
     */
    data class Question(
            val slug: String,
            val text: String,
            val aiAnswer: AiAnswer?,
            val textanswers: List<Textanswer>
    )

    data class AiAnswer(
            val selectedAnswer: SelectedAnswer?
    )

    /**
     * steps is nullable on two levels: the list may be null and so may each entry. Iterating it
     * therefore needs a null check on both.
     */
    data class SelectedAnswer(
            val text: String?,
            val steps: List<String?>?,
            val type: String?
    )

    data class Textanswer(
            val id: String,
            val isActive: Boolean,
            val isCorrect: Boolean,
            val text: String
    )

    data class Educator(
            val id: String,
            val firstName: String,
            val lastName: String?,
            val profilePic: String?
    )

    /**
     * Adds isFinal and rank beyond what QaAnswer holds, and its question is nullable, unlike
     * QaAnswer's.
     */
    data class PracticalAnswer(
            val id: String,
            val videoUrl: String,
            val cdnUrl: String?,
            val duration: Double,
            val isActive: Boolean,
            val isEncoded: Boolean,
            val isFinal: Boolean,
            val rank: Int,
            val transcript: String?,
            val educator: Educator1,
            val question: Question1?
    )

    data class Question1(
            val slug: String,
            val text: String,
            val aiAnswer: AiAnswer1?,
            val textanswers: List<Textanswer1>
    )

    data class AiAnswer1(
            val selectedAnswer: SelectedAnswer1?
    )

    data class SelectedAnswer1(
            val text: String?,
            val steps: List<String?>?,
            val type: String?
    )

    data class Textanswer1(
            val id: String,
            val isActive: Boolean,
            val isCorrect: Boolean,
            val text: String
    )

    data class Educator1(
            val id: String,
            val firstName: String,
            val lastName: String?,
            val profilePic: String?
    )

    /**
     * Has the same two optional payloads as Recommendation but no isRejected. Its qaAnswer type,
     * QaAnswer1, also carries the likes.
     */
    data class AcceptedAnswer(
            val id: String,
            val qaAnswer: QaAnswer1?,
            val practicalAnswer: PracticalAnswer1?
    )

    data class QaAnswer1(
            val id: String,
            val videoUrl: String,
            val cdnUrl: String?,
            val duration: Double,
            val isActive: Boolean,
            val isEncoded: Boolean,
            val transcript: String?,
            val qaAnswerLikes: List<QaAnswerLike>,
            val educator: Educator2,
            val question: Question2
    )

    /**
     * Each like exposes only the liking user's id. That is enough to test whether a given user id
     * appears among the likes.
     */
    data class QaAnswerLike(
            val id: String,
            val user: User
    )

    data class User(
            val id: String
    )

    data class Educator2(
            val id: String,
            val firstName: String,
            val lastName: String?,
            val profilePic: String?
    )

    data class Question2(
            val slug: String,
            val text: String,
            val aiAnswer: AiAnswer2?,
            val textanswers: List<Textanswer2>
    )

    data class AiAnswer2(
            val selectedAnswer: SelectedAnswer2?
    )

    data class SelectedAnswer2(
            val text: String?,
            val steps: List<String?>?,
            val type: String?
    )

    data class Textanswer2(
            val id: String,
            val isActive: Boolean,
            val isCorrect: Boolean,
            val text: String
    )

    data class PracticalAnswer1(
            val id: String,
            val videoUrl: String,
            val cdnUrl: String?,
            val duration: Double,
            val isActive: Boolean,
            val isEncoded: Boolean,
            val isFinal: Boolean,
            val rank: Int,
            val transcript: String?,
            val educator: Educator3,
            val question: Question3?
    )

    data class Question3(
            val slug: String,
            val text: String,
            val aiAnswer: AiAnswer3?,
            val textanswers: List<Textanswer3>
    )

    data class AiAnswer3(
            val selectedAnswer: SelectedAnswer3?
    )

    data class SelectedAnswer3(
            val text: String?,
            val steps: List<String?>?,
            val type: String?
    )

    data class Textanswer3(
            val id: String,
            val isActive: Boolean,
            val isCorrect: Boolean,
            val text: String
    )

    data class Educator3(
            val id: String,
            val firstName: String,
            val lastName: String?,
            val profilePic: String?
    )

    /**
     * Type of the question's own top-level aiAnswer, kept separate from AiAnswer through
     * AiAnswer3.
     */
    data class AiAnswer4(
            val selectedAnswer: SelectedAnswer4?
    )

    data class SelectedAnswer4(
            val text: String?,
            val steps: List<String?>?,
            val type: String?
    )

    /**
     * errors is a single nullable string, not a list. createdAt is a plain string, with no date
     * parsing done here.
     */
    data class GeneratedVideoAnswer(
            val id: String,
            val slug: String,
            val videoUrl: String,
            val cdnUrl: String?,
            val createdAt: String?,
            val duration: Double,
            val isEncoded: Boolean,
            val errors: String?,
            val isActive: Boolean
    )

    companion object {
        // Fixed identifier returned by id(). It does not depend on questionSlug, so every instance
        // reports the same value.
        const val OPERATION_ID: String =
                "5a5eb6193ef3bbb70605b6d141b87c458c0bb2834f04dcad695ac5b6b637e4ca"

        // The \$ escapes stop Kotlin from interpolating, so the text holds the literal
        // $questionSlug variable. The classes above mirror this selection set, so a change here
        // goes together with changes to them and to the response adapter.
        val OPERATION_DOCUMENT: String =
                "query AskQuestionDetailBySlug(\$questionSlug: String!) { askQuestionDetailBySlug(questionSlug: \$questionSlug) { id status text createdAt slug imageUrl solutionStatus { step answerConfirmed eta { value unit } assignedEducator { firstName lastName profilePic } } student { id firstName lastName profilePic } mockStudent { id firstName lastName } course { id title subject { id title } } recommendations { id isRejected qaAnswer { id videoUrl cdnUrl duration isActive isEncoded transcript educator { id firstName lastName profilePic } question { slug text aiAnswer { selectedAnswer { text steps type } } textanswers { id isActive isCorrect text } } } practicalAnswer { id videoUrl cdnUrl duration isActive isEncoded isFinal rank transcript educator { id firstName lastName profilePic } question { slug text aiAnswer { selectedAnswer { text steps type } } textanswers { id isActive isCorrect text } } } } acceptedAnswers { id qaAnswer { id videoUrl cdnUrl duration isActive isEncoded transcript qaAnswerLikes { id user { id } } educator { id firstName lastName profilePic } question { slug text aiAnswer { selectedAnswer { text steps type } } textanswers { id isActive isCorrect text } } } practicalAnswer { id videoUrl cdnUrl duration isActive isEncoded isFinal rank transcript educator { id firstName lastName profilePic } question { slug text aiAnswer { selectedAnswer { text steps type } } textanswers { id isActive isCorrect text } } } } aiAnswer { selectedAnswer { text steps type } } generatedVideoAnswers { id slug videoUrl cdnUrl createdAt duration isEncoded errors isActive } } }"

        // Returned by name(). It matches the operation name written after the query keyword in
        // OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "AskQuestionDetailBySlug"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Wraps the Data adapter with obj(), so the runtime decodes the reply's data object into Data.
     */
    override fun adapter(): Adapter<Data> = AskQuestionDetailBySlugQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the same selections as a tree of CompiledField values. The tree is rooted at a
     * field named data of the schema Query type and built from
     * AskQuestionDetailBySlugQuerySelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
                name = "data",
                type = com.velmerel.student.type.Query.type
            )
        .selections(AskQuestionDetailBySlugQuerySelections.__root)
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the variables adapter, handing it this instance so it can write
        // questionSlug. customScalarAdapters is passed through unchanged.
        AskQuestionDetailBySlugQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
