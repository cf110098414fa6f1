/*
 * Describes the response shape of a popular-quizzes query as nested compiled fields. Each quiz
 * carries a nullable curriculum and a list of subtopic ids, each curriculum nests its subject and
 * topics, and each topic nests its subtopics. Lists are declared leaf-first so that every parent
 * passes an already-initialized child to selections().
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumSubTopicType
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.PopularQuizType
import com.velmerel.student.type.SubjectType

public object PopularQuizzesQuerySelections {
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

  private val __subtopics: List<CompiledSelection> = listOf(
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
   * Wrapping order sets nullability from the inside out.
   * CurriculumSubTopicType.type.notNull().list().notNull() yields a non-null list of non-null
   * subtopics, so "subtopics" may be empty, but neither the list nor any element may be null.
   */
  private val __topics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtopics",
      type = CurriculumSubTopicType.type.notNull().list().notNull()
    ).selections(__subtopics).build()
  )

  /**
   * "subject" lacks notNull() and may be absent, while "topics" uses the same non-null list of
   * non-null elements as subtopics.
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
    ).selections(__subject).build(),
    CompiledField.Builder(
      name = "topics",
      type = CurriculumTopicType.type.notNull().list().notNull()
    ).selections(__topics).build()
  )

  /**
   * subtopicIds is GraphQLInt.type.list(), a nullable list whose Int elements may also be null. It
   * uses Int rather than the ID type of the id fields above.
   */
  private val __popularQuizzes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "curriculum",
      type = CurriculumType.type
    ).selections(__curriculum).build(),
    CompiledField.Builder(
      name = "subtopicIds",
      type = GraphQLInt.type.list()
    ).build()
  )

  /**
   * Public entry point: "popularQuizzes" is a nullable list of nullable PopularQuizType entries,
   * each read with the two fields of __popularQuizzes.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "popularQuizzes",
      type = PopularQuizType.type.list()
    ).selections(__popularQuizzes).build()
  )
}
