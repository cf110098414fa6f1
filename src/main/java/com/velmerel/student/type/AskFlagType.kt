/*
 * Holds Apollo's ObjectType descriptor for the GraphQL type AskFlagType.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AskFlagType {
    companion object {
        val type = ObjectType.Builder(name = "AskFlagType").build()
    }
}
