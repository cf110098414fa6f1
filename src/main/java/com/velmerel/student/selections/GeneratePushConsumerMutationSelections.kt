/*
 * Describes the selection set of a mutation that registers a device token for a user and gets back
 * the id of the resulting push consumer. The root field takes two arguments bound to operation
 * variables, and its nested selection stops at that single id.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GeneratePushConsumer
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.PushConsumerType

object GeneratePushConsumerMutationSelections {
  private val __pushConsumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The mutation result exposes a nullable pushConsumer, so callers must handle a response without
   * one.
   */
  private val __generatePushConsumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pushConsumer",
      type = PushConsumerType.type
    ).selections(__pushConsumer)
    .build()
  )

  /**
   * token is taken from the variable deviceToken and userId from userID. Both arguments are always
   * sent, and the names on each side must match the schema and the operation respectively.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "generatePushConsumer",
      type = GeneratePushConsumer.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "token",
        value = CompiledVariable("deviceToken")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userID")
      ).build()
    ))
    .selections(__generatePushConsumer)
    .build()
  )
}
