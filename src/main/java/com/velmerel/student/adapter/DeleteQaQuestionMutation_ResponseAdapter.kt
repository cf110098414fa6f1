/*
 * Maps the deleteQaQuestion mutation response to DeleteQaQuestionMutation model objects and back;
 * the response is a nullable object holding one nullable deleted flag. Data reads the
 * deleteQaQuestion field and passes its object, wrapped by obj() and nullable(), to
 * DeleteQaQuestion. DeleteQaQuestion reads the flag with NullableBooleanAdapter, so either field
 * may be missing or null without failing the parse.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.DeleteQaQuestionMutation

/**
 * Response adapter for [DeleteQaQuestionMutation].
 */
object DeleteQaQuestionMutation_ResponseAdapter {

    object Data : Adapter<DeleteQaQuestionMutation.Data> {
        val RESPONSE_NAMES = listOf("deleteQaQuestion")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): DeleteQaQuestionMutation.Data {
            var deleteQaQuestion: DeleteQaQuestionMutation.DeleteQaQuestion? = null

            while (true) {
                // Index 0 matches deleteQaQuestion, and any other result from selectName,
                // including the end of the object, ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deleteQaQuestion =
                        DeleteQaQuestion
                            .obj()
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For {"deleteQaQuestion":{"deleted":true}} this returns Data(DeleteQaQuestion(deleted
            // = true)). For {"deleteQaQuestion":null} the inner value is null.
            return DeleteQaQuestionMutation.Data(
                deleteQaQuestion = deleteQaQuestion,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteQaQuestionMutation.Data,
        ) {
            writer.name("deleteQaQuestion")
            DeleteQaQuestion
                .obj()
                .nullable()
                .toJson(writer, customScalarAdapters, value.deleteQaQuestion)
        }
    }

    object DeleteQaQuestion : Adapter<DeleteQaQuestionMutation.DeleteQaQuestion> {
        val RESPONSE_NAMES = listOf("deleted")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): DeleteQaQuestionMutation.DeleteQaQuestion {
            // Stays null if the field never appears, so after parsing a missing flag looks the
            // same as an explicit null.
            var deleted: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deleted =
                        NullableBooleanAdapter
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeleteQaQuestionMutation.DeleteQaQuestion(
                deleted = deleted,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteQaQuestionMutation.DeleteQaQuestion,
        ) {
            // The name is written even for a null flag, which gives "deleted": null in the output.
            writer.name("deleted")
            NullableBooleanAdapter
                .toJson(writer, customScalarAdapters, value.deleted)
        }
    }
}
