/*
 * Describes the field tree the ask-question mutation selects, from the askQuestion root through
 * the created question to its recommended answers. Each recommendation can carry a qaAnswer or a
 * practicalAnswer, and each of those reaches back to a question and an educator with its own
 * nested selection list. Lists are declared leaf-first because object properties initialize in
 * source order, and a parent built before its child would capture an unset reference. The suffixes
 * 1 and 2 keep apart selections that share a field name but sit under different parent types.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.AskQuestionMutation
import com.velmerel.student.type.BookType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QAAnswerType
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QAQuestionType
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.RecommendedAnswerType
import com.velmerel.student.type.TestPrepBookType
import com.velmerel.student.type.TestPrepMetaType

public object SnapAskQuestionMutationSelections {
  /**
   * These are the id and title of the course attached to a QA question, and both are non-null; the
   * list is used only inside question1Selections.
   */
  private val courseSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * These are the question fields under qaAnswer, typed with QAQuestionStatus and carrying a
   * non-null course. By contrast, question2Selections uses QuestionStatus and book metadata
   * instead.
   */
  private val question1Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = CompiledNotNullType(QAQuestionStatus.type)
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "course",
      type = CompiledNotNullType(CurriculumType.type)
    ).selections(courseSelections).build()
  )

  /**
   * These are the educator fields for a qaAnswer; firstName is non-null while lastName and
   * profilePic may be absent. educator1Selections has the same fields and serves the
   * practicalAnswer branch.
   */
  private val educatorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = CompiledNotNullType(GraphQLString.type)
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
   * These are the fields of a QA answer: videoUrl is required but cdnUrl is nullable, and both the
   * nested question and the educator are non-null objects.
   */
  private val qaAnswerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "cdnUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = CompiledNotNullType(QAQuestionType.type)
    ).selections(question1Selections).build(),
    CompiledField.Builder(
      name = "educator",
      type = CompiledNotNullType(MyUserType.type)
    ).selections(educatorSelections).build()
  )

  /**
   * These are the book details reached through questionMetadata; every field here is wrapped in
   * CompiledNotNullType, including edition as an Int.
   */
  private val bookSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "edition",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * These are the test-prep book details; compared with bookSelections this list adds isbn, typed
   * as a nullable Float, and the non-null hasQuestionsAtChapterEnd flag.
   */
  private val testPrepBookSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "isbn",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "edition",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "hasQuestionsAtChapterEnd",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * The only field selected under testprepMeta is a single nullable testPrepBook object.
   */
  private val testprepMetaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "testPrepBook",
      type = TestPrepBookType.type
    ).selections(testPrepBookSelections).build()
  )

  /**
   * These hold per-entry metadata for a practical answer's question: an optional problem number
   * plus nullable book and testprepMeta objects. As a result, an entry may carry either object,
   * both or neither.
   */
  private val questionMetadataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(bookSelections).build(),
    CompiledField.Builder(
      name = "testprepMeta",
      type = TestPrepMetaType.type
    ).selections(testprepMetaSelections).build()
  )

  /**
   * questionMetadata is a non-null list of non-null entries, so a response must supply a list,
   * possibly empty, with no null elements; questionMetadataSelections is applied to each element.
   */
  private val question2Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = CompiledNotNullType(QuestionStatus.type)
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "questionMetadata",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(QuestionMetaType.type)))
    ).selections(questionMetadataSelections).build()
  )

  /**
   * These are the educator fields for a practicalAnswer, matching educatorSelections field for
   * field.
   */
  private val educator1Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = CompiledNotNullType(GraphQLString.type)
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
   * These are the practical answer fields; beyond the QA answer shape they add the non-null
   * isFinal flag and the integer rank. The question here is nullable, whereas the educator is not.
   */
  private val practicalAnswerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "cdnUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isFinal",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = QuestionType.type
    ).selections(question2Selections).build(),
    CompiledField.Builder(
      name = "educator",
      type = CompiledNotNullType(MyUserType.type)
    ).selections(educator1Selections).build()
  )

  /**
   * Each recommendation has a required id, while qaAnswer and practicalAnswer are both nullable,
   * so either branch may be missing from a given entry.
   */
  private val recommendationsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "qaAnswer",
      type = QAAnswerType.type
    ).selections(qaAnswerSelections).build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    ).selections(practicalAnswerSelections).build()
  )

  /**
   * This is the top-level question returned by the mutation, reusing QAQuestionStatus. Its
   * recommendations field is a non-null list of non-null RecommendedAnswerType entries, and each
   * entry is read with recommendationsSelections.
   */
  private val questionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = CompiledNotNullType(QAQuestionStatus.type)
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "recommendations",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(RecommendedAnswerType.type)))
    ).selections(recommendationsSelections).build()
  )

  /**
   * The mutation payload exposes a single nullable question object.
   */
  private val askQuestionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "question",
      type = QAQuestionType.type
    ).selections(questionSelections).build()
  )

  /**
   * Unlike the object literal in the sign-up mutation, questionData is bound whole to the single
   * operation variable named input, so the entire input object comes from that one variable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "askQuestion",
      type = AskQuestionMutation.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "questionData",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(askQuestionSelections).build()
  )

  /**
   * This entry point is handed to callers and returns the same list instance on every read.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
