/*
 * Holds Apollo's ObjectType descriptor for the GraphQL type AskQuestionAnswerConfirmationMutation,
 * built once per class load.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AskQuestionAnswerConfirmationMutation {
    companion object {
        val type = ObjectType.Builder(name = "AskQuestionAnswerConfirmationMutation").build()
    }
}
