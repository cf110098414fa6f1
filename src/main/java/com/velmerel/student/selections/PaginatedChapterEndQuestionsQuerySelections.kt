/*
 * Lays out the selection tree for the paginatedChapterEndQuestions query, which returns a nullable
 * list of entries, each pairing a question total with one question. A question pulls in its
 * answers with their educator, an optional generated text answer, an optional generated video
 * answer, and metadata with the owning section. Leaf lists are declared first and threaded upward
 * through selections(), ending at __root. There the chapter, count, keywords and page come from
 * variables, and the sort is a fixed literal.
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

public object PaginatedChapterEndQuestionsQuerySelections {
  /**
   * Only id and firstName are non-null here; lastName and profilePic may be null, so a response
   * can carry an educator with neither.
   */
  private val educator: List<CompiledSelection> = listOf(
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
   * Every answer must include its educator, since the field is a non-null MyUserType. cdnUrl is
   * the only nullable field of an answer.
   */
  private val answers: List<CompiledSelection> = listOf(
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
    ).selections(educator).build()
  )

  /**
   * steps is a nullable list of nullable strings, with no notNull at either level. The list, any
   * step inside it, text and type can each be null.
   */
  private val selectedAnswer: List<CompiledSelection> = listOf(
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
   * aiAnswer wraps selectedAnswer in one more object level. Both levels are nullable, so reaching
   * steps takes two null checks before the list itself is checked.
   */
  private val aiAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selectedAnswer",
      type = GeneratedTextAnswerSelectedType.type
    ).selections(selectedAnswer).build()
  )

  /**
   * Of the generated video answer's nine fields, only cdnUrl, createdAt and errors are nullable,
   * and all three are selected as plain strings.
   */
  private val generatedVideoAnswer: List<CompiledSelection> = listOf(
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

  private val section: List<CompiledSelection> = listOf(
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
   * Both problemNumber and section are nullable, so a metadata entry can lack either. The section
   * list above is reachable only through this field.
   */
  private val questionMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "section",
      type = SectionType.type
    ).selections(section).build()
  )

  /**
   * Every scalar of a question is non-null. answers and questionMetadata are non-null lists of
   * non-null entries, while aiAnswer and generatedVideoAnswer are nullable single objects. A
   * question can therefore come back with an empty answers list and neither generated answer.
   */
  private val question: List<CompiledSelection> = listOf(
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
    ).selections(answers).build(),
    CompiledField.Builder(
      name = "aiAnswer",
      type = GeneratedTextAnswerType.type
    ).selections(aiAnswer).build(),
    CompiledField.Builder(
      name = "generatedVideoAnswer",
      type = GeneratedVideoAnswerType.type
    ).selections(generatedVideoAnswer).build(),
    CompiledField.Builder(
      name = "questionMetadata",
      type = QuestionMetaType.type.notNull().list().notNull()
    ).selections(questionMetadata).build()
  )

  /**
   * questionTotal and question are both nullable, so an entry may hold a total without a question.
   */
  private val paginatedChapterEndQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "questionTotal",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = QuestionType.type
    ).selections(question).build()
  )

  /**
   * Unlike the book query, keywords here binds to a variable also named keywords, and chapterId
   * binds to chapterID. sorted is a literal of four strings naming question_metadata and
   * problemNumber; because it is a literal, it cannot be changed through operation variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedChapterEndQuestions",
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
        name = "sorted",
        value = listOf(
          "1",
          "question_metadata",
          "1",
          "problemNumber"
        )
      ).build()
    )).selections(paginatedChapterEndQuestions).build()
  )
}
