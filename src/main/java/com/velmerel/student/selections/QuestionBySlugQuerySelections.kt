/*
 * Selection tree for fetching one question by slug, together with everything shown alongside it.
 * That includes solution progress, video answers with their likes and educators, text answers, a
 * generated text answer and video, and metadata that places the question in a book, chapter,
 * section or test-prep material. __root binds the single slug variable and nests __questionBySlug,
 * which fans out into the private lists above it. Each private list feeds exactly one parent.
 * Object properties initialize in order, so children such as __eta come before parents such as
 * __solutionStatus.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.BookType
import com.velmerel.student.type.ChapterType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GeneratedTextAnswerSelectedType
import com.velmerel.student.type.GeneratedTextAnswerType
import com.velmerel.student.type.GeneratedVideoAnswerType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.LikeType
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QAQuestionSolutionETAType
import com.velmerel.student.type.QAQuestionSolutionStatusType
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.SectionType
import com.velmerel.student.type.SubjectType
import com.velmerel.student.type.TestPrepBookType
import com.velmerel.student.type.TestPrepChapterType
import com.velmerel.student.type.TestPrepMetaType
import com.velmerel.student.type.TextAnswerType

object QuestionBySlugQuerySelections {
  /**
   * value and unit are both nullable Strings. value is a String rather than a number, so any
   * arithmetic on it needs parsing first.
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
   * The assigned educator has firstName non-null and lastName and profilePic nullable. Unlike
   * __educator, it selects no id.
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
   * Every field here is nullable, including the nested eta and assignedEducator, so solution
   * progress can come back partly or wholly null at each level.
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
   * The user behind a like is selected by id only.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Each like carries its own id and a non-null user.
   */
  private val __answerLikes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = MyUserType.type.notNull()
    ).selections(__user)
    .build()
  )

  /**
   * Educator of a video answer, with id included. Of the text fields, only firstName is non-null.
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
   * isFinal, videoUrl and rank are non-null, while cdnUrl, transcript and createdAt may be null.
   * An answer without a cdnUrl therefore still has a videoUrl. answerLikes is [LikeType!]!, so it
   * is never null but may be empty, and educator is always present.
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
      name = "rank",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "transcript",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "answerLikes",
      type = LikeType.type.notNull().list().notNull()
    ).selections(__answerLikes)
    .build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator)
    .build()
  )

  /**
   * Text answers have all four fields non-null. isActive and isCorrect are Boolean!.
   */
  private val __textanswers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isCorrect",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * steps is list() with no notNull, i.e. [String], so both the list and each step may be null.
   * This is weaker than the [X!]! lists elsewhere in this tree. text and type are nullable too.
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
   * In the generated video, duration is Float! and isEncoded and isActive are Boolean!. errors is
   * a nullable String, as are cdnUrl and createdAt.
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
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errors",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Subject leaf with id and title, both non-null.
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
   * A curriculum's subject is nullable, so a curriculum can arrive with its id and title and no
   * subject.
   */
  private val __curriculum: List<CompiledSelection> = listOf(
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
   * The book in a metadata entry. It has the same eight scalar fields as __testPrepBook, plus a
   * curriculum list typed [CurriculumType!]!.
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
    ).build(),
    CompiledField.Builder(
      name = "curriculum",
      type = CurriculumType.type.notNull().list().notNull()
    ).selections(__curriculum)
    .build()
  )

  /**
   * Section leaf with id, number, title and slug, all non-null.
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
   * Has the same four fields as __section but is kept as its own list for the chapter path.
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
   * Test-prep book with the same eight scalar fields as __book and no curriculum.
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
   * Has the same four fields as __chapter, for the test-prep chapter path.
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
   * Both test-prep branches are nullable, so either can be missing.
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
   * One metadata entry. problemNumber, book, section, chapter and testprepMeta are all nullable,
   * so an entry may fill any mix of textbook and test-prep fields, or none.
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
      name = "section",
      type = SectionType.type
    ).selections(__section)
    .build(),
    CompiledField.Builder(
      name = "chapter",
      type = ChapterType.type
    ).selections(__chapter)
    .build(),
    CompiledField.Builder(
      name = "testprepMeta",
      type = TestPrepMetaType.type
    ).selections(__testprepMeta)
    .build()
  )

  /**
   * status uses the QuestionStatus enum here, not the QAQuestionStatus enum used by the
   * asked-questions query. answers, textanswers and questionMetadata are [X!]! lists.
   * solutionStatus, aiAnswer and generatedVideoAnswer are nullable objects, and requestedAt is a
   * nullable String.
   */
  private val __questionBySlug: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = QuestionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requestedAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "solutionStatus",
      type = QAQuestionSolutionStatusType.type
    ).selections(__solutionStatus)
    .build(),
    CompiledField.Builder(
      name = "answers",
      type = AnswerType.type.notNull().list().notNull()
    ).selections(__answers)
    .build(),
    CompiledField.Builder(
      name = "textanswers",
      type = TextAnswerType.type.notNull().list().notNull()
    ).selections(__textanswers)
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
   * The root type is QuestionType with no notNull, so the type allows a null questionBySlug. The
   * slug argument and its variable share the name slug.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "questionBySlug",
      type = QuestionType.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "slug",
        value = CompiledVariable("slug")
      ).build()
    ))
    .selections(__questionBySlug)
    .build()
  )
}
