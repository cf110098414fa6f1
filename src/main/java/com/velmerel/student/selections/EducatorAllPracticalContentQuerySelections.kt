/*
 * Compiled Apollo selection tree for an educator's practical questions in a chapter section. The
 * root field takes three ID variables and returns a list of answer-type entries. Of each entry it
 * reads only the question, which then pulls status, slug, assigned educator, video answers, text
 * answers, problem numbers and subtopics through nested lists. Each video answer also re-reads a
 * short form of its own question. Only __root is public.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.CurriculumSubTopicType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.SchoolsType
import com.velmerel.student.type.TextAnswerType

object EducatorAllPracticalContentQuerySelections {
  /**
   * School identity: non-null id and name.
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
   * The assigned educator adds a nullable school and degree to the usual identity fields. Here
   * firstName is selected before id.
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
   * A short question form, selected from inside each video answer: id and text only.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The educator who recorded a video answer.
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
   * One video answer. It re-reads its question through __question and has a non-null id, isFinal,
   * videoUrl and rank, plus a required educator.
   */
  private val __answers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "question",
      type = QuestionType.type.notNull()
    ).selections(__question)
    .build(),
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
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator)
    .build()
  )

  /**
   * One text answer. All four fields are non-null, and isCorrect marks the correct option.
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
   * problemNumber may be null.
   */
  private val __questionMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Subtopic identity: non-null id and title.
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
   * The full question. Four lists (answers, textanswers, questionMetadata, questionSubtopics) are
   * non-null with non-null items, so each may be empty but never holds nulls. assignedEducator
   * alone may be null.
   */
  private val __question1: List<CompiledSelection> = listOf(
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
      name = "questionMetadata",
      type = QuestionMetaType.type.notNull().list().notNull()
    ).selections(__questionMetadata)
    .build(),
    CompiledField.Builder(
      name = "questionSubtopics",
      type = CurriculumSubTopicType.type.notNull().list().notNull()
    ).selections(__questionSubtopics)
    .build()
  )

  /**
   * Each returned entry is read only for its nullable question.
   */
  private val __educatorPracticalQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "question",
      type = QuestionType.type
    ).selections(__question1)
    .build()
  )

  /**
   * The variables chapterID, educatorID and sectionID feed chapterId, educatorId and sectionId.
   * The result is a nullable list of nullable entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "educatorPracticalQuestions",
      type = AnswerType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "chapterId",
        value = CompiledVariable("chapterID")
      ).build(),
      CompiledArgument.Builder(
        name = "educatorId",
        value = CompiledVariable("educatorID")
      ).build(),
      CompiledArgument.Builder(
        name = "sectionId",
        value = CompiledVariable("sectionID")
      ).build()
    ))
    .selections(__educatorPracticalQuestions)
    .build()
  )
}
