/*
 * Compiled Apollo selection tree for the query that lists educators tied to a book location. Five
 * operation variables feed the root field's arguments. Each list entry selects only its educator,
 * which in turn selects four identity fields from the nested private list.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.BookEducatorType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType

object BookEducatorListQuerySelections {
  /**
   * Educator identity: id and firstName are non-null, while lastName and profilePic may be null.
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
   * Each entry reads just its educator, which may be null.
   */
  private val __bookEducatorList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type
    ).selections(__educator)
    .build()
  )

  /**
   * The result is a nullable list with nullable items, so callers must handle a null list, null
   * entries and null educators. Variable names end in ID where the argument names end in Id, for
   * example bookID feeds bookId. count passes through under the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bookEducatorList",
      type = BookEducatorType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "bookId",
        value = CompiledVariable("bookID")
      ).build(),
      CompiledArgument.Builder(
        name = "chapterId",
        value = CompiledVariable("chapterID")
      ).build(),
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build(),
      CompiledArgument.Builder(
        name = "questionId",
        value = CompiledVariable("questionID")
      ).build(),
      CompiledArgument.Builder(
        name = "sectionId",
        value = CompiledVariable("sectionID")
      ).build()
    ))
    .selections(__bookEducatorList)
    .build()
  )
}
