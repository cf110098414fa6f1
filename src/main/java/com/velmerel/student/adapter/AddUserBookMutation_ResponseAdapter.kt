/*
 * Reads and writes the JSON response of the addUserBook mutation. Data.fromJson looks for the
 * single addUserBook key and hands that nested object to AddUserBook.fromJson, which collects
 * success and errorMessage. Each loop keeps calling selectName and stops at the first result its
 * when has no branch for, which is how the end of the object is detected. toJson follows the same
 * path in reverse, writing keys in a fixed order.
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
import com.velmerel.student.AddUserBookMutation

object AddUserBookMutation_ResponseAdapter {

    object Data: Adapter<AddUserBookMutation.Data> {
        /**
         * selectName returns the position of a key in this list, so index 0 in fromJson means
         * addUserBook.
         */
        val RESPONSE_NAMES = listOf(
            "addUserBook"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserBookMutation.Data {
            var _addUserBook: AddUserBookMutation.AddUserBook? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested read in the object's braces, and nullable() turns a
                    // JSON null into a null field.
                    0 -> _addUserBook = AddUserBook.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appears, addUserBook is built with null instead of failing.
            return AddUserBookMutation.Data(
                addUserBook = _addUserBook
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserBookMutation.Data) {
            writer.name("addUserBook")
            AddUserBook.obj().nullable().toJson(writer, customScalarAdapters, value.addUserBook)
        }
    }

    object AddUserBook: Adapter<AddUserBookMutation.AddUserBook> {
        val RESPONSE_NAMES = listOf(
            "success",
            "errorMessage"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserBookMutation.AddUserBook {
            var _success: Boolean? = null
            var _errorMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Index 1 matches errorMessage, the second entry of RESPONSE_NAMES; reordering
                    // the list would swap these branches.
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AddUserBookMutation.AddUserBook(
                success = _success,
                errorMessage = _errorMessage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserBookMutation.AddUserBook) {
            // Both keys are written unconditionally, with JSON null for a null value.
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)

            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
        }
    }
}
