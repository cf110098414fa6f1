/*
 * Converts the JSON result of the consumeUnlock mutation to and from ConsumeUnlockMutation.Data
 * and its nested ConsumeUnlock object. Data.fromJson reads the single top-level field and passes
 * its object to ConsumeUnlock. That call is wrapped with obj(), so the braces are consumed, and
 * with nullable(), so a JSON null gives a null field. ConsumeUnlock reads status, message and
 * remainingUnlocks in any order, matching each name by its index in RESPONSE_NAMES, and all three
 * may be null. toJson writes the same tree in the fixed order of each RESPONSE_NAMES list.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.ConsumeUnlockMutation
import com.velmerel.student.type.Status
import com.velmerel.student.type.adapter.Status_ResponseAdapter

// Adapter for ConsumeUnlockMutation response.
object ConsumeUnlockMutation_ResponseAdapter {

    object Data : Adapter<ConsumeUnlockMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsumeUnlockMutation.Data {
            var consumeUnlock: ConsumeUnlockMutation.ConsumeUnlock? = null

            // selectName gives the index of the next field name within RESPONSE_NAMES, and the
            // loop runs only while that index is 0. If the consumeUnlock key repeats, the last
            // value wins, and if it never appears the field stays null.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                consumeUnlock = ConsumeUnlock.obj().nullable().fromJson(reader, customScalarAdapters)
            }

            return ConsumeUnlockMutation.Data(consumeUnlock)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConsumeUnlockMutation.Data) {
            writer.name("consumeUnlock")
            ConsumeUnlock.obj().nullable().toJson(writer, customScalarAdapters, value.consumeUnlock)
        }

        val RESPONSE_NAMES: List<String> = listOf("consumeUnlock")
    }

    object ConsumeUnlock : Adapter<ConsumeUnlockMutation.ConsumeUnlock> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsumeUnlockMutation.ConsumeUnlock {
            var status: Status? = null
            var message: String? = null
            var remainingUnlocks: Int? = null

            while (true) {
                // Indexes 0, 1 and 2 are positions in RESPONSE_NAMES, so reordering that list
                // without the branches would store values in the wrong fields; any other result
                // ends the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> remainingUnlocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ConsumeUnlockMutation.ConsumeUnlock(status, message, remainingUnlocks)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConsumeUnlockMutation.ConsumeUnlock) {
            writer.name("status")
            Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("remainingUnlocks")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.remainingUnlocks)
        }

        /**
         * The order here must match the 0, 1, 2 branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("status", "message", "remainingUnlocks")
    }
}
