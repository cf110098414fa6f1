/*
 * Describes the fields returned when a quiz is started by id. These are the quiz's header values,
 * each question with its prompt and answer options, and the curriculum topics it covers. The quiz
 * id enters through the quizID variable. The payload nests quiz, then questions and topics, and
 * each of those nests one level further. Leaf lists are declared first, so each parent references
 * a list that is already built.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumTopicType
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
import com.velmerel.student.type.StartQuiz
import com.velmerel.student.type.Time

object StartQuizMutationSelections {
  /**
   * Prompt of one quiz question: id, text and isActive, all required. It is the inner object used
   * by __questions below, not the per-question entry itself.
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
    ).build()
  )

  /**
   * Each answer option carries the required isAnswer flag alongside its text. All options arrive
   * in one [QuizQuestionOptionType!]! list.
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
   * Per-question entry. isCorrect lacks notNull() while isActive has it, so isCorrect may be null
   * on a returned question. The prompt object is required.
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

  /**
   * The topic selection is just id and title.
   */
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
   * Each quiz topic only wraps its required curriculum topic.
   */
  private val __topics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "topic",
      type = CurriculumTopicType.type.notNull()
    ).selections(__topic)
    .build()
  )

  /**
   * score, startTime and endTime are nullable, and the two times use the Time scalar rather than
   * String. numOfQuestions and difficulty are required Ints.
   */
  private val __quiz: List<CompiledSelection> = listOf(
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
    .build()
  )

  /**
   * The startQuiz payload holds one nullable quiz.
   */
  private val __startQuiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quiz",
      type = QuizType.type
    ).selections(__quiz)
    .build()
  )

  /**
   * quizId reads the variable quizID. The StartQuiz result itself may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startQuiz",
      type = StartQuiz.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "quizId",
        value = CompiledVariable("quizID")
      ).build()
    ))
    .selections(__startQuiz)
    .build()
  )
}
