/*
 * Declares the selection tree for the paginatedCurriculum query: a nullable list of entries, each
 * with one curriculum giving its id, title and the id of its subject. Every argument at __root is
 * a literal, so the query needs no variables and sends the same arguments on every call.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumDetail
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.SubjectType

public object PaginatedCurriculumQuerySelections {
  /**
   * subject selects only id, and the subject field itself is nullable, so a curriculum may come
   * back without it.
   */
  private val subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val curriculum: List<CompiledSelection> = listOf(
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
    ).selections(subject).build()
  )

  private val paginatedCurriculum: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "curriculum",
      type = CurriculumType.type
    ).selections(curriculum).build()
  )

  /**
   * count is fixed at 1000 and page at 1. Fetching any other page or page size means changing
   * these literals, since no variable feeds these arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedCurriculum",
      type = CurriculumDetail.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "count",
        value = 1000
      ).build(),
      CompiledArgument.Builder(
        name = "keywords",
        value = ""
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "sorted",
        value = listOf(
          "1",
          "id"
        )
      ).build()
    )).selections(paginatedCurriculum).build()
  )
}
