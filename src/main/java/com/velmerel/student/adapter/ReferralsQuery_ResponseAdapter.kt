/*
 * Converts the JSON response of the referrals query into Kotlin objects and back. Data reads an
 * optional list whose entries may each be null, and hands each non-null entry to Referral, which
 * reads three scalar fields. Referral's fromJson loops over the keys it recognises, then checks
 * that its required fields arrived. toJson mirrors the read, writing every key even when its value
 * is null.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.ReferralsQuery

object ReferralsQuery_ResponseAdapter {

    object Data : com.apollographql.apollo3.api.Adapter<ReferralsQuery.Data> {

        val RESPONSE_NAMES = listOf("referrals")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ReferralsQuery.Data {
            var __referrals: List<ReferralsQuery.Referral?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The wrappers apply from the inside out: each element may be null, and the
                    // list itself may be null. For example,
                    // [{"firstName":"A","emailVerified":true}, null] gives a two-item list whose
                    // second item is null.
                    0 -> __referrals = Referral.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ReferralsQuery.Data(
                referrals = __referrals
            )
        }

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ReferralsQuery.Data) {
            writer.name("referrals")
            Referral.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.referrals)
        }
    }

    object Referral : com.apollographql.apollo3.api.Adapter<ReferralsQuery.Referral> {

        /**
         * Positions 0, 1 and 2 here are the branch numbers in fromJson below.
         */
        val RESPONSE_NAMES = listOf("firstName", "updatedAt", "emailVerified")

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ReferralsQuery.Referral {
            var __firstName: String? = null
            var __updatedAt: String? = null
            var __emailVerified: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __firstName = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    // updatedAt is the only optional field: a JSON null or an absent key both
                    // leave it null.
                    1 -> __updatedAt = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __emailVerified = com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // firstName and emailVerified are required, so a referral without either key throws
            // NullPointerException at !!, aborting the whole read.
            // {"firstName":"A","emailVerified":false} gives Referral("A", null, false).
            return ReferralsQuery.Referral(
                firstName = __firstName!!,
                updatedAt = __updatedAt,
                emailVerified = __emailVerified!!
            )
        }

        /**
         * All three keys are always written, with updatedAt emitted as a JSON null when it is
         * absent.
         */
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ReferralsQuery.Referral) {
            writer.name("firstName")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("updatedAt")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
            writer.name("emailVerified")
            com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.emailVerified)
        }
    }
}
