/*
 * Describes a GraphQL query that fetches a single question by its slug, along with its solution
 * status, answers, text answers, AI answer, generated video and book or test-prep metadata. The
 * query object holds only the slug variable, and serializeVariables passes it to a variables
 * adapter when a request is built. The adapter() method supplies the response adapter, which turns
 * the returned JSON into the nested tree of immutable data classes rooted at Data. The operation
 * text, name and identifier live in the companion object and are returned by id(), document() and
 * name(), while rootField() builds the field tree for the response from a selections object.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.QuestionBySlugQuery_ResponseAdapter
import com.velmerel.student.adapter.QuestionBySlugQuery_VariablesAdapter
import com.velmerel.student.selections.QuestionBySlugQuerySelections
import com.velmerel.student.type.QuestionStatus

/**
 * Because this is a data class whose only property is slug, two queries with equal slugs compare
 * equal and share a hash code.
 */
@Suppress("unused", "RedundantVisibilityModifier", "UnusedImport")
data class QuestionBySlugQuery(
  val slug: String
) : Query<QuestionBySlugQuery.Data> {
  /**
   * The questionBySlug field is nullable, so a response may hold no question for the requested
   * slug, and callers must check for null before reading any field.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Data(
    val questionBySlug: QuestionBySlug?
  ) : Query.Data

  /**
   * The answers, textanswers and questionMetadata lists are non-null but may be empty. Timestamps
   * such as requestedAt are kept as plain strings, so any date parsing is left to the caller.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class QuestionBySlug(
    val id: String,
    /**
     * Description of user question
     */
    val text: String,
    /**
     * status of question
     */
    val status: QuestionStatus,
    /**
     * where the question is active or not
     */
    val isActive: Boolean,
    /**
     * slug of the question
     */
    val slug: String,
    /**
     * datetime for requested question
     */
    val requestedAt: String?,
    val solutionStatus: SolutionStatus?,
    /**
     * Answers for the defined question
     */
    val answers: List<Answer>,
    /**
     * textanswers for the defined question
     */
    val textanswers: List<Textanswer>,
    /**
     * ai answer for the defined question
     */
    val aiAnswer: AiAnswer?,
    /**
     * Generated video for the question
     */
    val generatedVideoAnswer: GeneratedVideoAnswer?,
    /**
     *  Question metadata associated with the question
     */
    val questionMetadata: List<QuestionMetadatum>
  )

  /**
   * Every field here is nullable, so a status may arrive with no step, no confirmation flag, no
   * estimate and no educator.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class SolutionStatus(
    val step: String?,
    val answerConfirmed: Boolean?,
    val eta: Eta?,
    val assignedEducator: AssignedEducator?
  )

  /**
   * The value is held as a string rather than a number, so it must be parsed before use in
   * arithmetic, and value and unit can each be null on their own.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Eta(
    /**
     * Magnitude of units
     */
    val value: String?,
    /**
     * Units of response time
     */
    val unit: String?
  )

  /**
   * Unlike Educator, this type has no id, and only firstName is guaranteed to be present.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class AssignedEducator(
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  /**
   * The videoUrl and educator fields are always present, while cdnUrl, transcript and createdAt
   * can each be null.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Answer(
    val id: String,
    /**
     * tells if answer is final
     */
    val isFinal: Boolean,
    /**
     * url for video action
     */
    val videoUrl: String,
    /**
     * cdn url for the answer
     */
    val cdnUrl: String?,
    /**
     * rank answer
     */
    val rank: Int,
    /**
     * text tanscript for the answer
     */
    val transcript: String?,
    /**
     * creation timestamp answer
     */
    val createdAt: String?,
    val answerLikes: List<AnswerLike>,
    /**
     * creator of the answer
     */
    val educator: Educator
  )

  /**
   * The user carries only an id, so checking whether a given user liked an answer means comparing
   * user.id values.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class AnswerLike(
    val id: String,
    /**
     * user & AnswerLike relationship
     */
    val user: User
  )

  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class User(
    /**
     * user unique id
     */
    val id: String
  )

  /**
   * Both isActive and isCorrect are non-null, so every text answer reports both flags.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Textanswer(
    val id: String,
    /**
     * text of answer
     */
    val text: String,
    /**
     * status of answer
     */
    val isActive: Boolean,
    val isCorrect: Boolean
  )

  /**
   * Reaching the AI text takes two null checks, one for aiAnswer on the question and one for
   * selectedAnswer here.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class AiAnswer(
    val selectedAnswer: SelectedAnswer?
  )

  /**
   * The steps list and each entry in it can be null, so iterating the steps needs a guard at both
   * levels.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class SelectedAnswer(
    val text: String?,
    /**
     * Array of steps of selected answer
     */
    val steps: List<String?>?,
    val `type`: String?
  )

  /**
   * The isEncoded flag and the nullable errors string are separate fields, so a video can be
   * marked unencoded while errors is still null.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class GeneratedVideoAnswer(
    val id: String,
    /**
     * The unique text identifier for the resource, used in the URL
     */
    val slug: String,
    /**
     * URL of the video
     */
    val videoUrl: String,
    /**
     * CDN URL of the video
     */
    val cdnUrl: String?,
    /**
     * Create time of video
     */
    val createdAt: String?,
    val duration: Double,
    val isEncoded: Boolean,
    /**
     * Encoding errors
     */
    val errors: String?,
    /**
     * If of not video is active or not
     */
    val isActive: Boolean
  )

  /**
   * Each of book, section, chapter and testprepMeta is nullable on its own, so one metadatum can
   * link a textbook, a test-prep book, both or neither.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class QuestionMetadatum(
    /**
     * problem number of question
     */
    val problemNumber: Int?,
    /**
     *  book defined in metadata
     */
    val book: Book?,
    val section: Section?,
    /**
     *  chapter defined in metadata
     */
    val chapter: Chapter?,
    val testprepMeta: TestprepMeta?
  )

  /**
   * The isbn field is a nullable Double, while edition is a non-null Int and curriculum is a
   * non-null list.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Book(
    val id: String,
    val title: String,
    val isbn: Double?,
    val edition: Int,
    val hasQuestionsAtChapterEnd: Boolean,
    val author: String,
    val imageUrl: String,
    val slug: String,
    val curriculum: List<Curriculum>
  )

  /**
   * Section and Chapter have the same fields but are distinct types, so neither can be passed
   * where the other is expected.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Section(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String
  )

  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Chapter(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String
  )

  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class TestprepMeta(
    val testPrepBook: TestPrepBook?,
    val testPrepChapter: TestPrepChapter?
  )

  /**
   * This type has the same fields as Book except for the curriculum list.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class TestPrepBook(
    val id: String,
    val title: String,
    val isbn: Double?,
    val edition: Int,
    val hasQuestionsAtChapterEnd: Boolean,
    val author: String,
    val imageUrl: String,
    val slug: String
  )

  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class TestPrepChapter(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String
  )

  /**
   * A curriculum entry may have no subject, since subject is nullable.
   */
  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Curriculum(
    val id: String,
    val title: String,
    val subject: Subject?
  )

  @Suppress("RedundantVisibilityModifier", "UnusedImport")
  data class Subject(
    val id: String,
    val title: String
  )

  /**
   * OPERATION_DOCUMENT is a getter that returns a string literal. The escaped \$slug stops Kotlin
   * from interpolating the text, so the server receives the literal GraphQL variable reference
   * $slug.
   */
  companion object {
    /**
     * The operation document sent to the server
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query QuestionBySlug(\$slug: String!) { questionBySlug(slug: \$slug) { id text status isActive slug requestedAt solutionStatus { step answerConfirmed eta { value unit } assignedEducator { firstName lastName profilePic } } answers { id isFinal videoUrl cdnUrl rank transcript createdAt answerLikes { id user { id } } educator { id firstName lastName profilePic } } textanswers { id text isActive isCorrect } aiAnswer { selectedAnswer { text steps type } } generatedVideoAnswer { id slug videoUrl cdnUrl createdAt duration isEncoded errors isActive } questionMetadata { problemNumber book { id title isbn edition hasQuestionsAtChapterEnd author imageUrl slug curriculum { id title subject { id title } } } section { id number title slug } chapter { id number title slug } testprepMeta { testPrepBook { id title isbn edition hasQuestionsAtChapterEnd author imageUrl slug } testPrepChapter { id number title slug } } } } }"

    // This constant is what id() returns for the operation.
    public const val OPERATION_ID: String =
        "e7fc874c98cf27a8b00e7dc401f97d31d7965579d020f29ab3149ef783779662"

    // The name matches the operation name declared at the start of OPERATION_DOCUMENT.
    public const val OPERATION_NAME: String = "QuestionBySlug"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the request variables through the shared JSON writer, passing along the custom scalar
   * adapters in use.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This call hands the whole query object to the variables adapter, and slug is the object's
    // only property.
    QuestionBySlugQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data response adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = QuestionBySlugQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named data, typed as the schema's Query type, whose child fields come from
   * the __root selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(QuestionBySlugQuerySelections.__root).build()
}
