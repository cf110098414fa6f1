/*
 * Describes the referrals query's fields for the Apollo runtime: a nullable list of user records
 * for the studentId variable, reading each referral's first name, last update time and
 * email-verification flag.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType

public object ReferralsQuerySelections {
  /**
   * firstName and emailVerified are required on every referral, while updatedAt may be null.
   */
  private val __referrals: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "firstName",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "updatedAt",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "emailVerified",
          type = CompiledNotNullType(GraphQLBoolean.type)
      ).build()
  )

  /**
   * Both the list and its entries are nullable, so null, an empty list and null entries are all
   * valid results.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "referrals",
          type = CompiledListType(MyUserType.type)
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "studentId",
              value = CompiledVariable("studentId")
          ).build()
      )).selections(__referrals).build()
  )
}
