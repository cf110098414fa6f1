/*
 * Describes, as Apollo compiled selections, the field tree of a paginated quiz-history query. The
 * root field takes count, id and page from operation variables and returns a quiz count, an
 * average, subjects and a list of quizzes. Each quiz expands into its questions (chosen option,
 * the question itself and all options), its topics, and its curriculum with a nested subject.
 * Child lists are declared above the parents that use them because an object's properties are
 * initialized top to bottom. Only __root is public, so every other list is reached through it.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.InterviewQuestionType
import com.velmerel.student.type.QuizQuestionOptionType
import com.velmerel.student.type.QuizQuestionType
import com.velmerel.student.type.QuizTopicType
import com.velmerel.student.type.QuizType
import com.velmerel.student.type.SubjectType
import com.velmerel.student.type.Time
import com.velmerel.student.type.UserQuizHistoryType

object UserQuizHistoryQuerySelections {
  /**
   * Holds the id and title of each entry in the summary's subjects list. __subject below selects
   * the same two fields for a curriculum's subject, but each parent field keeps its own list.
   */
  private val __subjects: List<CompiledSelection> = listOf(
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
   * The parent field uses QuizQuestionOptionType without notNull(), so a question's chosenOption
   * may be null. When it is present, all three of these fields are non-null.
   */
  private val __chosenOption: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAnswer",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * This is the nested question itself, and here isCorrect is non-null. In __questions the
   * wrapping quiz question's isCorrect is nullable, so code reading one of them must not assume
   * the other's nullability.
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
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isCorrect",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Has the same fields as __chosenOption. The parent type [QuizQuestionOption!]! makes both the
   * list and every entry non-null, although the list can still be empty.
   */
  private val __options: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAnswer",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * One question entry within a quiz. isCorrect, answerTime and chosenOption are nullable, while
   * question and options are required.
   */
  private val __questions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isCorrect",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "answerTime",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "chosenOption",
      type = QuizQuestionOptionType.type
    ).selections(__chosenOption)
    .build(),
    CompiledField.Builder(
      name = "question",
      type = InterviewQuestionType.type.notNull()
    ).selections(__question)
    .build(),
    CompiledField.Builder(
      name = "options",
      type = QuizQuestionOptionType.type.notNull().list().notNull()
    ).selections(__options)
    .build()
  )

  private val __topic: List<CompiledSelection> = listOf(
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
   * Each quiz topic wraps one required curriculum topic, so a topic's id and title are read at
   * topics[i].topic rather than on the quiz topic itself.
   */
  private val __topics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "topic",
      type = CurriculumTopicType.type.notNull()
    ).selections(__topic)
    .build()
  )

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
   * Every quiz must have a curriculum, but its subject is nullable, so the id and title from
   * __subject can be absent together.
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
   * Fields read for each quiz in allQuizzes. createdAt is a plain string, while startTime and
   * endTime use the Time type. numOfQuestions and difficulty are non-null integers. The three
   * object fields that follow (questions, topics and curriculum) are all non-null, and the two
   * lists also hold only non-null entries.
   */
  private val __allQuizzes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "score",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "score",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "startTime",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "endTime",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "numOfQuestions",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "difficulty",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "questions",
      type = QuizQuestionType.type.notNull().list().notNull()
    ).selections(__questions)
    .build(),
    CompiledField.Builder(
      name = "topics",
      type = QuizTopicType.type.notNull().list().notNull()
    ).selections(__topics)
    .build(),
    CompiledField.Builder(
      name = "curriculum",
      type = CurriculumType.type.notNull()
    ).selections(__curriculum)
    .build()
  )

  /**
   * quizCount and quizAvg are nullable scalars. subjects and allQuizzes are nullable lists whose
   * items may also be null, because list() is applied with no notNull() on either side.
   */
  private val __paginatedUserQuizHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quizCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "quizAvg",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "subjects",
      type = SubjectType.type.list()
    ).selections(__subjects)
    .build(),
    CompiledField.Builder(
      name = "allQuizzes",
      type = QuizType.type.list()
    ).selections(__allQuizzes)
    .build()
  )

  /**
   * Each argument reads the operation variable of the same name. The whole result is nullable
   * because UserQuizHistoryType is used without notNull().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedUserQuizHistory",
      type = UserQuizHistoryType.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build(),
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = CompiledVariable("page")
      ).build()
    ))
    .selections(__paginatedUserQuizHistory)
    .build()
  )
}
