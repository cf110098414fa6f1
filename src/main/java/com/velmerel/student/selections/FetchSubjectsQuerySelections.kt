/*
 * Describes the selection set of an argument-free query that returns every subject with its nested
 * course, topic and subtopic tree. The tree has four levels, subject to curriculumCourses to
 * topics to subtopics, and each level selects id and title plus the next level down. Every level
 * below the root is a [T!]! list, so missing children appear as empty lists. The lists are
 * declared deepest first to respect Kotlin's top-to-bottom initialisation.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumCourseTopicType
import com.velmerel.student.type.CurriculumCourseType
import com.velmerel.student.type.CurriculumSubTopicType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.SubjectType

object FetchSubjectsQuerySelections {
  /**
   * The innermost level: subtopic id and title.
   */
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
   * A topic with its required list of subtopics.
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
    ).selections(__subtopics)
    .build()
  )

  /**
   * A course with its required list of topics.
   */
  private val __curriculumCourses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "topics",
      type = CurriculumCourseTopicType.type.notNull().list().notNull()
    ).selections(__topics)
    .build()
  )

  /**
   * A subject with its required list of courses.
   */
  private val __allSubjects: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "curriculumCourses",
      type = CurriculumCourseType.type.notNull().list().notNull()
    ).selections(__curriculumCourses)
    .build()
  )

  /**
   * allSubjects takes no arguments, so the same root field is requested every time. Unlike the
   * nested levels, the root is [SubjectType], where the list and each subject may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allSubjects",
      type = SubjectType.type.list()
    ).selections(__allSubjects)
    .build()
  )
}
