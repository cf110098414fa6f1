/*
 * Immutable textbook record; askChapter is null unless the caller sets it, and equality compares
 * every field.
 */
package com.velmerel.student.api.data

data class Textbook(
    val id: Long,
    val isbn: Long,
    val title: String,
    val edition: Int,
    val author: String,
    val slug: String,
    val hasQuestionsAtChapterEnd: Boolean,
    val pdfUrl: String,
    val imageUrl: String,
    val isActive: Boolean,
    val askChapter: Int? = null
)
