/*
 * Holds Apollo's ObjectType descriptor for the GraphQL type AcceptedAnswerType.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AcceptedAnswerType {
    companion object {
        val type = ObjectType.Builder(name = "AcceptedAnswerType").build()
    }
}
