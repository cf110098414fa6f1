/*
 * Holds Apollo's ObjectType descriptor for the GraphQL type AnswerType.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AnswerType {
    companion object {
        val type = ObjectType.Builder(name = "AnswerType").build()
    }
}
