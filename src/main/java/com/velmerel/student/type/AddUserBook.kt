/*
 * Holds Apollo's ObjectType descriptor for the GraphQL type AddUserBook.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AddUserBook {
    companion object {
        val type = ObjectType.Builder(name = "AddUserBook").build()
    }
}
