/*
 * Defines a GraphQL query, run through the Apollo Kotlin runtime, that fetches the conceptual
 * videos for one educator in one course. The two constructor ints become the request variables
 * through the variables adapter. The response JSON is parsed into the nested Data classes by the
 * response adapter. The id, name and document methods hand the companion constants to the runtime,
 * and rootField describes the same selection set rooted at the schema's Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.EducatorAllConceptualContentQuery_ResponseAdapter
import com.velmerel.student.adapter.EducatorAllConceptualContentQuery_VariablesAdapter
import com.velmerel.student.selections.EducatorAllConceptualContentQuerySelections

data class EducatorAllConceptualContentQuery(
    val educatorID: Int,
    val courseID: Int,
) : Query<EducatorAllConceptualContentQuery.Data> {
    /**
     * Both the list and each of its entries are nullable, so callers must handle a missing field
     * as well as null elements.
     */
    data class Data(
        val educatorConceptualVideos: List<EducatorConceptualVideo?>?,
    ) : Query.Data

    /**
     * Only curriculumCourseTopicObjectType and the educator's lastName and profilePic may be null;
     * every other field is required.
     */
    data class EducatorConceptualVideo(
        val id: String,
        val videoUrl: String,
        val title: String,
        val sequence: Int,
        val curriculumCourseTopicObjectType: CurriculumCourseTopicObjectType?,
        val educator: Educator,
    )

    data class CurriculumCourseTopicObjectType(
        val curriculumTopic: CurriculumTopic,
    )

    data class CurriculumTopic(
        val id: String,
        val title: String,
    )

    data class Educator(
        val id: String,
        val firstName: String,
        val lastName: String?,
        val profilePic: String?,
    )

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes the query itself as the value, so the adapter reads educatorID and courseID from
        // its properties to fill $educatorID and $courseID in the document.
        EducatorAllConceptualContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, value = this)
    }

    override fun adapter(): Adapter<Data> = EducatorAllConceptualContentQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        // The root field is named "data", and its children come from the generated selections,
        // which must match the shape of OPERATION_DOCUMENT.
        return CompiledField.Builder(
            name = "data", type = com.velmerel.student.type.Query.type,
        ).selections(
            selections = EducatorAllConceptualContentQuerySelections.__root,
        ).build()
    }

    companion object {
        /**
         * Returned by id() and sent to the runtime as the operation's identifier.
         */
        const val OPERATION_ID: String = "254baeeedff1318b5d1ed6ba22d18dc60afc2589bcdc57c019f483ebbc0a7ef2"
        const val OPERATION_NAME: String = "EducatorAllConceptualContent"

        // The curriculumtopic field is aliased to curriculumCourseTopicObjectType
        val OPERATION_DOCUMENT: String
            get() =
                """query EducatorAllConceptualContent(${'$'}educatorID: Int!, ${'$'}courseID: Int!) { educatorConceptualVideos(educatorId: ${'$'}educatorID, curriculumCourseId: ${'$'}courseID) { id videoUrl title sequence curriculumCourseTopicObjectType: curriculumtopic { curriculumTopic { id title } } educator { id firstName lastName profilePic } } }"""
    }
}
