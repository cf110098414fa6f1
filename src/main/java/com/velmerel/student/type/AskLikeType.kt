/*
 * Holds Apollo's ObjectType descriptor for the GraphQL type AskLikeType.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AskLikeType {
    companion object {
        val type = ObjectType.Builder(name = "AskLikeType").build()
    }
}
