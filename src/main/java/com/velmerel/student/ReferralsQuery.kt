/*
 * Declares a GraphQL query that fetches one student's referrals, keyed by the single studentId
 * variable. The Apollo runtime serializes that variable through the generated variables adapter,
 * sends the text from document(), and parses the response into Data and its Referral list through
 * adapter().
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.ReferralsQuery_ResponseAdapter
import com.velmerel.student.adapter.ReferralsQuery_VariablesAdapter
import com.velmerel.student.selections.ReferralsQuerySelections

data class ReferralsQuery(
        val studentId: Int
        ) : Query<ReferralsQuery.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ReferralsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ReferralsQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.velmerel.student.type.Query.type)
            .selections(ReferralsQuerySelections.__root)
            .build()

    /**
     * Both the list and each of its entries may be null, so callers handle a missing list as well
     * as null items.
     */
    data class Data(val referrals: List<Referral?>?) : Query.Data

    data class Referral(
            val firstName: String,
            val updatedAt: String?,
            val emailVerified: Boolean
    )

    companion object {

        const val OPERATION_ID: String = "afe0046d217f83acd6e1460c2aee436419d5f3e76ee4d0fdfc32ff543e69dd20"

        const val OPERATION_NAME: String = "Referrals"

        val OPERATION_DOCUMENT: String
            get() = "query $OPERATION_NAME(\$studentId: Int!) { " +
                "referrals(studentId: ${'$'}studentId) { firstName updatedAt emailVerified } " +
                "}"

    }
}
