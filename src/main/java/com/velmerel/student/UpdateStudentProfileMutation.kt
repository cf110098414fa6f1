/*
 * Describes a GraphQL mutation that updates one user's student profile fields and subject list,
 * and the typed shape of the user it returns. Apollo calls id(), document() and name() to identify
 * the operation, serializeVariables to write this instance's fields as variables through the
 * generated variables adapter, and adapter() to parse the response JSON into Data. rootField links
 * the response to the selection tree in UpdateStudentProfileMutationSelections. The nested data
 * classes mirror the selection set in OPERATION_DOCUMENT, keeping its nullability.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UpdateStudentProfileMutation_ResponseAdapter
import com.velmerel.student.adapter.UpdateStudentProfileMutation_VariablesAdapter
import com.velmerel.student.selections.UpdateStudentProfileMutationSelections

/**
 * Only userId is required; each other argument defaults to Optional.Absent, so a caller sets just
 * the fields to change, e.g. UpdateStudentProfileMutation(userId = 7, biography =
 * Optional.Present("Hi")); in Apollo, Optional.Present(null) is distinct from Absent because it
 * carries an explicit null.
 */
data class UpdateStudentProfileMutation(
    val userId: Int,
    val tiktokHandle: Optional<String?> = Optional.Absent,
    val instagramHandle: Optional<String?> = Optional.Absent,
    val pronunciationOfName: Optional<String?> = Optional.Absent,
    val biography: Optional<String?> = Optional.Absent,
    val location: Optional<String?> = Optional.Absent,
    val displayName: Optional<String?> = Optional.Absent,
    val subjectIds: Optional<List<Int>?> = Optional.Absent
) : Mutation<UpdateStudentProfileMutation.Data> {
    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
        // Property names here must stay in step with the variables declared in OPERATION_DOCUMENT,
        // since the adapter writes them by name.
        UpdateStudentProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpdateStudentProfileMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the compiled selections at the schema's Mutation type under the field name "data",
     * matching the top-level key of a GraphQL response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.velmerel.student.type.Mutation.type
        )
        .selections(UpdateStudentProfileMutationSelections.__root)
        .build()

    /**
     * Both updateStudentProfile and its user are nullable, so callers must handle a missing
     * payload at either level.
     */
    data class Data(
        val updateStudentProfile: UpdateStudentProfile?
    ) : Mutation.Data

    data class UpdateStudentProfile(
        val user: User?
    )

    /**
     * subjectsOfInterest is a nullable list whose elements may themselves be null, so both levels
     * need checks.
     */
    data class User(
        val id: String,
        val firstName: String,
        val lastName: String?,
        val email: String,
        val profilePic: String?,
        val userProfile: UserProfile?,
        val subjectsOfInterest: List<SubjectsOfInterest?>?
    )

    data class UserProfile(
        val tiktokHandle: String?,
        val instagramHandle: String?,
        val pronunciationOfName: String?,
        val biography: String?,
        val location: String?,
        val displayName: String?
    )

    data class SubjectsOfInterest(
        val id: String,
        val name: String
    )

    companion object {
        const val OPERATION_ID: String =
                "df7c2a3bf948808ba0c919e51776bc5a0f753269d0627f01f9778efc4818c4b8"

        /**
         * Changing this selection set also requires matching changes to the data classes and the
         * response adapter, which parse exactly these fields.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateStudentProfile(${'$'}userId: Int!, ${'$'}tiktokHandle: String, ${'$'}instagramHandle: String, ${'$'}pronunciationOfName: String, ${'$'}biography: String, ${'$'}location: String, ${'$'}displayName: String, ${'$'}subjectIds: [Int!]) { updateStudentProfile(userId: ${'$'}userId, tiktokHandle: ${'$'}tiktokHandle, instagramHandle: ${'$'}instagramHandle, pronunciationOfName: ${'$'}pronunciationOfName, biography: ${'$'}biography, location: ${'$'}location, displayName: ${'$'}displayName, subjectIds: ${'$'}subjectIds) { user { id firstName lastName email profilePic userProfile { tiktokHandle instagramHandle pronunciationOfName biography location displayName } subjectsOfInterest { id name } } } }"

        const val OPERATION_NAME: String = "UpdateStudentProfile"
    }
}
