/*
 * Converts the JSON response of the createSubscription mutation into nested
 * CreateSubscriptionMutation model objects, and converts those objects back to JSON. Data reads
 * the top-level createSubscription field and passes its object to CreateSubscription.
 * CreateSubscription passes subscriptionDetail to SubscriptionDetail, which reads the single
 * nullable status string. Each nested adapter is wrapped with obj(), so the library opens and
 * closes the JSON object around it, and with nullable(), so a JSON null at any level becomes a
 * Kotlin null. The adapters hold no mutable state.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CreateSubscriptionMutation

/**
 * Response adapter for [CreateSubscriptionMutation].
 */
object CreateSubscriptionMutation_ResponseAdapter {
    object Data : Adapter<CreateSubscriptionMutation.Data> {
        val RESPONSE_NAMES = listOf("createSubscription")

        /**
         * Reads field names directly without opening an object, so the reader must already be
         * positioned inside the object that holds createSubscription.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CreateSubscriptionMutation.Data {
            var createSubscription: CreateSubscriptionMutation.CreateSubscription? = null
            while (true) {
                // selectName matches the next field name against RESPONSE_NAMES and returns its
                // position. Index 0 stores the value, and any other result, such as the end of the
                // object, leaves the loop. If the name appears twice, the later value replaces the
                // earlier one.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createSubscription =
                        CreateSubscription.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing field leaves the value null, so parsing still succeeds. For example,
            // {"createSubscription":{"subscriptionDetail":{"status":"ACTIVE"}}} yields
            // Data(CreateSubscription(SubscriptionDetail("ACTIVE"))).
            return CreateSubscriptionMutation.Data(createSubscription = createSubscription)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSubscriptionMutation.Data,
        ) {
            // The name is written even when the value is null, so the output carries an explicit
            // JSON null instead of leaving the field out.
            writer.name("createSubscription")
            CreateSubscription.obj().nullable().toJson(writer, customScalarAdapters, value.createSubscription)
        }
    }

    object CreateSubscription : Adapter<CreateSubscriptionMutation.CreateSubscription> {
        val RESPONSE_NAMES = listOf("subscriptionDetail")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CreateSubscriptionMutation.CreateSubscription {
            var subscriptionDetail: CreateSubscriptionMutation.SubscriptionDetail? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> subscriptionDetail =
                        SubscriptionDetail.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSubscriptionMutation.CreateSubscription(subscriptionDetail = subscriptionDetail)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSubscriptionMutation.CreateSubscription,
        ) {
            writer.name("subscriptionDetail")
            SubscriptionDetail.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionDetail)
        }
    }

    object SubscriptionDetail : Adapter<CreateSubscriptionMutation.SubscriptionDetail> {
        val RESPONSE_NAMES = listOf("status")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CreateSubscriptionMutation.SubscriptionDetail {
            var status: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts either a string or JSON null, so status ends
                    // up null when the field is null or absent.
                    0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSubscriptionMutation.SubscriptionDetail(status = status)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSubscriptionMutation.SubscriptionDetail,
        ) {
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
        }
    }
}
