/*
 * Defines a typed GraphQL query for Apollo Kotlin that fetches one question's details by an
 * integer id. The instance holds the only variable, questionID, which serializeVariables writes
 * through a generated variables adapter. The response adapter parses the server reply into the
 * nested Data classes, which mirror the selection set in OPERATION_DOCUMENT field for field. id,
 * document and name return the companion constants, and rootField exposes the same selection tree
 * as compiled fields.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AskQuestionDetailQuery_ResponseAdapter
import com.velmerel.student.adapter.AskQuestionDetailQuery_VariablesAdapter
import com.velmerel.student.selections.AskQuestionDetailQuerySelections
import com.velmerel.student.type.QAQuestionStatus

/**
 * questionID is a non-null Int to match the Int! variable declared in the document.
 */
data class AskQuestionDetailQuery(
  val questionID: Int,
) : Query<AskQuestionDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated adapter, which writes questionID under the variable name the
   * document declares, so the two must stay in step.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    AskQuestionDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter, which reads the fields listed in the document.
   */
  override fun adapter(): Adapter<Data> = AskQuestionDetailQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a field named data of the schema's root Query type, with children taken from the
   * generated selections, so that tree must match OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.velmerel.student.type.Query.type
    )
    .selections(AskQuestionDetailQuerySelections.__root)
    .build()
  }

  /**
   * askQuestionDetail is nullable, so a null field in the response parses to Data(null) rather
   * than failing.
   */
  data class Data(
    val askQuestionDetail: AskQuestionDetail?,
  ) : Query.Data

  data class AskQuestionDetail(
    val id: String,
    val status: QAQuestionStatus,
    val text: String,
    val createdAt: String?,
    val slug: String,
    val imageUrl: String?,
    val student: Student?,
    val course: Course,
    val recommendations: List<Recommendation>,
    val acceptedAnswers: List<AcceptedAnswer>,
  )

  data class Student(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  data class Course(
    val id: String,
    val title: String,
    val subject: Subject?,
  )

  data class Subject(
    val id: String,
    val title: String,
  )

  data class Recommendation(
    val id: String,
    val isRejected: Boolean,
    val qaAnswer: QaAnswer?,
    val practicalAnswer: PracticalAnswer?,
  )

  data class QaAnswer(
    val id: String,
    val videoUrl: String,
    val isActive: Boolean,
    val educator: Educator,
  )

  /**
   * Each selection path gets its own class, so Educator, Educator1, Educator2 and Educator3 carry
   * the same fields yet are distinct types, and moving data between them needs explicit copying.
   */
  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  data class PracticalAnswer(
    val id: String,
    val videoUrl: String,
    val isActive: Boolean,
    val isFinal: Boolean,
    val rank: Int,
    val educator: Educator1,
  )

  data class Educator1(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  data class AcceptedAnswer(
    val id: String,
    val qaAnswer: QaAnswer1?,
    val practicalAnswer: PracticalAnswer1?,
  )

  /**
   * Unlike QaAnswer, this branch also selects qaAnswerLikes, each holding only the liking user's
   * id.
   */
  data class QaAnswer1(
    val id: String,
    val videoUrl: String,
    val isActive: Boolean,
    val qaAnswerLikes: List<QaAnswerLike>,
    val educator: Educator2,
  )

  data class QaAnswerLike(
    val id: String,
    val user: User,
  )

  data class User(
    val id: String,
  )

  data class Educator2(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  /**
   * Lists rank before isFinal, the reverse of PracticalAnswer, following the field order in the
   * acceptedAnswers branch of the document.
   */
  data class PracticalAnswer1(
    val id: String,
    val videoUrl: String,
    val isActive: Boolean,
    val rank: Int,
    val isFinal: Boolean,
    val educator: Educator3,
  )

  data class Educator3(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "7fdf42e1bc8d075a4d09f6306f16eb0caff064d372f91986c61dc8730534e934"

    // The escaped dollar signs keep $questionID literal rather than a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query AskQuestionDetail(\$questionID: Int!) { askQuestionDetail(questionId: \$questionID) { id status text createdAt slug imageUrl student { id firstName lastName profilePic } course { id title subject { id title } } recommendations { id isRejected qaAnswer { id videoUrl isActive educator { id firstName lastName profilePic } } practicalAnswer { id videoUrl isActive isFinal rank educator { id firstName lastName profilePic } } } acceptedAnswers { id qaAnswer { id videoUrl isActive qaAnswerLikes { id user { id } } educator { id firstName lastName profilePic } } practicalAnswer { id videoUrl isActive rank isFinal educator { id firstName lastName profilePic } } } } }"

    const val OPERATION_NAME: String = "AskQuestionDetail"
  }
}
