/*
 * Defines a GraphQL query, taking no variables, that fetches a list of public curriculum courses,
 * each with course, educator and count fields. The Apollo runtime sends the text from document()
 * together with id() and name(), walks the tree from rootField(), and uses adapter() to parse the
 * response JSON into Data.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CurriculumCoursesPublicQuery_ResponseAdapter
import com.velmerel.student.selections.CurriculumCoursesPublicQuerySelections

class CurriculumCoursesPublicQuery : Query<CurriculumCoursesPublicQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Any two instances of this class are equal and share one hash, which fits a query with no
     * variables.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun adapter(): Adapter<Data> = CurriculumCoursesPublicQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data", is typed as the schema's Query type and carries the shared
     * selection tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.velmerel.student.type.Query.type)
        .selections(CurriculumCoursesPublicQuerySelections.__root)
        .build()

    /**
     * Left empty because the operation declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    data class CurriculumCoursesPublic(
        val courseId: String?,
        val courseTitle: String?,
        val courseSlug: String?,
        val educatorId: String?,
        val educatorFirstName: String?,
        val educatorLastName: String?,
        val educatorProfilePic: String?,
        val videoCount: Int?,
        val topicCount: Int?,
    )

    /**
     * Both the list and each of its elements may be null, so callers must check both.
     */
    data class Data(
        val curriculumCoursesPublic: List<CurriculumCoursesPublic?>?,
    ) : Query.Data

    companion object {
        const val OPERATION_ID: String =
            "27b7e7d810da39c3214073633174833f0e475ac2c0ae1bfac34305ea270456e7"

        val OPERATION_DOCUMENT: String
            get() = "query CurriculumCoursesPublic { curriculumCoursesPublic { courseId courseTitle courseSlug educatorId educatorFirstName educatorLastName educatorProfilePic videoCount topicCount } }"

        const val OPERATION_NAME: String = "CurriculumCoursesPublic"
    }
}
