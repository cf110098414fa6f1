/*
 * Converts the update-user-books mutation response between JSON and Kotlin objects through Apollo
 * adapters. Data reads the top-level updateUserBooks field and hands that nested object to
 * UpdateUserBooks, which fills success and errorMessage. Each fromJson starts its locals at null,
 * so a field absent from the JSON stays null in the result. Each toJson writes names and values in
 * a fixed order without braces, leaving the object boundaries to obj() or the caller.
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
import com.velmerel.student.UpdateUserBooksMutation

object UpdateUserBooksMutation_ResponseAdapter {
    object UpdateUserBooks : Adapter<UpdateUserBooksMutation.UpdateUserBooks> {
        /**
         * selectName returns a position in this list, so 0 means success and 1 means errorMessage,
         * matching the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("success", "errorMessage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserBooksMutation.UpdateUserBooks {
            var success: Boolean? = null
            var errorMessage: String? = null

            // Loops until selectName returns anything other than 0 or 1. For example,
            // {"success":true,"errorMessage":"x"} yields 0, then 1, then exits with success=true
            // and errorMessage="x".
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UpdateUserBooksMutation.UpdateUserBooks(
                success = success,
                errorMessage = errorMessage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserBooksMutation.UpdateUserBooks) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
        }
    }

    object Data : Adapter<UpdateUserBooksMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("updateUserBooks")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserBooksMutation.Data {
            var updateUserBooks: UpdateUserBooksMutation.UpdateUserBooks? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested object around UpdateUserBooks, and
                    // nullable() turns a JSON null into a null field instead of parsing it as an
                    // object.
                    0 -> updateUserBooks = UpdateUserBooks.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateUserBooksMutation.Data(
                updateUserBooks = updateUserBooks
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserBooksMutation.Data) {
            writer.name("updateUserBooks")
            UpdateUserBooks.obj().nullable().toJson(writer, customScalarAdapters, value.updateUserBooks)
        }
    }
}
