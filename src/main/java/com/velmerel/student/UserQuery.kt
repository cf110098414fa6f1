/*
 * Defines a GraphQL query that fetches one user by integer id, together with the Kotlin model its
 * response is parsed into. The GraphQL runtime builds the request from id(), document() and
 * name(), and writes the $id variable through serializeVariables(). It then reads the JSON reply
 * into Data through adapter(), while rootField() supplies the same field tree as a compiled
 * selection. The nested data classes mirror the selection set in OPERATION_DOCUMENT, and a
 * nullable Kotlin type marks a field the schema may return as null.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UserQuery_ResponseAdapter
import com.velmerel.student.adapter.UserQuery_VariablesAdapter
import com.velmerel.student.selections.UserQuerySelections
import com.velmerel.student.type.MyUserYearAtSignup

/**
 * Query for retrieving user information
 */
data class UserQuery(
  val id: Int,
) : Query<UserQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant, so every instance reports the same id whatever its id
   * argument.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes this instance's id as the non-null $id variable
    // declared in the document.
    UserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads the whole JSON object under "data".
   */
  override fun adapter(): Adapter<Data> = UserQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is typed as the schema's Query type, and its selections from
   * UserQuerySelections must describe the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.velmerel.student.type.Query.type)
          .selections(UserQuerySelections.__root)
          .build()

  /**
   * user is null when the server returns null for user(id: $id).
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * subjectsOfInterest and profileTasks may be null as lists and may also hold null entries.
   */
  data class User(
    val id: String,
    val slug: String?,
    val firstName: String,
    val lastName: String?,
    val email: String,
    val phoneCountryCode: String?,
    val phoneNumber: String?,
    val degree: String?,
    val yearAtSignup: MyUserYearAtSignup?,
    val profilePic: String?,
    val school: School?,
    val promoCode: String,
    val pendingUnlocks: Int?,
    val remainingUnlocks: Int?,
    val emailVerified: Boolean,
    val referral: Referral?,
    val userProfile: UserProfile?,
    val subjectsOfInterest: List<SubjectsOfInterest?>?,
    val profileTasks: List<ProfileTask?>?,
  )

  /**
   * Every field here is non-null, but User.school itself may be null.
   */
  data class School(
    val id: String,
    val name: String,
    val address: String,
    val city: String,
    val state: String,
    val zip: String,
  )

  data class Referral(
    val id: String,
  )

  data class UserProfile(
    val tiktokHandle: String?,
    val instagramHandle: String?,
    val pronunciationOfName: String?,
    val biography: String?,
    val location: String?,
    val displayName: String?,
  )

  data class SubjectsOfInterest(
    val id: String,
    val name: String,
  )

  data class ProfileTask(
    val id: String,
    val name: String,
    val completed: Boolean?,
    val rewardAmount: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "35d5a632e371c6dda0042412f852f63d73ba3afd4c308b7890c6152a8a157acf"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query User($id: Int!) {
     *   user(id: $id) {
     *     id
     *     slug
     *     firstName
     *     lastName
     *     email
     *     phoneCountryCode
     *     phoneNumber
     *     degree
     *     yearAtSignup
     *     profilePic
     *     school {
     *       id
     *       name
     *       address
     *       city
     *       state
     *       zip
     *     }
     *     promoCode
     *     pendingUnlocks
     *     remainingUnlocks
     *     emailVerified
     *     referral {
     *       id
     *     }
     *     userProfile {
     *       tiktokHandle
     *       instagramHandle
     *       pronunciationOfName
     *       biography
     *       location
     *       displayName
     *     }
     *     subjectsOfInterest {
     *       id
     *       name
     *     }
     *     profileTasks {
     *       id
     *       name
     *       completed
     *       rewardAmount
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query User(${'$'}id: Int!) { user(id: ${'$'}id) { id slug firstName lastName email phoneCountryCode phoneNumber degree yearAtSignup profilePic school { id name address city state zip } promoCode pendingUnlocks remainingUnlocks emailVerified referral { id } userProfile { tiktokHandle instagramHandle pronunciationOfName biography location displayName } subjectsOfInterest { id name } profileTasks { id name completed rewardAmount } } }"

    /**
     * Matches the operation name "User" in the document, not the class name UserQuery.
     */
    const val OPERATION_NAME: String = "User"
  }
}
