/*
 * Defines a GraphQL mutation that submits a book request for a user and reads back the stored
 * request. An Apollo client identifies it through id, document and name. It writes the constructor
 * properties as variables through serializeVariables, and parses the reply with adapter and
 * rootField into the nested Data, CreateBookRequest and UserBookRequest classes.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreateBookRequestMutation_ResponseAdapter
import com.velmerel.student.adapter.CreateBookRequestMutation_VariablesAdapter
import com.velmerel.student.selections.CreateBookRequestMutationSelections

/**
 * The four required properties match non-null (!) variables in the document. The five Optional
 * ones default to Optional.Absent, so an unset value stays distinct from Optional.Present(null).
 */
data class CreateBookRequestMutation(
  val userId: Int,
  val appVersion: String,
  val appPlatform: String,
  val title: String,
  val version: Optional<String?> = Optional.Absent,
  val author: Optional<String?> = Optional.Absent,
  val isbn: Optional<String?> = Optional.Absent,
  val country: Optional<String?> = Optional.Absent,
  val link: Optional<String?> = Optional.Absent
) : Mutation<CreateBookRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateBookRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the enclosing JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateBookRequestMutation_ResponseAdapter.Data.obj()

  /**
   * The root is a field named data of the schema's Mutation type, with its selection tree taken
   * from CreateBookRequestMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data"
    ,
        type = com.velmerel.student.type.Mutation.type
    
    )
  .selections(CreateBookRequestMutationSelections.__root)
  .build()

  /**
   * Both levels above UserBookRequest are nullable, so a reader must null-check createBookRequest
   * and then userBookRequest before reaching id.
   */
  data class Data(
    val createBookRequest: CreateBookRequest?
  ) : Mutation.Data

  data class CreateBookRequest(
    val userBookRequest: UserBookRequest?
  )

  data class UserBookRequest(
    val id: String,
    val title: String,
    val version: String?,
    val author: String?,
    val isbn: String?,
    val country: String?,
    val link: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "8928691b0b195b9531365406df6cd4ee1c89e58e6f723974b469a2bba7374b14"

    /**
     * The ${"$"} templates yield literal dollar signs, so the text reads $userId: Int! and so on.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation CreateBookRequest(${"$"}userId: Int!, ${"$"}appVersion: String!, ${"$"}appPlatform: String!, ${"$"}title: String!, ${"$"}version: String, ${"$"}author: String, ${"$"}isbn: String, ${"$"}country: String, ${"$"}link: String) { createBookRequest(userId: ${"$"}userId, appVersion: ${"$"}appVersion, appPlatform: ${"$"}appPlatform, title: ${"$"}title, version: ${"$"}version, author: ${"$"}author, isbn: ${"$"}isbn, country: ${"$"}country, link: ${"$"}link) { userBookRequest { id title version author isbn country link } } }"

    const val OPERATION_NAME: String = "CreateBookRequest"
  }
}
