/*
 * Describes, as Apollo compiled selections, the fields requested by the
 * recentlyViewedBookQuestions query. Each private list is the selection set for one nested level
 * and is attached to its parent through selections(). The object's vals initialize top to bottom,
 * so nested lists are declared before the lists that use them. The question and metadata shapes
 * repeat the ones in FirstQuestionQuerySelections, but they are private copies, so a change to one
 * file leaves the other untouched.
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
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.SectionType

@kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object RecentlyViewedBookQuestionsQuerySelections {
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
   * Here problemNumber, chapter and section are all nullable, while the chapter and section
   * objects themselves carry only non-null fields.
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
   * Each list element carries id, slug, isActive and a non-null, possibly empty list of non-null
   * metadata entries.
   */
  private val __recentlyViewedBookQuestions = listOf<CompiledSelection>(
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
   * The root field is a nullable list of nullable questions, so both a missing list and individual
   * null entries can come back. The arguments bind bookId to $bookID, numQuestions to
   * $numQuestions and studentId to $studentID, so each variable name must match the query's
   * declared variables exactly.
   */
  val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "recentlyViewedBookQuestions",
            type = QuestionType.type.list()
        ).arguments(listOf(
          CompiledArgument.Builder(
            name = "bookId",
            value = CompiledVariable("bookID")
          ).build(),
          CompiledArgument.Builder(
            name = "numQuestions",
            value = CompiledVariable("numQuestions")
          ).build(),
          CompiledArgument.Builder(
            name = "studentId",
            value = CompiledVariable("studentID")
          ).build()
        )).selections(__recentlyViewedBookQuestions).build()
  )
}
