/*
 * Describes, as Apollo compiled selections, a joinBootcamp mutation that takes courseId and userId
 * variables and returns a single nullable didJoin boolean, with __joinBootcamp nested under the
 * public __root.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.JoinBootcamp

object JoinBootcampMutationSelections {
   private val __joinBootcamp: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "didJoin",
            type = GraphQLBoolean.type
          ).build()
   )

   /**
    * Both arguments are bound to variables of the same name. Because the result object and didJoin
    * are both nullable, a caller has to treat null as a separate outcome from false.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "joinBootcamp",
            type = JoinBootcamp.type
          ).arguments(listOf(
            CompiledArgument.Builder(
                name = "courseId",
                value = CompiledVariable("courseId")
              ).build(),
            CompiledArgument.Builder(
                name = "userId",
                value = CompiledVariable("userId")
              ).build()
          )).selections(__joinBootcamp)
        .build()
   )
}
