/*
 * Holds Apollo's ObjectType descriptor for the GraphQL type AskLikeUnlike.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AskLikeUnlike {
    companion object {
        val type = ObjectType.Builder(name = "AskLikeUnlike").build()
    }
}
