/*
 * Describes the fields requested by the paginatedQuestions query as a tree of Apollo compiled
 * selections, which the Apollo runtime can walk field by field. Each private list is the selection
 * set of one nested object, and a parent field attaches a child list through selections(...).
 * Nesting runs from the leaf lists (educator, selectedAnswer, section) up to __root, the only
 * public member. The object's property initializers run top to bottom, so every list is declared
 * before the list that embeds it; moving a child below its parent would make the parent read it
 * before it is built.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.GeneratedTextAnswerSelectedType
import com.velmerel.student.type.GeneratedTextAnswerType
import com.velmerel.student.type.GeneratedVideoAnswerType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QuestionDetail
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.SectionType

@Suppress(
  "RedundantVisibilityModifier",
  "RemoveEmptyClassBody",
  "SpellCheckingInspection",
  "LocalVariableName",
  "RedundantSuppression",
  "PropertyName",
  "RemoveRedundantQualifierName",
  "UnusedImport",
)
/**
 * As a Kotlin object, all these lists are built once, on first access, and are then shared by
 * every reader.
 */
public object PaginatedQuestionsQuerySelections {
  /**
   * Educator of one answer: only id and firstName are non-null, so lastName and profilePic may
   * come back null.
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
   * Selection for each element of a question's answers. The educator field is non-null and embeds
   * __educator, which is why that list is declared above this one.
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
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator).build()
  )

  /**
   * Leaf of the AI answer branch. steps uses list() without notNull, so both the list and each
   * string in it may be null, e.g. null, [] or ["a", null] are all valid.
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
   * Single nullable wrapper: aiAnswer asks for nothing except selectedAnswer, which is itself
   * nullable.
   */
  private val __aiAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selectedAnswer",
      type = GeneratedTextAnswerSelectedType.type
    ).selections(__selectedAnswer).build()
  )

  /**
   * Generated video answer: duration is a non-null Float and isEncoded and isActive are required
   * booleans, while cdnUrl, createdAt and errors are nullable strings.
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
   * All four section fields are non-null, but the section object itself is nullable where
   * __questionMetadata selects it.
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
   * problemNumber is a nullable Int, so a metadata entry may lack a number while still carrying a
   * section.
   */
  private val __questionMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "section",
      type = SectionType.type
    ).selections(__section).build()
  )

  /**
   * Per-question selection. answers and questionMetadata use notNull().list().notNull(): the list
   * is required and so is every element, so an empty list is the only way to have none. aiAnswer
   * and generatedVideoAnswer are nullable objects instead.
   */
  private val __question: List<CompiledSelection> = listOf(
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
      name = "answers",
      type = AnswerType.type.notNull().list().notNull()
    ).selections(__answers).build(),
    CompiledField.Builder(
      name = "aiAnswer",
      type = GeneratedTextAnswerType.type
    ).selections(__aiAnswer).build(),
    CompiledField.Builder(
      name = "generatedVideoAnswer",
      type = GeneratedVideoAnswerType.type
    ).selections(__generatedVideoAnswer).build(),
    CompiledField.Builder(
      name = "questionMetadata",
      type = QuestionMetaType.type.notNull().list().notNull()
    ).selections(__questionMetadata).build()
  )

  /**
   * One page entry: both questionTotal and the question object are nullable.
   */
  private val __paginatedQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "questionTotal",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = QuestionType.type
    ).selections(__question).build()
  )

  /**
   * Root field and its arguments. Five arguments are bound by name to operation variables;
   * chapterId and sectionId read variables spelled chapterID and sectionID, so a rename in the
   * query must be matched here. sorted is a literal list of four strings fixed in the query, not
   * something callers pass. The result type list() means a nullable list of nullable
   * QuestionDetail entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedQuestions",
      type = QuestionDetail.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "chapterId",
        value = CompiledVariable("chapterID")
      ).build(),
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build(),
      CompiledArgument.Builder(
        name = "keywords",
        value = CompiledVariable("keywords")
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = CompiledVariable("page")
      ).build(),
      CompiledArgument.Builder(
        name = "sectionId",
        value = CompiledVariable("sectionID")
      ).build(),
      CompiledArgument.Builder(
        name = "sorted",
        value = listOf("1",
          "question_metadata",
          "1",
          "problemNumber"
          )
      ).build()
    )).selections(__paginatedQuestions).build()
  )
}
