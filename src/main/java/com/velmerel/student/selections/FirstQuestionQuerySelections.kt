/*
 * Describes, as Apollo compiled selections, the field tree requested by the firstQuestion query.
 * Each private list is the selection set for one nested object, and it is attached to its parent
 * field through selections(). The field types record nullability, so each notNull() marks a field
 * the response must always contain. The lists are object vals that initialize in declaration
 * order. A child list must therefore be declared above any list that refers to it, or the parent
 * would capture null.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.ChapterType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.QuestionDetail
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.SectionType

@kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FirstQuestionQuerySelections {
  /**
   * Selects the chapter fields, which are id, title, number and slug, all non-null. The section
   * selection below is field-for-field the same.
   */
  private val __chapter = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "number",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "slug",
            type = GraphQLString.type.notNull()
        ).build()
  )

  private val __section = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "number",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "slug",
            type = GraphQLString.type.notNull()
        ).build()
  )

  /**
   * All three fields here are nullable, so a metadata entry can lack a problem number, a chapter
   * or a section. The chapter and section objects are described by the two lists above.
   */
  private val __questionMetadata = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "problemNumber",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "chapter",
            type = ChapterType.type
        ).selections(__chapter).build(),
        CompiledField.Builder(
            name = "section",
            type = SectionType.type
        ).selections(__section).build()
  )

  /**
   * The questionMetadata field is a non-null list of non-null entries: the list itself and every
   * element in it must be present, although the list may be empty.
   */
  private val __question = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "slug",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isActive",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "questionMetadata",
            type = QuestionMetaType.type.notNull().list().notNull()
        ).selections(__questionMetadata).build()
  )

  /**
   * Wraps the question under firstQuestion; both firstQuestion and question are nullable, so the
   * query can resolve to no question.
   */
  private val __firstQuestion = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "question",
            type = QuestionType.type
        ).selections(__question).build()
  )

  /**
   * The argument names differ in casing from the variable names they bind: chapterId reads
   * $chapterID and sectionId reads $sectionID. Each CompiledVariable name has to match the
   * variable spelling the query declares, not the argument name.
   */
  val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "firstQuestion",
            type = QuestionDetail.type
        ).arguments(listOf(
          CompiledArgument.Builder(
            name = "bookId",
            value = CompiledVariable("bookId")
          ).build(),
          CompiledArgument.Builder(
            name = "chapterId",
            value = CompiledVariable("chapterID")
          ).build(),
          CompiledArgument.Builder(
            name = "sectionId",
            value = CompiledVariable("sectionID")
          ).build()
        )).selections(__firstQuestion).build()
  )
}
