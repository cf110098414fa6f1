/*
 * Builds the compiled selection tree for a query on an educator's practical units. It selects each
 * unit's book, chapter and section, plus its questions with their comments, assigned educator,
 * video answers with likes, text answers, subtopics and book metadata. Everything is reached from
 * __root; each private list is the child selection set of exactly one parent field, attached with
 * selections(). Properties initialise in declaration order, so a new list must go above its first
 * user or the parent would capture null.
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
import com.velmerel.student.type.CurriculumSubTopicType
import com.velmerel.student.type.EducatorPracticalUnitType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.LikeType
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QuestionCommentType
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.SchoolsType
import com.velmerel.student.type.SectionType
import com.velmerel.student.type.TextAnswerType

object EducatorPracticalUnitQuerySelections {
  /**
   * The unit-level book: id, title and imageUrl, all notNull(). The fuller book used inside
   * question metadata is the separate __book1.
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
      name = "imageUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The unit's chapter. number is Int!, so every chapter returned here has a number.
   */
  private val __chapter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The unit's section with the same three required fields as the chapter, listed with number
   * before title.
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
    ).build()
  )

  /**
   * Author of a question comment. firstName and id are required, and lastName and profilePic may
   * be null. It selects the same MyUserType fields as __educator, in a different order, as its own
   * list.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each comment must have text and a user, but createdAt may be null.
   */
  private val __comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = MyUserType.type.notNull()
    ).selections(__user)
    .build()
  )

  /**
   * School of the assigned educator, attached through the nullable school field below.
   */
  private val __school: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The assigned educator additionally selects school and degree, which the other MyUserType
   * selections in this query do not.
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
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "school",
      type = SchoolsType.type
    ).selections(__school)
    .build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "degree",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only the id of the user behind each like is selected.
   */
  private val __user1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * A like pairs its own id with a required user.
   */
  private val __answerLikes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = MyUserType.type.notNull()
    ).selections(__user1)
    .build()
  )

  /**
   * Educator who recorded a video answer.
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
   * answerLikes is built inside out: notNull() on the element, then list(), then notNull() on the
   * list, giving [LikeType!]!. An answer with no likes therefore comes back as an empty list,
   * never null, and no entry is null. transcript is the only nullable scalar here.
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
      name = "rank",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "transcript",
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
   * Text answers select four fields, all required: id, text and two Boolean flags.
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
   * Subtopics attached to a question, by id and title.
   */
  private val __questionSubtopics: List<CompiledSelection> = listOf(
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
   * The book inside question metadata. isbn is a nullable GraphQL Float, while edition, author,
   * imageUrl and hasQuestionsAtChapterEnd are required.
   */
  private val __book1: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * This list repeats the unit-level section fields but is owned by question metadata.
   */
  private val __section1: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * Chapter inside question metadata, ordered id, number, title, whereas the unit-level __chapter
   * puts title before number.
   */
  private val __chapter1: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * In each metadata entry, problemNumber, book, section and chapter may each be null
   * independently.
   */
  private val __questionMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book1)
    .build(),
    CompiledField.Builder(
      name = "section",
      type = SectionType.type
    ).selections(__section1)
    .build(),
    CompiledField.Builder(
      name = "chapter",
      type = ChapterType.type
    ).selections(__chapter1)
    .build()
  )

  /**
   * Every scalar on a question is required. assignedEducator is the only nullable object, and each
   * of the five list fields is [T!]!, so a question with no answers yields an empty answers list
   * rather than null.
   */
  private val __questions: List<CompiledSelection> = listOf(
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
      name = "comments",
      type = QuestionCommentType.type.notNull().list().notNull()
    ).selections(__comments)
    .build(),
    CompiledField.Builder(
      name = "assignedEducator",
      type = MyUserType.type
    ).selections(__assignedEducator)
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
      name = "questionSubtopics",
      type = CurriculumSubTopicType.type.notNull().list().notNull()
    ).selections(__questionSubtopics)
    .build(),
    CompiledField.Builder(
      name = "questionMetadata",
      type = QuestionMetaType.type.notNull().list().notNull()
    ).selections(__questionMetadata)
    .build()
  )

  /**
   * The unit's book, chapter and section are single nullable objects. questions is [QuestionType],
   * where both the list and its entries may be null.
   */
  private val __educatorPracticalUnit: List<CompiledSelection> = listOf(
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
      name = "questions",
      type = QuestionType.type.list()
    ).selections(__questions)
    .build()
  )

  /**
   * The root returns a nullable list of units. The argument educatorId is bound to the variable
   * educatorID, just as in the conceptual-unit query.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "educatorPracticalUnit",
      type = EducatorPracticalUnitType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "educatorId",
        value = CompiledVariable("educatorID")
      ).build()
    ))
    .selections(__educatorPracticalUnit)
    .build()
  )
}
