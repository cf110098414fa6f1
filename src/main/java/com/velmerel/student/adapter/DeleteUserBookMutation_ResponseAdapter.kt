/*
 * Converts the delete-user-book mutation result between JSON and DeleteUserBookMutation.Data. Data
 * reads one nullable deleteUserBook object and passes it to DeleteUserBook, which reads a nullable
 * boolean success flag and a nullable error message. Each fromJson matches keys by their index in
 * RESPONSE_NAMES and stops when selectName returns anything else; each toJson writes its keys in a
 * fixed order.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.DeleteUserBookMutation

object DeleteUserBookMutation_ResponseAdapter {
  /**
   * @type DeleteUserBookMutation.Data
   */
  object Data : Adapter<DeleteUserBookMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "deleteUserBook"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserBookMutation.Data {
      var _deleteUserBook: DeleteUserBookMutation.DeleteUserBook? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object's braces and nullable() turns a JSON null into a null
          // deleteUserBook without calling DeleteUserBook.
          0 -> _deleteUserBook = DeleteUserBook.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteUserBookMutation.Data(
        deleteUserBook = _deleteUserBook
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserBookMutation.Data) {
      writer.name("deleteUserBook")
      DeleteUserBook.obj().nullable().toJson(writer, customScalarAdapters, value.deleteUserBook)
    }
  }

  /**
   * @type DeleteUserBookMutation.DeleteUserBook
   */
  object DeleteUserBook : Adapter<DeleteUserBookMutation.DeleteUserBook> {
    /**
     * success is index 0 and errorMessage index 1, matching the branches in fromJson; the two must
     * stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "success",
    "errorMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserBookMutation.DeleteUserBook {
      // Both values start null, so a response with only success, such as {"success":true}, yields
      // a null errorMessage.
      var _success: Boolean? = null
      var _errorMessage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteUserBookMutation.DeleteUserBook(
        success = _success,
        errorMessage = _errorMessage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserBookMutation.DeleteUserBook) {
      // Both keys are written even when null, inside the braces opened by the obj() wrapper in
      // Data.toJson.
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
  }
}
