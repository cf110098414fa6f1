/*
 * Converts the JSON response of the feedback mutation into nested Kotlin objects and back, through
 * three adapters that call one another from the outside in. Data reads the recordUserFeedback
 * object with RecordUserFeedback, which reads the feedback object with Feedback, which reads its
 * id string. Each fromJson gathers fields into locals until selectName yields no listed name, then
 * builds the result. Each toJson writes the same names in a fixed order, and no state is shared
 * between calls.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.RecordUserFeedbackMutation

object RecordUserFeedbackMutation_ResponseAdapter {

    object Data : com.apollographql.apollo3.api.Adapter<RecordUserFeedbackMutation.Data> {

        /**
         * selectName returns a position in this list, and the when branches test that position, so
         * reordering the names means renumbering the branches.
         */
        val RESPONSE_NAMES = listOf("recordUserFeedback")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RecordUserFeedbackMutation.Data {
            var __recordUserFeedback: RecordUserFeedbackMutation.RecordUserFeedback? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() is relied on to open and close the nested JSON object, and nullable()
                    // maps a JSON null to Kotlin null; an absent key also leaves the field null.
                    0 -> __recordUserFeedback = RecordUserFeedback.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RecordUserFeedbackMutation.Data(
                recordUserFeedback = __recordUserFeedback
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RecordUserFeedbackMutation.Data) {
            writer.name("recordUserFeedback")
            // A null recordUserFeedback is still written, as the key followed by a JSON null.
            RecordUserFeedback.obj().nullable().toJson(writer, customScalarAdapters, value.recordUserFeedback)
        }
    }

    object RecordUserFeedback : com.apollographql.apollo3.api.Adapter<RecordUserFeedbackMutation.RecordUserFeedback> {

        val RESPONSE_NAMES = listOf("feedback")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RecordUserFeedbackMutation.RecordUserFeedback {
            var __feedback: RecordUserFeedbackMutation.Feedback? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the key appears twice in the object, the later value overwrites the
                    // earlier one.
                    0 -> __feedback = Feedback.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RecordUserFeedbackMutation.RecordUserFeedback(
                feedback = __feedback
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RecordUserFeedbackMutation.RecordUserFeedback) {
            writer.name("feedback")
            Feedback.obj().nullable().toJson(writer, customScalarAdapters, value.feedback)
        }
    }

    object Feedback : com.apollographql.apollo3.api.Adapter<RecordUserFeedbackMutation.Feedback> {

        val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RecordUserFeedbackMutation.Feedback {
            var __id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is the non-null string adapter, so this key is expected to
                    // carry a string.
                    0 -> __id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id is required: for {} the local stays null and !! throws NullPointerException,
            // while {"id":"f1"} yields Feedback(id = "f1").
            return RecordUserFeedbackMutation.Feedback(
                id = __id!!
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RecordUserFeedbackMutation.Feedback) {
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
