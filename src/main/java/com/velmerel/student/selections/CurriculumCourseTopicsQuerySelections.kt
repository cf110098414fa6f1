/*
 * Describes the field tree of the curriculumCourseTopics query for Apollo: a nullable list of
 * course topics, each with an id, a video count and two nested objects, the topic and the
 * curriculum, each giving id, title and slug. The two inner lists come before
 * __curriculumCourseTopics, which comes before __root, because object properties initialize in
 * declaration order.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumCourseTopicType
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString

public object CurriculumCourseTopicsQuerySelections {
  private val __curriculumTopic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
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
   * Holds the same three fields as __curriculumTopic but as a separate list, so changing one
   * leaves the other branch of the query unchanged.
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
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Here id is typed GraphQLInt and is nullable, unlike the GraphQLID ids of the nested objects.
   * All four fields may be null.
   */
  private val __curriculumCourseTopics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "videoCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "curriculumTopic",
      type = CurriculumTopicType.type
    ).selections(__curriculumTopic)
    .build(),
    CompiledField.Builder(
      name = "curriculum",
      type = CurriculumType.type
    ).selections(__curriculum)
    .build()
  )

  /**
   * Takes two arguments, curriculumCourseId and curriculumSlug, each bound to the operation
   * variable of that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "curriculumCourseTopics",
      type = CurriculumCourseTopicType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "curriculumCourseId",
        value = CompiledVariable("curriculumCourseId")
      ).build(),
      CompiledArgument.Builder(
        name = "curriculumSlug",
        value = CompiledVariable("curriculumSlug")
      ).build()
    ))
    .selections(__curriculumCourseTopics)
    .build()
  )
}
