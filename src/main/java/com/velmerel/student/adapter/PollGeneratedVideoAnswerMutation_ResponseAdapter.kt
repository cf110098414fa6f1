/*
 * Converts the JSON response of PollGeneratedVideoAnswerMutation to and from its Kotlin model
 * classes using Apollo adapters. Data reads the top-level key and passes its object to
 * PollGeneratedVideoAnswer. That adapter passes its two nested objects to GeneratedVideoAnswer and
 * QaGeneratedVideoAnswer, and its status to JITPollingStatus_ResponseAdapter. Each fromJson
 * collects fields into local nullable variables while the reader yields names, then builds the
 * model after the loop ends; each toJson writes the same keys in list order. The adapters hold no
 * mutable state, so every call works only on its own locals.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PollGeneratedVideoAnswerMutation
import com.velmerel.student.type.JITPollingStatus
import com.velmerel.student.type.adapter.JITPollingStatus_ResponseAdapter

object PollGeneratedVideoAnswerMutation_ResponseAdapter {

    // Adapter for Data
    object Data : Adapter<PollGeneratedVideoAnswerMutation.Data> {
        /**
         * The position of a name in this list is the number selectName returns, so branch 0 below
         * means pollGeneratedVideoAnswer. Reordering the list without renumbering the when
         * branches would send values to the wrong variable.
         */
        val RESPONSE_NAMES: List<String> = listOf("pollGeneratedVideoAnswer")

        /**
         * Nothing is required at this level, so a response without the key, or with a JSON null
         * for it, still parses and gives a Data whose field is null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollGeneratedVideoAnswerMutation.Data {
            var pollGeneratedVideoAnswer: PollGeneratedVideoAnswerMutation.PollGeneratedVideoAnswer? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around
                    // PollGeneratedVideoAnswer.fromJson, and nullable() turns a JSON null into
                    // Kotlin null without calling the inner adapter.
                    0 -> pollGeneratedVideoAnswer = PollGeneratedVideoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PollGeneratedVideoAnswerMutation.Data(
                pollGeneratedVideoAnswer = pollGeneratedVideoAnswer
            )
        }

        /**
         * No beginObject or endObject is called here, so the caller must already have opened the
         * JSON object that this key goes into.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PollGeneratedVideoAnswerMutation.Data) {
            writer.name("pollGeneratedVideoAnswer")
            // A null answer is written as an explicit JSON null rather than left out.
            PollGeneratedVideoAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.pollGeneratedVideoAnswer)
        }
    }

    // Adapter for GeneratedVideoAnswer
    object GeneratedVideoAnswer : Adapter<PollGeneratedVideoAnswerMutation.GeneratedVideoAnswer> {
        /**
         * Positions 0–8 match the when branches in fromJson; for example index 5 is duration,
         * which is read with DoubleAdapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "slug", "videoUrl", "cdnUrl", "createdAt", "duration", "isEncoded", "errors", "isActive")

        /**
         * id, slug, videoUrl, duration, isEncoded and isActive are required. If one of them never
         * appears, its variable stays null and the matching !! below throws a
         * NullPointerException. For example, an object without duration fails at duration!!.
         * cdnUrl, createdAt and errors may be absent or null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollGeneratedVideoAnswerMutation.GeneratedVideoAnswer {
            var id: String? = null
            var slug: String? = null
            var videoUrl: String? = null
            var cdnUrl: String? = null
            var createdAt: String? = null
            var duration: Double? = null
            var isEncoded: Boolean? = null
            var errors: String? = null
            var isActive: Boolean? = null

            // The loop runs until selectName returns an index outside 0–8. If the same key arrives
            // twice, the later value overwrites the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts a JSON null, whereas the StringAdapter used
                    // for the three fields above expects a string value.
                    3 -> cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    6 -> isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The model is built only after the loop, so the order of keys in the incoming JSON
            // does not matter.
            return PollGeneratedVideoAnswerMutation.GeneratedVideoAnswer(
                id = id!!,
                slug = slug!!,
                videoUrl = videoUrl!!,
                cdnUrl = cdnUrl,
                createdAt = createdAt,
                duration = duration!!,
                isEncoded = isEncoded!!,
                errors = errors,
                isActive = isActive!!
            )
        }

        /**
         * Writes all nine keys in RESPONSE_NAMES order. The three nullable fields are written as
         * JSON null when they are unset, not left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PollGeneratedVideoAnswerMutation.GeneratedVideoAnswer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)
            writer.name("videoUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
            writer.name("cdnUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
            writer.name("createdAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("duration")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("isEncoded")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
            writer.name("errors")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errors)
            writer.name("isActive")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        }
    }

    // Adapter for PollGeneratedVideoAnswer
    object PollGeneratedVideoAnswer : Adapter<PollGeneratedVideoAnswerMutation.PollGeneratedVideoAnswer> {
        /**
         * All three keys are optional: generatedVideoAnswer is index 0, qaGeneratedVideoAnswer is
         * 1 and status is 2.
         */
        val RESPONSE_NAMES: List<String> = listOf("generatedVideoAnswer", "qaGeneratedVideoAnswer", "status")

        /**
         * This level accepts missing or null values for all three fields. A nested answer that is
         * present still enforces its own required fields, so a partial nested object fails even
         * though a missing one is accepted.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollGeneratedVideoAnswerMutation.PollGeneratedVideoAnswer {
            var generatedVideoAnswer: PollGeneratedVideoAnswerMutation.GeneratedVideoAnswer? = null
            var qaGeneratedVideoAnswer: PollGeneratedVideoAnswerMutation.QaGeneratedVideoAnswer? = null
            var status: JITPollingStatus? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> generatedVideoAnswer = GeneratedVideoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> qaGeneratedVideoAnswer = QaGeneratedVideoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
                    // nullable() lets status arrive as JSON null; non-null values are decoded by
                    // JITPollingStatus_ResponseAdapter.
                    2 -> status = JITPollingStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PollGeneratedVideoAnswerMutation.PollGeneratedVideoAnswer(
                generatedVideoAnswer = generatedVideoAnswer,
                qaGeneratedVideoAnswer = qaGeneratedVideoAnswer,
                status = status
            )
        }

        /**
         * Each nested answer is written through obj().nullable(), so it becomes its own JSON
         * object or an explicit null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PollGeneratedVideoAnswerMutation.PollGeneratedVideoAnswer) {
            writer.name("generatedVideoAnswer")
            GeneratedVideoAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.generatedVideoAnswer)
            writer.name("qaGeneratedVideoAnswer")
            QaGeneratedVideoAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.qaGeneratedVideoAnswer)
            writer.name("status")
            JITPollingStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        }
    }

    // Adapter for QaGeneratedVideoAnswer
    object QaGeneratedVideoAnswer : Adapter<PollGeneratedVideoAnswerMutation.QaGeneratedVideoAnswer> {
        /**
         * These are the same nine keys and indices as in GeneratedVideoAnswer.RESPONSE_NAMES. The
         * two adapters differ only in the model class they build, so a field added to one must be
         * added to the other by hand.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "slug", "videoUrl", "cdnUrl", "createdAt", "duration", "isEncoded", "errors", "isActive")

        /**
         * The same required-field rule as in GeneratedVideoAnswer applies: a missing id, slug,
         * videoUrl, duration, isEncoded or isActive makes the matching !! throw when the model is
         * built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollGeneratedVideoAnswerMutation.QaGeneratedVideoAnswer {
            var id: String? = null
            var slug: String? = null
            var videoUrl: String? = null
            var cdnUrl: String? = null
            var createdAt: String? = null
            var duration: Double? = null
            var isEncoded: Boolean? = null
            var errors: String? = null
            var isActive: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // DoubleAdapter reads any JSON number, so an integer duration such as 12
                    // becomes 12.0.
                    5 -> duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    6 -> isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PollGeneratedVideoAnswerMutation.QaGeneratedVideoAnswer(
                id = id!!,
                slug = slug!!,
                videoUrl = videoUrl!!,
                cdnUrl = cdnUrl,
                createdAt = createdAt,
                duration = duration!!,
                isEncoded = isEncoded!!,
                errors = errors,
                isActive = isActive!!
            )
        }

        /**
         * The key order matches this adapter's RESPONSE_NAMES. As in every toJson here, the object
         * braces come from the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PollGeneratedVideoAnswerMutation.QaGeneratedVideoAnswer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)
            writer.name("videoUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
            writer.name("cdnUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
            writer.name("createdAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("duration")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("isEncoded")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
            writer.name("errors")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errors)
            writer.name("isActive")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        }
    }
}
