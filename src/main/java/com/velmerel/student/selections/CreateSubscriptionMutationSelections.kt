/*
 * Describes the createSubscription mutation, with two variable-bound arguments and a reply reduced
 * to a nullable subscriptionDetail that carries only a nullable status string. The inner list is
 * built first and handed up through selections() to __root.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.CreateSubscriptionMutation
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.SubscriptionType

object CreateSubscriptionMutationSelections {
  private val __subscriptionDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "status",
        type = GraphQLString.type
    ).build()
  )

  private val __createSubscription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "subscriptionDetail",
        type = SubscriptionType.type
    ).selections(__subscriptionDetail).build()
  )

  /**
   * selectedPlan reads the variable plan, not selectedPlan, so the operation must declare plan;
   * ccToken reads a variable of its own name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "createSubscription",
        type = CreateSubscriptionMutation.type
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "ccToken",
          value = CompiledVariable("ccToken")
      ).build(),
      CompiledArgument.Builder(
          name = "selectedPlan",
          value = CompiledVariable("plan")
      ).build()
    )).selections(__createSubscription).build()
  )
}
