/*
 * Converts the askQuestionRequestSolution mutation response between JSON and
 * AskQuestionRequestSolutionMutation objects. Data.fromJson reads the askQuestionRequestSolution
 * key and delegates to AskQuestionRequestSolution.fromJson for the nested solutionRequested flag,
 * and the toJson methods write the same two levels back out. The while loops rely on selectName
 * returning 0 for the one listed key and some other value once none remains, at which point the
 * break ends the read.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.AskQuestionRequestSolutionMutation

object AskQuestionRequestSolutionMutation_ResponseAdapter {

    object Data: Adapter<AskQuestionRequestSolutionMutation.Data> {
        /**
         * The when branches match by index into this list, so its order and the branch numbers
         * must agree.
         */
        val RESPONSE_NAMES = listOf(
            "askQuestionRequestSolution"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionRequestSolutionMutation.Data {
            var _askQuestionRequestSolution: AskQuestionRequestSolutionMutation.AskQuestionRequestSolution? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _askQuestionRequestSolution = AskQuestionRequestSolution.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The result may hold a null askQuestionRequestSolution when the key was absent or
            // JSON null.
            return AskQuestionRequestSolutionMutation.Data(
                askQuestionRequestSolution = _askQuestionRequestSolution
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionRequestSolutionMutation.Data) {
            writer.name("askQuestionRequestSolution")
            AskQuestionRequestSolution.obj().nullable().toJson(writer, customScalarAdapters, value.askQuestionRequestSolution)
        }
    }

    object AskQuestionRequestSolution: Adapter<AskQuestionRequestSolutionMutation.AskQuestionRequestSolution> {
        val RESPONSE_NAMES = listOf(
            "solutionRequested"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionRequestSolutionMutation.AskQuestionRequestSolution {
            // Null until read, so a missing solutionRequested yields null rather than false.
            var _solutionRequested: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _solutionRequested = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionRequestSolutionMutation.AskQuestionRequestSolution(
                solutionRequested = _solutionRequested
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionRequestSolutionMutation.AskQuestionRequestSolution) {
            writer.name("solutionRequested")
            // Written unconditionally; a null flag becomes JSON null.
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.solutionRequested)
        }
    }
}
