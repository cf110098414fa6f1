/*
 * Maps the askLikeUnlike mutation response to and from AskLikeUnlikeMutation objects. Data handles
 * the outer askLikeUnlike key and delegates the nested object to AskLikeUnlike, whose only field
 * is the nullable liked flag. Reading stops when selectName returns anything but 0, and writing
 * mirrors reading key for key.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.AskLikeUnlikeMutation

object AskLikeUnlikeMutation_ResponseAdapter {

    object Data: Adapter<AskLikeUnlikeMutation.Data> {
        /**
         * Position in this list is the index selectName yields; only index 0 is handled.
         */
        val RESPONSE_NAMES = listOf(
            "askLikeUnlike"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskLikeUnlikeMutation.Data {
            var _askLikeUnlike: AskLikeUnlikeMutation.AskLikeUnlike? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null here leaves askLikeUnlike null; an object is read between its
                    // braces by obj().
                    0 -> _askLikeUnlike = AskLikeUnlike.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskLikeUnlikeMutation.Data(
                askLikeUnlike = _askLikeUnlike
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskLikeUnlikeMutation.Data) {
            writer.name("askLikeUnlike")
            AskLikeUnlike.obj().nullable().toJson(writer, customScalarAdapters, value.askLikeUnlike)
        }
    }

    object AskLikeUnlike: Adapter<AskLikeUnlikeMutation.AskLikeUnlike> {
        val RESPONSE_NAMES = listOf(
            "liked"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskLikeUnlikeMutation.AskLikeUnlike {
            var _liked: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // When liked is missing from the object, the result carries null rather than
                    // false.
                    0 -> _liked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskLikeUnlikeMutation.AskLikeUnlike(
                liked = _liked
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskLikeUnlikeMutation.AskLikeUnlike) {
            writer.name("liked")
            // liked is written even when null, so the output always contains the key.
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.liked)
        }
    }
}
