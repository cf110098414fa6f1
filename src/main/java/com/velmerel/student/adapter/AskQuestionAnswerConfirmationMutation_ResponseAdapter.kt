/*
 * Turns the askQuestionAnswerConfirmation mutation response into
 * AskQuestionAnswerConfirmationMutation objects and back. The outer Data adapter owns one key and
 * passes its object to the AskQuestionAnswerConfirmation adapter, which reads a single
 * answerConfirmed Boolean. Each fromJson starts every field as null, fills it only when selectName
 * returns that field's index, and exits the loop on any other index; toJson writes the same keys
 * in the same order.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.AskQuestionAnswerConfirmationMutation

object AskQuestionAnswerConfirmationMutation_ResponseAdapter {

    object Data: Adapter<AskQuestionAnswerConfirmationMutation.Data> {
        val RESPONSE_NAMES = listOf(
            "askQuestionAnswerConfirmation"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionAnswerConfirmationMutation.Data {
            // Starts null so a response without this key still produces a Data object.
            var _askQuestionAnswerConfirmation: AskQuestionAnswerConfirmationMutation.AskQuestionAnswerConfirmation? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets the response carry null for the whole confirmation object;
                    // obj() reads its fields inside the braces.
                    0 -> _askQuestionAnswerConfirmation = AskQuestionAnswerConfirmation.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionAnswerConfirmationMutation.Data(
                askQuestionAnswerConfirmation = _askQuestionAnswerConfirmation
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionAnswerConfirmationMutation.Data) {
            writer.name("askQuestionAnswerConfirmation")
            AskQuestionAnswerConfirmation.obj().nullable().toJson(writer, customScalarAdapters, value.askQuestionAnswerConfirmation)
        }
    }

    object AskQuestionAnswerConfirmation: Adapter<AskQuestionAnswerConfirmationMutation.AskQuestionAnswerConfirmation> {
        val RESPONSE_NAMES = listOf(
            "answerConfirmed"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionAnswerConfirmationMutation.AskQuestionAnswerConfirmation {
            var _answerConfirmed: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A repeated answerConfirmed key would overwrite the earlier value, since each
                    // match simply reassigns.
                    0 -> _answerConfirmed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionAnswerConfirmationMutation.AskQuestionAnswerConfirmation(
                answerConfirmed = _answerConfirmed
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionAnswerConfirmationMutation.AskQuestionAnswerConfirmation) {
            writer.name("answerConfirmed")
            // A null answerConfirmed is written as an explicit JSON null, not omitted.
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.answerConfirmed)
        }
    }
}
