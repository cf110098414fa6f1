/*
 * Lays out the selection tree for the chapterDetailBySlug query: one root field, keyed by the slug
 * variable, that returns a nullable chapter and a nullable list of sections. The chapter branch
 * goes into its book for one flag. It also goes into chapterQuestions, where each entry has an
 * optional problem number, the full question and a small section shape. The sections branch lists
 * each section's identity and the ids of its questions. Child lists come before the parents that
 * nest them, because the object initializes its properties in order.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.BookType
import com.velmerel.student.type.ChapterDetail
import com.velmerel.student.type.ChapterType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.InterviewQuestionType
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.SectionType

public object ChapterDetailBySlugQuerySelections {
  /**
   * Only hasQuestionsAtChapterEnd is selected from the chapter's book; no other book field is
   * available to readers of this query.
   */
  private val __book: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasQuestionsAtChapterEnd",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * All five question fields are non-null. Under GraphQL null propagation, a null in any of them
   * nulls out the nearest nullable ancestor, not just that field.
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
    ).build()
  )

  /**
   * This short section shape (id, number, slug) is used only under chapterQuestions. It is
   * separate from the fuller __sections list further down.
   */
  private val __section: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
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
   * problemNumber may be null. section is read under the alias questionSection, so the response
   * key is "questionSection" while the schema field stays "section", and parsing must use the
   * alias.
   */
  private val __chapterQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = InterviewQuestionType.type.notNull()
    ).selections(__question).build(),
    CompiledField.Builder(
      name = "section",
      type = SectionType.type
    ).alias("questionSection").selections(__section).build()
  )

  /**
   * book is non-null, so when a chapter is present its flag is present too. chapterQuestions is a
   * non-null list of non-null entries.
   */
  private val __chapter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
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
    ).build(),
    CompiledField.Builder(
      name = "book",
      type = BookType.type.notNull()
    ).selections(__book).build(),
    CompiledField.Builder(
      name = "chapterQuestions",
      type =
          QuestionMetaType.type.notNull().list().notNull()
    ).selections(__chapterQuestions).build()
  )

  /**
   * Only ids are taken for section questions, which gives their identities without loading the
   * questions themselves.
   */
  private val __sectionQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __sections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sectionQuestions",
      type =
          QuestionMetaType.type.notNull().list().notNull()
    ).selections(__sectionQuestions).build()
  )

  /**
   * Both fields are nullable. sections also has nullable items (list() with no notNull), so
   * callers can see a null list or null entries inside it.
   */
  private val __chapterDetailBySlug: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chapter",
      type = ChapterType.type
    ).selections(__chapter).build(),
    CompiledField.Builder(
      name = "sections",
      type = SectionType.type.list()
    ).selections(__sections).build()
  )

  /**
   * slug is bound to the operation variable of the same name and is resolved when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chapterDetailBySlug",
      type = ChapterDetail.type
    ).arguments(listOf(
      CompiledArgument.Builder("slug", CompiledVariable("slug")).build()
    )).selections(__chapterDetailBySlug).build()
  )
}
