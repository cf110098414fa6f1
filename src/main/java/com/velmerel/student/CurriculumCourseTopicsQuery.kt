/*
 * Defines a GraphQL query that fetches the topics of a curriculum course, with optional course-id
 * and curriculum-slug filters, along with typed classes for its result. The Apollo runtime writes
 * the two variables through serializeVariables and sends the document or its id. It then decodes
 * the JSON response through adapter() into Data, whose nested classes follow the query's selection
 * set. rootField ties the response root to the Query type and its generated selections.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CurriculumCourseTopicsQuery_ResponseAdapter
import com.velmerel.student.adapter.CurriculumCourseTopicsQuery_VariablesAdapter
import com.velmerel.student.selections.CurriculumCourseTopicsQuerySelections
import java.io.IOException

/**
 * Optional separates a variable left out (Absent, the default) from one set on purpose, which can
 * still be null because both types are nullable.
 */
data class CurriculumCourseTopicsQuery(
    val curriculumCourseId: Optional<Int?> = Optional.Absent,
    val curriculumSlug: Optional<String?> = Optional.Absent,
) : Query<CurriculumCourseTopicsQuery.Data> {
    /**
     * OPERATION_ID and OPERATION_DOCUMENT describe the same query, so editing one without the
     * other leaves them out of step.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CurriculumCourseTopicsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = CurriculumCourseTopicsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.velmerel.student.type.Query.type,
    )
        .selections(CurriculumCourseTopicsQuerySelections.__root)
        .build()

    data class Data(
        val curriculumCourseTopics: List<CurriculumCourseTopic?>?,
    ) : Query.Data

    /**
     * Every field here is nullable, and the list and its items may be null too.
     */
    data class CurriculumCourseTopic(
        val id: Int?,
        val videoCount: Int?,
        val curriculumTopic: CurriculumTopic?,
        val curriculum: Curriculum?,
    )

    /**
     * Inside a present topic or curriculum, id, title and slug are non-null.
     */
    data class CurriculumTopic(
        val id: String,
        val title: String,
        val slug: String,
    )

    data class Curriculum(
        val id: String,
        val title: String,
        val slug: String,
    )

    companion object {
        const val OPERATION_ID: String = "b631e1fc8dc6036dcfbce22c077734db4a103592f257b8fd11128a7b45011d17"
        /**
         * ${'$'} yields a literal dollar sign, because a bare $ would start Kotlin string
         * interpolation.
         */
        val OPERATION_DOCUMENT: String = "query CurriculumCourseTopics(${'$'}curriculumCourseId: Int, ${'$'}curriculumSlug: String) { curriculumCourseTopics(curriculumCourseId: ${'$'}curriculumCourseId, curriculumSlug: ${'$'}curriculumSlug) { id videoCount curriculumTopic { id title slug } curriculum { id title slug } } }"

        const val OPERATION_NAME: String = "CurriculumCourseTopics"
    }
}
