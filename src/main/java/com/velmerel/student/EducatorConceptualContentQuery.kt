/*
 * Defines a GraphQL query that fetches an educator's conceptual units by integer ID, with nested
 * data classes that mirror the shape of the response. The Apollo runtime identifies the operation
 * through id, document and name. It writes educatorID with serializeVariables and turns the JSON
 * response into Data through adapter. rootField builds the field tree from the generated
 * selections, rooted at the schema's Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.EducatorConceptualContentQuery_ResponseAdapter
import com.velmerel.student.adapter.EducatorConceptualContentQuery_VariablesAdapter
import com.velmerel.student.selections.EducatorConceptualContentQuerySelections

/**
 * educatorID fills the non-null $educatorID Int variable. As a data class, two queries with the
 * same ID compare equal.
 */
data class EducatorConceptualContentQuery(
    val educatorID: Int
) : Query<EducatorConceptualContentQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", type =
            com.velmerel.student.type.Query.type).selections(EducatorConceptualContentQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EducatorConceptualContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = EducatorConceptualContentQuery_ResponseAdapter.Data.obj()

    /**
     * Both the list and its elements are nullable, so a null list and a null unit must be handled
     * separately.
     */
    data class Data(
        val educatorConceptualUnit: List<EducatorConceptualUnit?>?
    ) : Query.Data

    data class EducatorConceptualUnit(
        val course: Course?,
        val topics: List<Topic?>?,
        val videos: List<Video?>?
    )

    data class Course(
        val id: String,
        val title: String
    )

    data class Topic(
        val curriculumTopic: CurriculumTopic?
    )

    data class CurriculumTopic(
        val id: String,
        val title: String
    )

    data class Video(
        val id: String,
        val videoUrl: String,
        val title: String,
        val sequence: Int,
        val curriculumCourseTopicObjectType: CurriculumCourseTopicObjectType?,
        val educator: Educator
    )

    /**
     * In the document, curriculumCourseTopicObjectType is an alias for the curriculumtopic field,
     * so the response key and this class carry the alias name.
     */
    data class CurriculumCourseTopicObjectType(
        val curriculumTopic: CurriculumTopic1
    )

    /**
     * It has the same fields as CurriculumTopic but is a separate class because it sits at a
     * different selection path.
     */
    data class CurriculumTopic1(
        val id: String,
        val title: String
    )

    data class Educator(
        val id: String,
        val firstName: String,
        val lastName: String?,
        val profilePic: String?
    )

    companion object {
        const val OPERATION_ID: String =
            "58e6cea32710923d1a3da1a00177bfadc5cdc8012b731848b5103c89761d1825"

        /**
         * ${'$'} puts a literal dollar sign in the string, so Kotlin does not read $educatorID as
         * string interpolation.
         */
        val OPERATION_DOCUMENT: String =
            "query EducatorConceptualContent(${'$'}educatorID: Int!) { educatorConceptualUnit(educatorId: ${'$'}educatorID) { course { id title } topics { curriculumTopic { id title } } videos { id videoUrl title sequence curriculumCourseTopicObjectType: curriculumtopic { curriculumTopic { id title } } educator { id firstName lastName profilePic } } } }"

        const val OPERATION_NAME: String = "EducatorConceptualContent"
    }
}
