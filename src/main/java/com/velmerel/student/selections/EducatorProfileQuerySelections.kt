/*
 * Describes the selection set of a query that fetches one educator profile by id. The profile
 * carries video totals, the educator's personal and school details with resumes and social links,
 * and the topics the profile covers. The child lists are declared ahead of the parents that embed
 * them, because Kotlin initialises object properties in order. The Apollo runtime reads the tree
 * only through __root.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.EducatorMetaType
import com.velmerel.student.type.EducatorProfileType
import com.velmerel.student.type.EducatorResumeType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.SchoolsType

object EducatorProfileQuerySelections {
  /**
   * School of the educator: both fields are required once the nullable school object is present.
   */
  private val __school: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only id is required for a resume, and university may be null.
   */
  private val __resumes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "university",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each meta entry requires only its id. All four URL fields are nullable strings, so any
   * combination of them may be missing.
   */
  private val __educatorMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "linkedinUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "twitterUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "instagramUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "personalUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * id, email and firstName are required. resumes and educatorMeta are [T!]!, so an educator with
   * none gets empty lists. school, description, createdAt and degree may be null.
   */
  private val __educator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "school",
      type = SchoolsType.type
    ).selections(__school)
    .build(),
    CompiledField.Builder(
      name = "resumes",
      type = EducatorResumeType.type.notNull().list().notNull()
    ).selections(__resumes)
    .build(),
    CompiledField.Builder(
      name = "educatorMeta",
      type = EducatorMetaType.type.notNull().list().notNull()
    ).selections(__educatorMeta)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "degree",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Topics covered by the profile, by id and title.
   */
  private val __topicsCovered: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * totalNumVideos and totalLengthVideos are nullable Ints. educator is nullable even though the
   * profile is looked up by id, and topicsCovered is [CurriculumTopicType] with nullable entries.
   */
  private val __educatorProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalNumVideos",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "totalLengthVideos",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type
    ).selections(__educator)
    .build(),
    CompiledField.Builder(
      name = "topicsCovered",
      type = CurriculumTopicType.type.list()
    ).selections(__topicsCovered)
    .build()
  )

  /**
   * Unlike the unit queries, the root has no list() and returns a single nullable
   * EducatorProfileType. Its id argument is bound to the operation variable id.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "educatorProfile",
      type = EducatorProfileType.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    ))
    .selections(__educatorProfile)
    .build()
  )
}
