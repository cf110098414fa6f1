/*
 * Describes, as Apollo compiled selections, a paged query whose root field
 * globalPaginatedAskQuestionsV2 returns a list of pages, each holding a total and one asked
 * question. Each question includes its text, status, slug, image, solving progress with ETA and
 * assigned educator, its course and subject, and lists of recommended and accepted answers. The
 * private lists are built from the leaves upward and feed into __root, which Apollo walks to match
 * the response shape.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AcceptedAnswerType
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.PaginatedAskQuestionType
import com.velmerel.student.type.QAAnswerType
import com.velmerel.student.type.QAQuestionSolutionETAType
import com.velmerel.student.type.QAQuestionSolutionStatusType
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QAQuestionType
import com.velmerel.student.type.RecommendedAnswerType
import com.velmerel.student.type.SubjectType

/**
 * Properties initialise in declaration order, so every list is declared before the list that
 * references it; a new sub-selection must go above its parent.
 */
object GlobalPaginatedAskQuestionsQuerySelections {
   /**
    * Both parts of the ETA are nullable strings, so the value and unit are sent as text rather
    * than as a number and may be absent independently.
    */
   private val __eta: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "unit",
            type = GraphQLString.type
          ).build()
   )

   /**
    * firstName is required whenever an assigned educator is returned, but lastName and profilePic
    * may be null; the educator object itself is nullable in __solutionStatus.
    */
   private val __assignedEducator: List<CompiledSelection> = listOf(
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
    * Every field of the solving status is nullable, including the nested eta and assignedEducator
    * objects, so a question that has no progress data can return nulls throughout.
    */
   private val __solutionStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "step",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "answerConfirmed",
            type = GraphQLBoolean.type
          ).build(),
      CompiledField.Builder(
            name = "eta",
            type = QAQuestionSolutionETAType.type
          ).selections(__eta)
        .build(),
      CompiledField.Builder(
            name = "assignedEducator",
            type = MyUserType.type
          ).selections(__assignedEducator)
        .build()
   )

   /**
    * The subject is selected with its non-null id and title only.
    */
   private val __subject: List<CompiledSelection> = listOf(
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
    * The course's id and title are required, while its subject may be null; when a subject is
    * present, its fields come from __subject.
    */
   private val __course: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "title",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledField.Builder(
            name = "subject",
            type = SubjectType.type
          ).selections(__subject)
        .build()
   )

   /**
    * The answer id and the isEncoded flag are both non-null, so any answer object that is returned
    * always reports whether its content is encoded.
    */
   private val __qaAnswer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "isEncoded",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build()
   )

   /**
    * This has the same two fields as __qaAnswer, but it applies to the AnswerType answer that sits
    * beside the QA answer in a recommendation.
    */
   private val __practicalAnswer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "isEncoded",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build()
   )

   /**
    * A recommendation always has an id, but either of its answer links may be null, so it can
    * point to a QA answer, a practical answer, both or neither.
    */
   private val __recommendations: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "qaAnswer",
            type = QAAnswerType.type
          ).selections(__qaAnswer)
        .build(),
      CompiledField.Builder(
            name = "practicalAnswer",
            type = AnswerType.type
          ).selections(__practicalAnswer)
        .build()
   )

   /**
    * This is a separate list with the same fields as __qaAnswer and is used under acceptedAnswers;
    * editing one of them does not change the other, so keep both in step when a field is added.
    */
   private val __qaAnswer1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "isEncoded",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build()
   )

   /**
    * This copy of __practicalAnswer serves acceptedAnswers only, and changes must be made here and
    * there separately.
    */
   private val __practicalAnswer1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "isEncoded",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build()
   )

   /**
    * This has the same structure as __recommendations, but it is typed by AcceptedAnswerType and
    * uses its own child lists.
    */
   private val __acceptedAnswers: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "qaAnswer",
            type = QAAnswerType.type
          ).selections(__qaAnswer1)
        .build(),
      CompiledField.Builder(
            name = "practicalAnswer",
            type = AnswerType.type
          ).selections(__practicalAnswer1)
        .build()
   )

   /**
    * recommendations and acceptedAnswers are non-null lists of non-null items: an empty list is
    * valid, but a null list or a null element breaks the declared type. course is also required,
    * while solutionStatus, createdAt and imageUrl may be null.
    */
   private val __askQuestion: List<CompiledSelection> = listOf(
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
            name = "createdAt",
            type = GraphQLString.type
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
            name = "solutionStatus",
            type = QAQuestionSolutionStatusType.type
          ).selections(__solutionStatus)
        .build(),
      CompiledField.Builder(
            name = "course",
            type = CompiledNotNullType(CurriculumType.type)
          ).selections(__course)
        .build(),
      CompiledField.Builder(
            name = "recommendations",
            type = CompiledNotNullType(CompiledListType(CompiledNotNullType(RecommendedAnswerType.type)))
          ).selections(__recommendations)
        .build(),
      CompiledField.Builder(
            name = "acceptedAnswers",
            type = CompiledNotNullType(CompiledListType(CompiledNotNullType(AcceptedAnswerType.type)))
          ).selections(__acceptedAnswers)
        .build()
   )

   /**
    * Each page entry holds a nullable askQuestionTotal and a single nullable askQuestion, not a
    * list, so the caller gets the questions by iterating the outer list.
    */
   private val __globalPaginatedAskQuestionsV2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "askQuestionTotal",
            type = GraphQLInt.type
          ).build(),
      CompiledField.Builder(
            name = "askQuestion",
            type = QAQuestionType.type
          ).selections(__askQuestion)
        .build()
   )

   /**
    * The outer list and its items are both nullable. courseId and studentId read the variables
    * courseID and studentID, whose case differs from the argument names, so the operation's
    * variables must keep those exact spellings. sorted is fixed to the literal list of "-1" and
    * "id" for every request, and all other arguments come from variables.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "globalPaginatedAskQuestionsV2",
            type = CompiledListType(PaginatedAskQuestionType.type)
          ).arguments(listOf(
            CompiledArgument.Builder(
                name = "count",
                value = CompiledVariable("count")
              ).build(),
            CompiledArgument.Builder(
                name = "courseId",
                value = CompiledVariable("courseID")
              ).build(),
            CompiledArgument.Builder(
                name = "keywords",
                value = CompiledVariable("keywords")
              ).build(),
            CompiledArgument.Builder(
                name = "onlyOwned",
                value = CompiledVariable("onlyOwned")
              ).build(),
            CompiledArgument.Builder(
                name = "page",
                value = CompiledVariable("page")
              ).build(),
            CompiledArgument.Builder(
                name = "sorted",
                value = listOf("-1", "id")
              ).build(),
            CompiledArgument.Builder(
                name = "studentId",
                value = CompiledVariable("studentID")
              ).build()
          )).selections(__globalPaginatedAskQuestionsV2)
        .build()
   )
}
