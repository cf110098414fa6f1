/*
 * Defines an Apollo GraphQL query that fetches one book by slug, with its question ids and
 * chapters. The slug passed to the constructor is the query's only variable. serializeVariables
 * writes that slug out through the variables adapter. adapter() returns the response adapter,
 * which parses the JSON reply into the nested Data, Book and Chapter classes. rootField()
 * describes the same selection set as a compiled tree under the schema's Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.BookDetailBySlugQuery_ResponseAdapter
import com.velmerel.student.adapter.BookDetailBySlugQuery_VariablesAdapter
import com.velmerel.student.selections.BookDetailBySlugQuerySelections

data class BookDetailBySlugQuery(
    val slug: String,
) : Query<BookDetailBySlugQuery.Data> {
    companion object {
        /**
         * Returned unchanged by id(); it is a separate constant from the query text below.
         */
        const val OPERATION_ID: String = "45e2e3ba8e50431b96865f2d78728d2ab0a0f49eca12d0eb5155e7f320314ef3"
        const val OPERATION_NAME: String = "BookDetailBySlug"
        /**
         * ```
         * query BookDetailBySlug($slug: String!) {
         *   bookDetailBySlug(slug: $slug) {
         *     book {
         *       id
         *       title
         *       isbn
         *       author
         *       edition
         *       imageUrl
         *       hasQuestionsAtChapterEnd
         *       bookQuestions {
         *         id
         *       }
         *       chapters {
         *         id
         *         number
         *         title
         *         slug
         *       }
         *     }
         *   }
         * }
         * ```
         */
        val OPERATION_DOCUMENT: String
            get() = "query BookDetailBySlug(${'$'}slug: String!) { bookDetailBySlug(slug: ${'$'}slug) { book { id title isbn author edition imageUrl hasQuestionsAtChapterEnd bookQuestions { id } chapters { id number title slug } } } }"
    }

    /**
     * Both bookDetailBySlug and its book are nullable, so callers must null-check each level
     * before reading a Book.
     */
    data class Data(
        val bookDetailBySlug: BookDetailBySlug?,
    ) : Query.Data

    data class BookDetailBySlug(
        val book: Book?,
    )

    /**
     * isbn is the only nullable field here, and its type is Double rather than String.
     */
    data class Book(
        val id: String,
        val title: String,
        val isbn: Double?,
        val author: String,
        val edition: Int,
        val imageUrl: String,
        val hasQuestionsAtChapterEnd: Boolean,
        val bookQuestions: List<BookQuestion>,
        val chapters: List<Chapter>,
    )

    data class BookQuestion(
        val id: String,
    )

    data class Chapter(
        val id: String,
        val number: Int,
        val title: String,
        val slug: String,
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Delegates to the variables adapter, passing this instance so that slug is written as the
     * only variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
        BookDetailBySlugQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it reads the top-level JSON object.
     */
    override fun adapter(): Adapter<Data> = BookDetailBySlugQuery_ResponseAdapter.Data.obj()

    /**
     * The tree's root is the field data, typed as the schema's Query type, and its selections
     * match the fields in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.velmerel.student.type.Query.type
    )
        .selections(BookDetailBySlugQuerySelections.__root)
        .build()
}
