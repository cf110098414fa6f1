/*
 * Describes the AddUserBook GraphQL mutation for Apollo. The userId and bookId properties become
 * the operation's variables, and OPERATION_DOCUMENT carries the query text. Two generated adapters
 * do the conversion: one writes the variables to JSON, the other reads the reply into Data. Data
 * wraps a nullable AddUserBook holding success and errorMessage, so callers must handle a null
 * result as well as null fields.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AddUserBookMutation_ResponseAdapter
import com.velmerel.student.adapter.AddUserBookMutation_VariablesAdapter
import com.velmerel.student.selections.AddUserBookMutationSelections

/**
 * Generated from mutation AddUserBook(userId: Int!, bookId: Int!)
 */
data class AddUserBookMutation(
  val userId: Int,
  val bookId: Int,
) : Mutation<AddUserBookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Delegates to the generated variables adapter, which writes userId and bookId from this
    // instance; their names must stay in step with the $userId and $bookId placeholders in
    // OPERATION_DOCUMENT.
    AddUserBookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AddUserBookMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(AddUserBookMutationSelections.__root)
    .build()

  data class AddUserBook(
    val success: Boolean?,
    val errorMessage: String?,
  )

  data class Data(
    val addUserBook: AddUserBook?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "b2f73a9d52c62bfab99853658ea34b620e9445084c5f9e12fc071f7d8f21c077"

    const val OPERATION_NAME: String = "AddUserBook"

    /**
     * ${'$'} yields a literal dollar sign inside the Kotlin template, so the text reads $userId
     * and $bookId as GraphQL variables; the getter rebuilds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddUserBook(${'$'}userId: Int!, ${'$'}bookId: Int!) { addUserBook(userId: ${'$'}userId, bookId: ${'$'}bookId) { success errorMessage } }"
  }
}
