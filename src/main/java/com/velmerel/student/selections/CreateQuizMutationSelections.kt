/*
 * Builds the selection tree for the createQuiz mutation, the deepest in this set. The path runs
 * from the root to the createQuiz result, then to quiz, and then to lists of questions and topics,
 * each with its own nested objects. Unlike the other mutations here, it takes a single argument,
 * an input object whose five fields are each bound to a variable. The leaf lists come first, and
 * each is passed through selections() to the list that nests it, ending at __root, the only public
 * member.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CreateQuiz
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
import com.velmerel.student.type.Time

object CreateQuizMutationSelections {
  /**
   * __question and __options are both used inside __questions: the first reads the interview
   * question behind a quiz question, and the second reads its option list.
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
   * For options, notNull() is applied to the item, then list(), then notNull() again, which gives
   * a non-null list of non-null items, [QuizQuestionOptionType!]!; isCorrect is the only nullable
   * field in this list.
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
    ).selections(__question).build(),
    CompiledField.Builder(
        name = "options",
        type = QuizQuestionOptionType.type.notNull().list().notNull()
    ).selections(__options).build()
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
   * Each topic entry wraps one non-null curriculum topic object and reads only its id and title
   * from __topic.
   */
  private val __topics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "topic",
        type = CurriculumTopicType.type.notNull()
    ).selections(__topic).build()
  )

  /**
   * score, startTime and endTime are nullable, while numOfQuestions and difficulty are non-null
   * ints; startTime and endTime use the Time type rather than a built-in scalar, and both nested
   * lists are non-null lists of non-null items.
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
    ).selections(__questions).build(),
    CompiledField.Builder(
        name = "topics",
        type = QuizTopicType.type.notNull().list().notNull()
    ).selections(__topics).build()
  )

  private val __createQuiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "quiz",
        type = QuizType.type
    ).selections(__quiz).build()
  )

  /**
   * quizInput is given as a map from input-object field names to variables, and the variable names
   * differ in case: userId reads userID, curriculumId reads curriculumID and quizSubtopicIds reads
   * quizSubtopicIDs, so the operation must declare those capitalized forms, while numQuestions and
   * difficulty keep their own names.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "createQuiz",
        type = CreateQuiz.type
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "quizInput",
          value = mapOf<String, Any?>(
        "userId" to CompiledVariable("userID"), "curriculumId" to CompiledVariable("curriculumID"),
                "quizSubtopicIds" to CompiledVariable("quizSubtopicIDs"), "numQuestions"
                to CompiledVariable("numQuestions"), "difficulty" to CompiledVariable("difficulty")
        )
      ).build()
    )).selections(__createQuiz).build()
  )
}
