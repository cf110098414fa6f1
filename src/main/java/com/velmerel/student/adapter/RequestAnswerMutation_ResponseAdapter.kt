/*
 * Converts the JSON response of the answer-request mutation into Kotlin objects and back, through
 * four adapters nested from the outside in. Data reads requestAnswer with RequestAnswer, which
 * reads prospect with Prospect, which reads four scalars and a question object with Question. Each
 * fromJson collects the recognised keys into locals until selectName matches nothing, then
 * enforces required fields with !!. Optional objects use nullable(), so a null at any level stops
 * the descent there and leaves that field null. Each toJson writes keys in the same order as
 * RESPONSE_NAMES.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.RequestAnswerMutation

object RequestAnswerMutation_ResponseAdapter {

    object Data : com.apollographql.apollo3.api.Adapter<RequestAnswerMutation.Data> {

        val RESPONSE_NAMES = listOf("requestAnswer")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RequestAnswerMutation.Data {
            var __requestAnswer: RequestAnswerMutation.RequestAnswer? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent requestAnswer makes Data.requestAnswer null without calling
                    // RequestAnswer.fromJson.
                    0 -> __requestAnswer = RequestAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RequestAnswerMutation.Data(
                requestAnswer = __requestAnswer
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RequestAnswerMutation.Data) {
            writer.name("requestAnswer")
            RequestAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.requestAnswer)
        }
    }

    object RequestAnswer : com.apollographql.apollo3.api.Adapter<RequestAnswerMutation.RequestAnswer> {

        val RESPONSE_NAMES = listOf("prospect")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RequestAnswerMutation.RequestAnswer {
            var __prospect: RequestAnswerMutation.Prospect? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // As with requestAnswer, a null prospect is accepted, and the outer object
                    // still builds.
                    0 -> __prospect = Prospect.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RequestAnswerMutation.RequestAnswer(
                prospect = __prospect
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RequestAnswerMutation.RequestAnswer) {
            writer.name("prospect")
            Prospect.obj().nullable().toJson(writer, customScalarAdapters, value.prospect)
        }
    }

    object Prospect : com.apollographql.apollo3.api.Adapter<RequestAnswerMutation.Prospect> {

        /**
         * These indices 0 to 4 select the branches below, so adding a field means extending both
         * this list and the when.
         */
        val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "email", "question")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RequestAnswerMutation.Prospect {
            var __id: String? = null
            var __firstName: String? = null
            var __lastName: String? = null
            var __email: String? = null
            var __question: RequestAnswerMutation.Question? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __firstName = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    // lastName is read with the nullable adapter, unlike the other three strings,
                    // so a JSON null is valid here.
                    2 -> __lastName = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> __email = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    // The question object is optional; when present it must itself carry both id
                    // and text, or Question.fromJson throws.
                    4 -> __question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, firstName and email must all be present, or !! throws NullPointerException. For
            // example, {"id":"p1","firstName":"Ann","email":"a@x"} gives Prospect("p1", "Ann",
            // null, "a@x", null).
            return RequestAnswerMutation.Prospect(
                id = __id!!,
                firstName = __firstName!!,
                lastName = __lastName,
                email = __email!!,
                question = __question
            )
        }

        /**
         * Keys are written in the same order as RESPONSE_NAMES, with lastName and question emitted
         * as JSON null when absent.
         */
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RequestAnswerMutation.Prospect) {
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("firstName")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("email")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("question")
            Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
        }
    }

    object Question : com.apollographql.apollo3.api.Adapter<RequestAnswerMutation.Question> {

        /**
         * Both names are required fields of Question, mapped to branches 0 and 1.
         */
        val RESPONSE_NAMES = listOf("id", "text")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RequestAnswerMutation.Question {
            var __id: String? = null
            var __text: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __text = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // {"id":"q1","text":"Why?"} gives Question("q1", "Why?"), and a missing text throws at
            // !!.
            return RequestAnswerMutation.Question(
                id = __id!!,
                text = __text!!
            )
        }

        /**
         * Both values are non-null strings, so this writes two string entries and no nulls.
         */
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RequestAnswerMutation.Question) {
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("text")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }
}
