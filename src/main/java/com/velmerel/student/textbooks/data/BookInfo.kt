/*
 * Describes one textbook record that kotlinx.serialization can encode and decode and Algolia can
 * index by its objectID.
 */
package com.velmerel.student.textbooks.data

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable

/**
 * Only slug can be reassigned after construction; the four subject fields accept null.
 */
@Serializable
data class BookInfo(
        val book_id: Int,
        val isbn: Double,
        val title: String,
        val edition: Int,
        val author: String,
        var slug: String,
        val image_url: String,
        val has_questions: Int,
        val subject: String?,
        val id_subject: Int?,
        val subject_v1: String?,
        val id_subject_v1: Int?,
        val view_count: Int,
        override val objectID: ObjectID
) : Indexable
