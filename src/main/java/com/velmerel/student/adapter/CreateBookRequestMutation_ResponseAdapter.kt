/*
 * Converts the JSON result of the createBookRequest mutation to and from
 * CreateBookRequestMutation.Data. Three nested adapters pass the reader down: Data reads
 * createBookRequest, CreateBookRequest reads userBookRequest, and UserBookRequest reads the book
 * fields. Both wrapper levels are optional and come back null when they are absent or null in the
 * JSON. In UserBookRequest, id and title are required strings, while version, author, isbn,
 * country and link may be null or missing. toJson emits every field, nulls included, in
 * RESPONSE_NAMES order.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CreateBookRequestMutation

// Adapter for CreateBookRequestMutation response.
object CreateBookRequestMutation_ResponseAdapter {

    object Data : Adapter<CreateBookRequestMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateBookRequestMutation.Data {
            var createBookRequest: CreateBookRequestMutation.CreateBookRequest? = null

            // The last occurrence wins if createBookRequest repeats, and an absent key yields
            // Data(null).
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                createBookRequest = CreateBookRequest.obj().nullable().fromJson(reader, customScalarAdapters)
            }

            return CreateBookRequestMutation.Data(createBookRequest)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateBookRequestMutation.Data) {
            writer.name("createBookRequest")
            CreateBookRequest.obj().nullable().toJson(writer, customScalarAdapters, value.createBookRequest)
        }

        val RESPONSE_NAMES: List<String> = listOf("createBookRequest")
    }

    object CreateBookRequest : Adapter<CreateBookRequestMutation.CreateBookRequest> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateBookRequestMutation.CreateBookRequest {
            var userBookRequest: CreateBookRequestMutation.UserBookRequest? = null

            // As in Data, this loop ends at the first name that is not index 0, so userBookRequest
            // stays null when the object lacks it.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                userBookRequest = UserBookRequest.obj().nullable().fromJson(reader, customScalarAdapters)
            }

            return CreateBookRequestMutation.CreateBookRequest(userBookRequest)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateBookRequestMutation.CreateBookRequest) {
            writer.name("userBookRequest")
            UserBookRequest.obj().nullable().toJson(writer, customScalarAdapters, value.userBookRequest)
        }

        val RESPONSE_NAMES: List<String> = listOf("userBookRequest")
    }

    object UserBookRequest : Adapter<CreateBookRequestMutation.UserBookRequest> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateBookRequestMutation.UserBookRequest {
            var id: String? = null
            var title: String? = null
            var version: String? = null
            var author: String? = null
            var isbn: String? = null
            var country: String? = null
            var link: String? = null

            while (true) {
                // Branch numbers are positions in RESPONSE_NAMES; for example, the key "isbn"
                // gives 4 and fills isbn, and any other result ends the object. Keys may arrive in
                // any order because each branch sets only its own variable.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> author = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> isbn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only id and title are asserted with !!, so a response missing either throws
            // NullPointerException, while the five optional strings pass through as null.
            return CreateBookRequestMutation.UserBookRequest(
                id!!, title!!, version, author, isbn, country, link
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateBookRequestMutation.UserBookRequest) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            // Nullable fields are still written, as JSON null, so the output carries all seven
            // keys every time.
            writer.name("version")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("author")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.author)
            writer.name("isbn")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.isbn)
            writer.name("country")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
            writer.name("link")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        }

        /**
         * The order here must match the branch indexes 0 to 6 in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "version", "author", "isbn", "country", "link")
    }
}
