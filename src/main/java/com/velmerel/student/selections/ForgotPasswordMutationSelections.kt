/*
 * Describes, as Apollo compiled selections, a forgotPassword mutation that takes an email variable
 * and returns a single nullable sentResetCode boolean. __forgotPassword is nested under the public
 * __root.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.ForgotPassword
import com.velmerel.student.type.GraphQLBoolean

object ForgotPasswordMutationSelections {
   private val __forgotPassword: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "sentResetCode",
            type = GraphQLBoolean.type
          ).build()
   )

   /**
    * The email argument is supplied through the operation variable email; the response carries
    * only the boolean, so a null result object or a null flag has to be handled by the caller.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "forgotPassword",
            type = ForgotPassword.type
          ).arguments(listOf(
            CompiledArgument.Builder(
                name = "email",
                value = CompiledVariable("email")
              ).build()
          )).selections(__forgotPassword)
        .build()
   )
}
