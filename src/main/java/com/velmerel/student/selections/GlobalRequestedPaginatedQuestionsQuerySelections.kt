/*
 * Describes the selection set of a paginated query for questions requested by a student. Each page
 * entry carries totalCount, questionType and a question typed GlobalQuestion. That question is
 * split by __typename into a QAQuestionType fragment and a QuestionType fragment, each with its
 * own solution status, answers and metadata subtree. Lists with a trailing 1 repeat an earlier
 * list's fields for the other fragment, so each fragment owns a self-contained tree. Every list is
 * declared before the parent that embeds it, because object properties initialise in order and a
 * forward reference would be null.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AcceptedAnswerType
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.BookType
import com.velmerel.student.type.ChapterType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GeneratedTextAnswerSelectedType
import com.velmerel.student.type.GeneratedTextAnswerType
import com.velmerel.student.type.GeneratedVideoAnswerType
import com.velmerel.student.type.GlobalQuestion
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.PaginatedRequestedQuestionType
import com.velmerel.student.type.QAAnswerType
import com.velmerel.student.type.QAQuestionSolutionETAType
import com.velmerel.student.type.QAQuestionSolutionStatusType
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.RecommendedAnswerType
import com.velmerel.student.type.SectionType
import com.velmerel.student.type.SubjectType
import com.velmerel.student.type.TestPrepBookType
import com.velmerel.student.type.TestPrepChapterType
import com.velmerel.student.type.TestPrepMetaType

object GlobalRequestedPaginatedQuestionsQuerySelections {
  /**
   * ETA for a QA question's solution. value and unit are both nullable Strings, so either can be
   * missing on its own.
   */
  private val __eta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The assigned educator under a QA question's solution status selects no id, unlike the answer
   * educator in __educator.
   */
  private val __assignedEducator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  /**
   * All four solution-status fields are nullable: step, answerConfirmed, and the eta and
   * assignedEducator objects.
   */
  private val __solutionStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "step",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "answerConfirmed",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "eta",
      type = QAQuestionSolutionETAType.type
    ).selections(__eta)
    .build(),
    CompiledField.Builder(
      name = "assignedEducator",
      type = MyUserType.type
    ).selections(__assignedEducator)
    .build()
  )

  /**
   * Subject of the QA question's course.
   */
  private val __subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The course requires id and title, but its subject may be null.
   */
  private val __course: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = SubjectType.type
    ).selections(__subject)
    .build()
  )

  /**
   * A QA answer linked from a recommendation: id and the required isEncoded flag.
   */
  private val __qaAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * A practical answer linked from a recommendation, with the same two fields as the QA answer.
   */
  private val __practicalAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * qaAnswer and practicalAnswer are both nullable. This selection therefore allows a
   * recommendation that references either kind of answer, both, or neither.
   */
  private val __recommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "qaAnswer",
      type = QAAnswerType.type
    ).selections(__qaAnswer)
    .build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    ).selections(__practicalAnswer)
    .build()
  )

  /**
   * This list duplicates __qaAnswer for accepted answers, because each parent field owns its own
   * list.
   */
  private val __qaAnswer1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * This list duplicates __practicalAnswer for accepted answers.
   */
  private val __practicalAnswer1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * An accepted answer has the same shape as a recommendation, but its child lists are separate.
   */
  private val __acceptedAnswers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "qaAnswer",
      type = QAAnswerType.type
    ).selections(__qaAnswer1)
    .build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    ).selections(__practicalAnswer1)
    .build()
  )

  /**
   * Fields applied when the question is a QAQuestionType. status is aliased to qaQuestionStatus
   * because the QuestionType fragment also selects status, with the different enum QuestionStatus.
   * Distinct aliases keep the two from sharing one response key with conflicting types. course is
   * required here, and recommendations and acceptedAnswers are [T!]!.
   */
  private val __onQAQuestionType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = QAQuestionStatus.type.notNull()
    ).alias("qaQuestionStatus")
    .build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "solutionStatus",
      type = QAQuestionSolutionStatusType.type
    ).selections(__solutionStatus)
    .build(),
    CompiledField.Builder(
      name = "course",
      type = CurriculumType.type.notNull()
    ).selections(__course)
    .build(),
    CompiledField.Builder(
      name = "recommendations",
      type = RecommendedAnswerType.type.notNull().list().notNull()
    ).selections(__recommendations)
    .build(),
    CompiledField.Builder(
      name = "acceptedAnswers",
      type = AcceptedAnswerType.type.notNull().list().notNull()
    ).selections(__acceptedAnswers)
    .build()
  )

  /**
   * This list duplicates __eta for the QuestionType fragment's solution status.
   */
  private val __eta1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This list duplicates __assignedEducator for the QuestionType fragment, again without an id.
   */
  private val __assignedEducator1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This list mirrors __solutionStatus field for field, but nests the QuestionType fragment's own
   * eta and educator lists.
   */
  private val __solutionStatus1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "step",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "answerConfirmed",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "eta",
      type = QAQuestionSolutionETAType.type
    ).selections(__eta1)
    .build(),
    CompiledField.Builder(
      name = "assignedEducator",
      type = MyUserType.type
    ).selections(__assignedEducator1)
    .build()
  )

  /**
   * Educator who recorded a video answer. Here id is selected along with the name and picture.
   */
  private val __educator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  /**
   * videoUrl, isEncoded and rank are required, and cdnUrl is nullable. answers itself is
   * [AnswerType!]!, so a question without video answers has an empty list.
   */
  private val __answers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFinal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cdnUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator)
    .build()
  )

  /**
   * The selected generated text answer. steps is [String], so both the list and each step may be
   * null, as may text and type.
   */
  private val __selectedAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "steps",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The generated text answer exposes only its nullable selectedAnswer.
   */
  private val __aiAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selectedAnswer",
      type = GeneratedTextAnswerSelectedType.type
    ).selections(__selectedAnswer)
    .build()
  )

  /**
   * The generated video answer requires id, slug and videoUrl, while cdnUrl may be null.
   */
  private val __generatedVideoAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cdnUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Book in question metadata. It selects the same eight fields as __testPrepBook but on BookType,
   * and it adds slug compared with the book in the practical-unit query.
   */
  private val __book: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isbn",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "edition",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasQuestionsAtChapterEnd",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Chapter in question metadata, with a required slug.
   */
  private val __chapter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Section in question metadata, also with a required slug.
   */
  private val __section: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Test-prep book: the same field set as __book, on TestPrepBookType.
   */
  private val __testPrepBook: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isbn",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "edition",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasQuestionsAtChapterEnd",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Test-prep chapter: the same field set as __chapter, on TestPrepChapterType.
   */
  private val __testPrepChapter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both test-prep links are nullable, so either can be absent.
   */
  private val __testprepMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "testPrepBook",
      type = TestPrepBookType.type
    ).selections(__testPrepBook)
    .build(),
    CompiledField.Builder(
      name = "testPrepChapter",
      type = TestPrepChapterType.type
    ).selections(__testPrepChapter)
    .build()
  )

  /**
   * Each metadata entry may have a book, chapter, section and testprepMeta independently, each
   * nullable, alongside a nullable problemNumber.
   */
  private val __questionMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book)
    .build(),
    CompiledField.Builder(
      name = "chapter",
      type = ChapterType.type
    ).selections(__chapter)
    .build(),
    CompiledField.Builder(
      name = "section",
      type = SectionType.type
    ).selections(__section)
    .build(),
    CompiledField.Builder(
      name = "testprepMeta",
      type = TestPrepMetaType.type
    ).selections(__testprepMeta)
    .build()
  )

  /**
   * Fields applied when the question is a QuestionType. It has requestedAt where the QA fragment
   * has createdAt, and status is aliased to questionStatus so it cannot collide with
   * qaQuestionStatus. aiAnswer and generatedVideoAnswer are nullable, while answers and
   * questionMetadata are [T!]!.
   */
  private val __onQuestionType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requestedAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = QuestionStatus.type.notNull()
    ).alias("questionStatus")
    .build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "solutionStatus",
      type = QAQuestionSolutionStatusType.type
    ).selections(__solutionStatus1)
    .build(),
    CompiledField.Builder(
      name = "answers",
      type = AnswerType.type.notNull().list().notNull()
    ).selections(__answers)
    .build(),
    CompiledField.Builder(
      name = "aiAnswer",
      type = GeneratedTextAnswerType.type
    ).selections(__aiAnswer)
    .build(),
    CompiledField.Builder(
      name = "generatedVideoAnswer",
      type = GeneratedVideoAnswerType.type
    ).selections(__generatedVideoAnswer)
    .build(),
    CompiledField.Builder(
      name = "questionMetadata",
      type = QuestionMetaType.type.notNull().list().notNull()
    ).selections(__questionMetadata)
    .build()
  )

  /**
   * __typename is selected so the runtime can pick a fragment. For example, an object whose
   * __typename is "QAQuestionType" matches only the first fragment's possibleTypes and receives
   * __onQAQuestionType's fields. An object of any other type matches neither fragment and carries
   * only __typename.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "QAQuestionType",
      possibleTypes = listOf("QAQuestionType")
    ).selections(__onQAQuestionType)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "QuestionType",
      possibleTypes = listOf("QuestionType")
    ).selections(__onQuestionType)
    .build()
  )

  /**
   * Each page entry has a nullable totalCount, a nullable question and a nullable questionType
   * string.
   */
  private val __globalRequestedPaginatedQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = GlobalQuestion.type
    ).selections(__question)
    .build(),
    CompiledField.Builder(
      name = "questionType",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The root is a nullable list of page entries. Its four arguments, count, page, sorted and
   * studentId, are each bound to an operation variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "globalRequestedPaginatedQuestions",
      type = PaginatedRequestedQuestionType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = CompiledVariable("page")
      ).build(),
      CompiledArgument.Builder(
        name = "sorted",
        value = CompiledVariable("sorted")
      ).build(),
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentId")
      ).build()
    ))
    .selections(__globalRequestedPaginatedQuestions)
    .build()
  )
}
