/*
 * Describes one GraphQL query that fetches educators for a book, optionally narrowed by chapter,
 * section, question and a count, and tells the Apollo runtime how to run it. The client gets the
 * query text from document(), its identity from id() and name(), and writes the variables through
 * serializeVariables. The JSON reply is read through the adapter from adapter() into Data, which
 * holds BookEducatorList entries that each wrap an Educator.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.BookEducatorListQuery_ResponseAdapter
import com.velmerel.student.adapter.BookEducatorListQuery_VariablesAdapter
import com.velmerel.student.selections.BookEducatorListQuerySelections

/**
 * Each filter defaults to Optional.Absent, which Optional keeps apart from Optional.Present(null),
 * an explicit null value.
 */
data class BookEducatorListQuery(
    val bookID: Optional<Int?> = Optional.Absent,
    val chapterID: Optional<Int?> = Optional.Absent,
    val sectionID: Optional<Int?> = Optional.Absent,
    val questionID: Optional<Int?> = Optional.Absent,
    val count: Optional<Int?> = Optional.Absent
) : Query<BookEducatorListQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "4d63ce6abf08115243387f128befb43b4e391f9a4c0446cb66c733d97a711b42"

        /**
         * Each ${'$'} puts a literal dollar sign in the text, so GraphQL variables such as $bookID
         * are not read as Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query BookEducatorList(${'$'}bookID: Int, ${'$'}chapterID: Int, ${'$'}sectionID: Int, ${'$'}questionID: Int, ${'$'}count: Int) { bookEducatorList(bookId: ${'$'}bookID, chapterId: ${'$'}chapterID, sectionId: ${'$'}sectionID, questionId: ${'$'}questionID, count: ${'$'}count) { educator { id firstName lastName profilePic } } }"

        const val OPERATION_NAME: String = "BookEducatorList"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        BookEducatorListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = BookEducatorListQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as the schema's Query type, with the selection tree
     * from BookEducatorListQuerySelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.velmerel.student.type.Query.type
    )
        .selections(BookEducatorListQuerySelections.__root).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Both the list and its entries may be null, so callers must check each level before reading
     * an educator.
     */
    data class Data(val bookEducatorList: List<BookEducatorList?>?) : Query.Data

    data class BookEducatorList(val educator: Educator?)

    /**
     * Only id is non-null here; lastName and profilePic may be absent for any educator.
     */
    data class Educator(
        val id: String,
        val firstName: String,
        val lastName: String?,
        val profilePic: String?
    )
}
